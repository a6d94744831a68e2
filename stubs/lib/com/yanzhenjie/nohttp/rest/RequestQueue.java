/* Stand-in for NoHttp (not served here): sends each added request with OkHttp on a background
   thread and reports to the listener on the main thread. As in NoHttp, any HTTP answer is a
   success (the caller checks responseCode()); only a request that got no answer fails. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class RequestQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(final int what, StringRequest request, final OnResponseListener<String> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        CLIENT.newCall(request.toOkHttpRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<String> response = new Response<>(0, null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response httpResponse) {
                final Response<String> response;
                try {
                    response = new Response<>(httpResponse.code(), httpResponse.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    httpResponse.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSucceed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
