package com.solsavan.hxg.thirtythree.bean;

/** A hot video entry (10045, 10019): title, cover image and mp4 address, shown as a video row. */
public class HomeAllBean extends VideoNewBean.ListBean {

    /** A video introduction row (10037); the code reads no member of it. */
    public static class HomeBottom {
    }
}
