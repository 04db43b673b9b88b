package com.solsavan.hxg.thirtythree.api;

import android.content.Context;

import com.solsavan.hxg.thirtythree.callback.EventSource;

import java.util.Map;

/**
 * Sends the app's requests: request id requestId to API site site, the answer going to listener
 * with the given mode.
 */
public class HttpManager {
    private static HttpManager instance;

    public synchronized static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void request(Context context, Map<String, String> params, EventSource listener, int requestId, int site, int mode) {
        RequestManager.getInstance(context).enqueue(requestId, ApiClient.buildUrl(site, "/" + requestId), listener, params, mode);
    }
}
