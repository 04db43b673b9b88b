package com.solsavan.hxg.thirtythree.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.callback.EventSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class HttpManagerTest extends ServerTest {
    private final List<ApiResponse> answers = new ArrayList<>();
    private final EventSource listener = new EventSource() {
        public void onSuccess(ApiResponse response) { answers.add(response); }
        public void onFailure(ApiResponse response) { answers.add(response); }
    };

    private ApiResponse send(int requestId, int site) throws Exception {
        HttpManager.getInstance().request(RuntimeEnvironment.getApplication(), ApiClient.appIdParams("app_config"),
                listener, requestId, site, 1);
        waitUntil(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void configRequestComesBackParsedWithItsIdAndMode() throws Exception {
        ApiResponse response = send(10010, 1);
        assertTrue(response.success);
        assertEquals(10010, response.requestCode);
        assertEquals(1, response.mode);
        assertEquals("1", ((JSONObject) response.data).getString("manage_app_state"));
    }
}
