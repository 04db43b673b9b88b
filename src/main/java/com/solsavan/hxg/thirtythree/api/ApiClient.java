/*
 * Sends HTTP requests through the OkHttpUtils library and builds the form-parameter maps those
 * requests carry. Each of the three senders fires an asynchronous GET, raw-string POST or form
 * POST with a ten-second connect timeout and reports back through the caller's EventSource. On
 * failure it marks the caller's ApiResponse with code "-1", the url and success false; on a reply
 * it hands the body, that same ApiResponse and its requestCode to JsonUtil.fillResponse. The
 * senders return an empty string at once, so results arrive only through the callback. Several
 * parameter builders read the stored user id and token from Preferences, and the app code from
 * AppConfig, at call time.
 */
package com.solsavan.hxg.thirtythree.api;

import android.content.Context;

import okhttp3.Call;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.JsonUtil;
import com.solsavan.hxg.thirtythree.utils.Logger;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so every method works only on the objects passed to it and on the values it reads
 * from Preferences and AppConfig.
 */
public class ApiClient {

    /**
     * The caller's response object is filled in place on both the error and the success path, so
     * requestCode and any other fields set beforehand travel with it into the callback.
     */
    public static String httpGet(String url, final EventSource callback, final ApiResponse response) {
        // connTimeOut takes milliseconds, so 10000 allows ten seconds to connect.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Code "-1" with success false lets the listener tell a transport failure
                        // apart from a parsed reply, and the url records which request failed.
                        response.code = "-1";
                        response.url = url;
                        response.success = false;
                        callback.onFailure(response);
                        // Logs only the exception message, after the listener has already been
                        // told.
                        Logger.print("httpUtil","onError e = "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String body) {
                        handleResponse(body);

                    }

                    // Logs the raw body, then lets JsonUtil.fillResponse write it into response
                    // under its requestCode and passes whatever that returns to onSuccess.
                    void handleResponse(String body) {
                        Logger.print("httpUtil","Getresponse= "+body);
                        callback.onSuccess(JsonUtil.fillResponse(response, response.requestCode, body));
                    }
                });
        // Returned before the request finishes, so a caller that logs this value, as
        // RequestManager does, sees nothing of the reply.
        return "";
    }

    /**
     * Sends content as the raw request body rather than as form fields; error handling matches
     * httpGet, but the reply body is not logged before it is parsed.
     */
    public static String httpPostString(String url, String content, final EventSource callback, final ApiResponse response) {

        OkHttpUtils
                .postString()
                .url(url)
                .content(content)
                .build().connTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        response.code = "-1";
                        response.url = url;
                        response.success = false;
                        callback.onFailure(response);
                        Logger.print("httpUtil","onError e = "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String body) {
                        handleResponse(body);
                    }

                    void handleResponse(String body) {
                        callback.onSuccess(JsonUtil.fillResponse(response, response.requestCode, body));
                    }
                });

        return "";
    }

    /**
     * Sends params as form fields; a null map is accepted by both log lines, which then print
     * null.
     */
    public static String httpPostForm(Context context, String url, Map<String, String> params, final EventSource callback, final ApiResponse response) {

        // only the parameter names are logged, the values may hold passwords and tokens
        Logger.print("httpUtil","post = "+(params == null ? null : params.keySet()));
        // fastjson serialises the key set as a JSON array, e.g. a login map logs as
        // ["phone","password","type"] in whatever order the HashMap yields.
        Logger.print("httpUtil","json = "+ com.alibaba.fastjson.JSON.toJSONString(params == null ? null : params.keySet()));
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        response.code = "-1";
                        response.url = url;
                        response.success = false;
                        callback.onFailure(response);
                        Logger.print("httpUtil","onError e = "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String body) {
                        handleResponse(body);

                    }

                    void handleResponse(String body) {
                        Logger.print("httpUtil","Postresponse= "+body);
                        callback.onSuccess(JsonUtil.fillResponse(response, response.requestCode, body));
                    }

                });

        return "";
    }

    /**
     * A hxg.server system property overrides every site and gets "/site" plus the number appended,
     * so site 3 becomes that value followed by /site3; without the property each case below picks
     * a fixed host.
     */
    public static String baseUrl(int site) {
        if (System.getProperty("hxg.server") != null) return System.getProperty("hxg.server") + "/site" + site;
        String baseUrl = "";
        switch (site) {
            case 1:
                baseUrl = "http://api-one.example";
                break;
            // default sits before case 2 and falls into it, so an unknown site such as 0 or 7 gets
            // the same host as site 2.
            default:
            case 2:
                baseUrl = "http://203.0.113.10";
                break;
            case 3:
                baseUrl = "http://api-three.example";
                break;
        }
        return baseUrl;
    }

    /**
     * Plain concatenation with no separator added, so structure must supply its own leading slash.
     */
    public static String buildUrl(int site,String structure) {
        return baseUrl(site) + structure;
    }


    public static String fetchXml(String url, final EventSource callback, final ApiResponse response) {
        return "";
    }


    /**
     * Each builder below returns a new mutable HashMap, so callers may add keys, as commentParams
     * and commentIdParams do; a null argument is stored as a null value.
     */
    public static Map<String,String> phoneParams(String phone) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("phone",phone);
        return params;
    }

    /**
     * type is always the AppConfig app code, not a caller value.
     */
    public static Map<String,String> registerParams(String user, String phone,String code,String password) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("user",user);
        params.put("phone",phone);
        params.put("code",code);
        params.put("password",password);
        params.put("type", AppConfig.appCode);
        return params;
    }

    /**
     * The username goes out under the key "phone", so the server reads it as the phone field.
     */
    public static Map<String,String> loginParams(String username,String password) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("phone",username);
        params.put("password",password);
        params.put("type", AppConfig.appCode);
        return params;
    }

    public static Map<String,String> idParams(String id) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("id",id);
        return params;
    }

    /**
     * appid
     * @param appid
     * @return
     */
    public static Map<String, String> appIdParams(String appid) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("appid",appid);
        return params;
    }


    /**
     * maxid
     * @param maxid
     * @return
     */
    public static Map<String, String> maxIdParams(String maxid) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("maxid",maxid);
        return params;
    }


    /**
     * page
     * @param page
     * @return
     */
    public static Map<String, String> pageParams(int page) {
        Map<String,String> params = new HashMap<String, String>();
        // The int is turned into its decimal string, e.g. page 2 becomes "2".
        params.put("page",""+page);
        return params;
    }

    /**
     * channel page
     * @param channel
     * @param page
     * @return
     */
    public static Map<String, String> channelPageParams(String channel,int page) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("channel",channel);
        params.put("page",""+page);
        return params;
    }

    /**
     * url
     * @param url
     * @return
     */
    public static Map<String, String> urlParams(String url) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("url",url);
        return params;
    }

    /**
     * service channel
     * @param service
     * @param channel
     * @return
     */
    public static Map<String, String> serviceChannelParams(String service,String channel) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("channel",channel);
        return params;
    }

    /**
     * new
     * @param value
     * @return
     */
    public static Map<String, String> newParams(String value) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("new",value);
        return params;
    }
    /**
     * id
     * @param id
     * @return
     */
    public static Map<String, String> itemIdParams(String id) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("id",id);
        return params;
    }
    /**
     * phone code password
     * @param phone
     * @param code
     * @param password
     * @return
     */
    public static Map<String, String> phoneCodePasswordParams(String phone,String code,String password) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("phone",phone);
        params.put("code",code);
        params.put("password",password);
        return params;
    }


    /**
     * service channel page
     * @param service
     * @param channel
     * @param page
     * @return
     */
    public static Map<String, String> serviceChannelPageParams(String service,String channel,int page) {
          Map<String,String> params = new HashMap<String, String>();
          params.put("service",service);
          params.put("channel",channel);
          params.put("page",""+page);
        return params;
    }

    /**
     * service id page
     * @param service
     * @param id
     * @param page
     * @return
     */
    public static Map<String, String> serviceIdPageParams(String service,String id,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("id",id);
        params.put("page",""+page);
        return params;
    }

    /**
     * service channel id
     * @param service
     * @param channel
     * @param id
     * @return
     */
    public static Map<String, String> serviceChannelIdParams(String service,String channel,String id) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("channel",channel);
        params.put("id",id);
        return params;
    }
    /**
     * service url
     * @param service
     * @param url
     * @return
     */
    public static Map<String, String> serviceUrlParams(String service, String url) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("url",url);
        return params;
    }



    /**
     * service id
     * @param service
     * @param id
     * @return
     */
    public static Map<String, String> serviceIdParams(String service,String id) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("id",id);
        return params;
    }

    /**
     * Token and user id are read from Preferences when this runs and fall back to empty strings
     * when nothing is stored; perpage is fixed at 15.
     */
    public static Map<String, String> userTypePageParams(String service,String type,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("type",type);
        params.put("page",""+page);
        params.put("perpage","15");
        return params;
    }

    /**
     * Carries the same session fields as userTypePageParams but no perpage, and adds channel and
     * url.
     */
    public static Map<String, String> channelUrlPageParams(String service,String type,int page,String channel,String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("type",type);
        params.put("page",""+page);
        params.put("channel",channel);
        params.put("url",url);
        return params;
    }

    /**
     * type here is the caller's value, unlike the builders that fix it to AppConfig.appCode.
     */
    public static Map<String, String> contentParams(String service,String type,String content) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("content",content);
        params.put("type",type);
        return params;
    }

    public static Map<String, String> serviceIdTypeParams(String service,String id) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("id",id);
        params.put("type", AppConfig.appCode);
        return params;
    }


    /**
     * Pages a comment list with the same fixed perpage of 15 and sends the app code as type.
     */
    public static Map<String, String> commentPageParams(String service,String commentid,int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("commentid",commentid);
        params.put("page",""+page);
        params.put("perpage","15");
        params.put("type", AppConfig.appCode);
        return params;
    }

    /**
     * Starts from the serviceIdTypeParams map, so the result holds service, userid, token, id,
     * type and commentid.
     */
    public static Map<String, String> commentParams(String service,String commentId,String id) {
        Map<String,String> params = serviceIdTypeParams(service,id);
        params.put("commentid",commentId);
        return params;
    }

    /**
     * Passes the app code as the type for contentParams, so the result holds service, userid,
     * token, content, type and commentid.
     */
    public static Map<String, String> commentIdParams(String service,String commentid,String content) {
        Map<String,String> params = contentParams(service,AppConfig.appCode, content);
        params.put("commentid",commentid);
        return params;
    }

    /**
     * newsId is sent under the key "other" and the other argument under "other2", so the key names
     * do not match the parameter names.
     */
    public static Map<String, String> publishParams(String service,String title,String url,String newsId,String time,String other) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("type", AppConfig.appCode);
        params.put("time",time);
        params.put("title",title);
        params.put("url",url);
        params.put("other",newsId);
        params.put("other2",other);
        return params;
    }

    public static Map<String, String> commentIdTypeParams(String service,String commentid) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("type", AppConfig.appCode);
        params.put("commentid",commentid);
        return params;
    }

    public static Map<String, String> titleParams(String service,String title) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        params.put("userid",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("type", AppConfig.appCode);
        params.put("title",title);
        return params;
    }

    public static Map<String, String> serviceParams(String service) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service",service);
        return params;
    }

    public static Map<String, String> changePasswordParams(String password) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("service","App.User_User.Alter_pwd");
        params.put("userId",Preferences.getInstance().getString(Preferences.PrefKey.USERID,""));
        params.put("token", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN,""));
        params.put("type", AppConfig.appCode);
        params.put("pwd",password);
        return params;
    }



}
