package com.solsavan.hxg.thirtythree.api;

/**
 * The answer of one request: the request it belongs to and what the server said.
 */
public class ApiResponse {
    // the request id; RequestManager sets all three
    public int tag, requestCode, requestId;
    // the request's mode; RequestManager sets all five
    public int requestType, status, mode, type, loadType;
    public String url;
    public boolean success;
    public String code;
    public String msg;
    public Object data;
}
