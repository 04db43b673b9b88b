// Stand-in for okhttputils' StringCallback (not served): the answer's body as text, or the error.
// Both are called on the Android main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
