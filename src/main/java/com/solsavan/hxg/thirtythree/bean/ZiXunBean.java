package com.solsavan.hxg.thirtythree.bean;

/** A news entry (10031); the code reads no member of it. */
public class ZiXunBean {
}
