/*
 * Tests JsonUtil.fillResponse, which reads a body for one request id into an ApiResponse: only
 * code "200" sets success and typed data, other codes copy code and any msg and leave data null,
 * an empty body returns null, and a non-JSON body gives code "-1".
 */
package com.solsavan.hxg.thirtythree.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.bean.VpChildBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void onlyCode200IsASuccessAndItsDataIsReadForTheRequest() {
        // Request id 10044 decides the type of data, here a list of VpChildBean, which is why the
        // cast below holds.
        ApiResponse ok = JsonUtil.fillResponse(new ApiResponse(), 10044, "{\"code\":\"200\",\"data\":[{\"title\":\"金价\"}]}");
        assertTrue(ok.success);
        assertEquals("金价", ((List<VpChildBean>) ok.data).get(0).getTitle());

        ApiResponse refused = new ApiResponse();
        // msg is set beforehand to show that a refusal without a msg key leaves the existing
        // message untouched.
        refused.msg = "before";
        JsonUtil.fillResponse(refused, 10044, "{\"code\":\"201\",\"data\":[{\"title\":\"金价\"}]}");
        assertFalse(refused.success);
        assertEquals("201", refused.code);
        assertEquals("before", refused.msg);
        assertNull(refused.data);
    }

    @Test
    public void failureCopiesCodeAndMessage() {
        ApiResponse response = JsonUtil.fillResponse(new ApiResponse(), 10009, "{\"code\":\"401\",\"msg\":\"请先登录\"}");
        assertFalse(response.success);
        assertEquals("401", response.code);
        assertEquals("请先登录", response.msg);
    }

    @Test
    public void emptyBodyGivesNullAndAnUnparsableOneCodeMinus1() {
        // Here the call returns null rather than the ApiResponse passed in, so callers must check
        // for null before reading fields.
        assertNull(JsonUtil.fillResponse(new ApiResponse(), 10044, ""));
        ApiResponse page = JsonUtil.fillResponse(new ApiResponse(), 10044, "<html>busy</html>");
        assertFalse(page.success);
        assertEquals("-1", page.code);
        assertNull(page.data);
    }
}
