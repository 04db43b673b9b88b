package com.solsavan.hxg.thirtythree.bean;

/** An entry of the discovery middle section; the code only keeps a list of them. */
public class Find2MiddleBean {
}
