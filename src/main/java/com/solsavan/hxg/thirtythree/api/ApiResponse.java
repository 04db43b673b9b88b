package com.solsavan.hxg.thirtythree.api;

/**
 * The answer of one request: the request it belongs to and what the server said.
 */
public class ApiResponse {
    // the request id
    public int requestCode;
    // the mode the request was sent with, handed back as it was
    public int mode;
    public String url;
    public boolean success;
    public String code;
    public String msg;
    public Object data;
}
