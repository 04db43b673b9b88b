// Stand-in for the Bmob SDK's AsyncCustomEndpoints (not served): a cloud function call is a POST
// of the params (JSON text) to <hxg.server>/cloud/<name>. An answer {"code":"200","data":...}
// hands data (as JSON text) to the listener; anything else gives a BmobException. The listener is
// called on the Android main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;
import okhttp3.Call;

public class AsyncCustomEndpoints {

    public void callEndpoint(String cloudCodeName, JSONObject params, final CloudCodeListener listener) {
        String server = System.getProperty("hxg.server");
        if (server == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.done(null, new BmobException("no cloud server set (hxg.server)"));
                }
            });
            return;
        }
        OkHttpUtils.postString()
                .url(server + "/cloud/" + cloudCodeName)
                .content(params == null ? "{}" : params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        listener.done(null, new BmobException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response) {
                        String data;
                        String error;
                        try {
                            JSONObject json = new JSONObject(response);
                            boolean ok = "200".equals(json.optString("code")) && json.has("data");
                            data = ok ? json.get("data").toString() : null;
                            error = ok ? null : json.optString("msg", "cloud function failed");
                        } catch (Exception e) {
                            data = null;
                            error = "bad answer: " + e.getMessage();
                        }
                        listener.done(data, error == null ? null : new BmobException(error));
                    }
                });
    }
}
