/*
 * Keeps one shared request manager and turns each enqueue call into a request made through
 * ApiClient. A RequestTask builds an ApiResponse carrying the tag as requestCode, the request type
 * as mode and the url, then checks in order for a non-empty params map (form POST), a content
 * string, and a url ending in ".txt"; otherwise it sends a GET.
 */
package com.solsavan.hxg.thirtythree.api;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.Logger;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Http请求的管理器
 */
public class RequestManager {
    private static SoftReference<RequestManager> instance;

    private Context context;

    /**
     * Synchronized so two threads cannot both create a manager; while the cached one lives, later
     * contexts are ignored.
     */
    public synchronized static RequestManager getInstance(Context context) {
        RequestManager manager = instance == null ? null : instance.get();
        if (manager == null) {
            manager = new RequestManager(context);
            instance = new SoftReference<RequestManager>(manager);
        }

        return manager;
    }

    private RequestManager(Context context) {
        this.context = context;
    }

    public void enqueue(int tag, String url, final EventSource listener, Map<String,String> params, int requestType) {
        // A null or empty url is dropped and the listener is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A new task per call, so concurrent requests never share url or params.
        new RequestTask(tag, listener,params,requestType).execute(url);
    }


    class RequestTask {
        String url = null;
        EventSource listener;
        String content;
        Map<String,String> params;
        int requestType;
        int tag;

        public RequestTask(int tag, EventSource listener, Map<String,String> params, int requestType) {
            this.listener = listener;
            this.requestType = requestType;
            this.tag = tag;
            this.params = params;
        }

        public void execute(String... urls) {
            if (urls != null && urls.length > 0) {
                // Only the first url is used.
                url = urls[0];
            }
            final ApiResponse result = new ApiResponse();
            result.requestCode = tag;
            result.mode = requestType;
            result.url = url;
            Logger.print("MarketSourse", "head:");
            if(params !=null && params.size()>0){
                // only the parameter names are logged, the values may hold passwords and tokens
                Logger.print("MarketSourse", "post:" + this.params.keySet());
                Logger.print("MarketSourse", "postresult:" + ApiClient.httpPostForm(context, url, this.params,listener,result));
            }else if(content!=null && "".equals(content)){
                ApiClient.httpPostString(url, content, listener, result);
            }else if(url.endsWith(".txt")){
                Logger.print("MarketSourse", "xml:" + ApiClient.fetchXml(url, listener, result));
            }else{
                Logger.print("MarketSourse", "getresult:" + ApiClient.httpGet(url, listener, result));
            }
            // Runs right after the asynchronous call starts, so it logs the fresh ApiResponse
            // rather than the reply.
            Logger.print("MarketSourse", "result:" + result.data);
            Logger.print("MarketSourse", "url:" + url);
        }

    }

}
