package com.solsavan.hxg.thirtythree.bean;

/** A futures news entry (10023, 10026, 10034); the code only keeps a list of them. */
public class FuturesBean {
}
