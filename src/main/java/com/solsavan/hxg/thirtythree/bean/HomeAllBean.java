package com.solsavan.hxg.thirtythree.bean;

/** A hot video entry (10045, 10019); the code only keeps a list of them. */
public class HomeAllBean {

    /** A video introduction row (10037); the code reads no member of it. */
    public static class HomeBottom {
    }
}
