/*
 * Wraps a single, lazily created Volley request queue for form POSTs and query-string GETs,
 * passing string responses to a CallBack, and connects the RongIM client with a stored token. Both
 * request methods ignore empty or non-http(s) URLs with no callback, create the queue from the
 * first context they receive, and show a toast on network errors. Only the GET path also calls the
 * optional HandlerError. The queue and the handler live on the instance getIntance returns, so a
 * handler set there applies to every later GET.
 */
package com.galdabex.homeandschool.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galdabex.homeandschool.HomeAndSchollApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestUtil extends Volley {

    /**
     * Created on the first request from that call's context and reused afterwards.
     */
    RequestQueue requestQueue;
    private HandlerError handlerError;

    public void setHandlerError(HandlerError handlerError) {
        this.handlerError = handlerError;
    }

    public interface HandlerError {
        void executeError();
    }

    public interface CallBack {
        void executeResult(String result);
    }

    public static RequestUtil requestUtil;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static RequestUtil getIntance() {
        if (requestUtil == null)
            requestUtil = new RequestUtil();
        return requestUtil;
    }

    public void executeFromPost(final Context context, String url, final Map<String, String> map, final CallBack callBack) {
        // An empty or non-network URL makes the call a no-op: no request, no callback and no
        // toast.
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            Log.e("test", "url--------->" + url);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    callBack.executeResult(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params;
                    if (map == null) {
                        params = new HashMap<>();
                    } else {
                        params = map;
                        // only parameter names are logged, values may be secrets
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            Log.e("test", "参数----->" + entry.getKey());
                        }
                    }
                    return params;
                }
            };

            requestQueue.add(request);
        }
    }

    public void executeFromGet(final Context context, String url, final Map<String, String> map, final CallBack callBack) {
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            // Builds the query by appending key=encodedValue& for each entry, then drops the last
            // character. For example, base .../api with {token: "a b"} becomes .../api?token=a+b;
            // with an empty map only the trailing ? is added, and removing it gives back the base
            // URL.
            String url1=url+"?";
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    url1+=entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8") + "&";
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this branch does not occur in practice.
                    throw new IllegalStateException(e);
                }
            }
            url1 = url1.substring(0, url1.length() - 1);
            // the query string carries the token, so only the base url is logged
            Log.e("test", "url--------->" + url);
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
            StringRequest request = new StringRequest(Request.Method.GET, url1, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("test", "result----------->" + response);
                    // Exceptions thrown by the callback, such as parse errors, are caught here and
                    // shown as a toast instead of propagating.
                    try {
                        callBack.executeResult(response);
                    } catch (Exception e) {
                        Log.e("test", "Exception=======>" + e.getMessage());
                        Toast.makeText(context, "抱歉，木有新的数据...", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Runs the handler registered on this instance before the toast; the POST path
                    // has no such hook.
                    if (handlerError != null) {
                        handlerError.executeError();
                    }
                    Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
                }
            });
            requestQueue.add(request);
        }
    }

    /**
     * Connects only in the app's main process, found by comparing the package name with the
     * current process name. It uses the rongToken from the same user preferences that UserUtil
     * writes. Only success reaches the callback, with the string the SDK returns; a wrong token or
     * an error gives no callback.
     */
    public static void connect(Context context, final CallBack callBack) {
        if (context.getApplicationInfo().packageName.equals(HomeAndSchollApplication.getCurProcessName(context.getApplicationContext()))) {
            SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            String token = preferences.getString("rongToken", "");
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {

                    callBack.executeResult(s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }
}
