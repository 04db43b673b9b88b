package com.solsavan.hxg.thirtythree.callback;

import com.solsavan.hxg.thirtythree.api.ApiResponse;

/**
 * Receives the answer of a request sent through HttpManager.
 */
public interface EventSource {

    void onSuccess(ApiResponse response);

    void onFailure(ApiResponse response);
}
