/* Stand-in for NoHttp (not served here): sends each added request with OkHttp on a background
   thread and reports to the listener on the main thread. As in NoHttp, any HTTP answer is a
   success (the caller checks responseCode()); only a request that got no answer fails. After stop()
   the queue's requests are cancelled and nothing more reaches their listeners. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class RequestQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    private volatile boolean stopped;

    public void add(final int what, StringRequest request, final OnResponseListener<String> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        Call queued = CLIENT.newCall(request.toOkHttpRequest());
        calls.add(queued);
        queued.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (stopped) {
                    return;
                }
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
                if (stopped) {
                    return;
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

    public void stop() {
        stopped = true;
        mainHandler.removeCallbacksAndMessages(null);
        for (Call call : calls) {
            call.cancel();
        }
    }
}
