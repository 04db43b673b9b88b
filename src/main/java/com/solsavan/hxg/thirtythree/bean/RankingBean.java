package com.solsavan.hxg.thirtythree.bean;

/** A ranking entry (10049); the code reads no member of it. */
public class RankingBean {
}
