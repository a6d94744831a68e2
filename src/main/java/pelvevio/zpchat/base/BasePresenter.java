/*
 * Runs one HTTP request per reqData call for a view that supplies the URL, the parameters and the
 * loading hooks. reqData asks the view for the address and a parameter map, and the view may also
 * fill a Bundle that travels with the request. It then builds a form POST or a query GET and
 * enqueues it on one OkHttpClient shared by every presenter. Every outcome goes through deliver,
 * which posts onSuccess and then hideLoadingUI to the main looper. The last what, mode and method
 * are remembered so reqDataReTry can send the request again.
 */
package pelvevio.zpchat.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pelvevio.zpchat.config.UrlApi;

/**
 * 请求流程：向 view 取地址和参数，发送请求，把返回的 JSON 交给子类的 onSuccess。
 * what 区分接口，mode（页码/加载方式）原样传回。
 */
public abstract class BasePresenter {

    /**
     * These are static, so all presenters share one client with its connection pool, and one
     * handler that lets OkHttp's worker threads reach the UI thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected IBaseView view;
    /** 是否调用 view 的 showLoadingUI / hideLoadingUI */
    private final boolean isLoading;

    /**
     * Each reqData call overwrites these, so a retry repeats only the most recent request, even if
     * an earlier one was the one that failed.
     */
    private int lastWhat;
    private int lastMode;
    private boolean lastIsPost;

    public BasePresenter(IBaseView view, boolean isLoading) {
        this.view = view;
        this.isLoading = isLoading;
    }

    /**
     * Sends the request for what: a form POST when isPost, else a GET with the params in the query.
     * On the main thread, onSuccess gets the parsed body, or an empty JSONObject when the request
     * failed, the status was not 2xx or the body was no JSON object; hideLoadingUI follows with
     * whether it succeeded.
     */
    public void reqData(final int what, final int mode, boolean isPost) {
        lastWhat = what;
        lastMode = mode;
        lastIsPost = isPost;

        // getParams may write extra values into this Bundle, and the same instance reaches
        // onSuccess, so a response can be matched with data known when the request was made.
        final Bundle params = new Bundle();
        String url = UrlApi.toServer(view.getUrl(what));
        Map<String, String> map = view.getParams(what, mode, params);
        // showLoadingUI runs on the calling thread, before the request is sent.
        if (isLoading) {
            view.showLoadingUI(what, mode);
        }

        Request request;
        if (isPost) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null value is sent as an empty string rather than dropped, so the key is still
                // present in the form.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            request = new Request.Builder().url(url).post(form.build()).build();
        } else {
            // HttpUrl.get throws on a malformed URL, so that error reaches the caller of reqData
            // directly and never reaches onSuccess.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                query.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            request = new Request.Builder().url(query.build()).get().build();
        }

        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                deliver(new JSONObject(), what, mode, params, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same failure path as
                    // a body that fails to parse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    deliver(json, what, mode, params, true);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    deliver(new JSONObject(), what, mode, params, false);
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // threw.
                    response.close();
                }
            }
        });
    }

    /**
     * 重发上一次的请求
     */
    public void reqDataReTry() {
        reqData(lastWhat, lastMode, lastIsPost);
    }

    private void deliver(final JSONObject response, final int what, final int mode, final Bundle params, final boolean success) {
        // Both callbacks run in one posted Runnable, so hideLoadingUI comes after onSuccess and
        // both run on the main thread.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(response, what, mode, params);
                if (isLoading) {
                    view.hideLoadingUI(what, mode, success);
                }
            }
        });
    }

    /**
     * 请求结束（失败时 response 为空的 JSONObject）
     */
    protected abstract void onSuccess(JSONObject response, int what, int mode, Bundle params);

    public interface IBaseView {
        String getUrl(int what);

        Map<String, String> getParams(int what, int mode, Bundle bundle);

        void showLoadingUI(int what, int mode);

        void hideLoadingUI(int what, int mode, boolean success);
    }
}
