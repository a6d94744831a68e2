/*
 * Uploads a local video to the video upload service: one multipart POST carrying the upload
 * signature, the app id and the file. Progress is reported while the file is written to the
 * connection, and the service's JSON answer {code, message, videoId, videoURL} becomes the
 * TXPublishResult. Both callbacks are delivered on the main thread.
 */
package pelvevio.zpchat.activity.news.news.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.config.UrlApi;

public class TXUGCPublish {
    private static final String UPLOAD_URL = "https://vod.example/v1/upload";

    /**
     * Return codes of publishVideo other than 0 (started).
     */
    private static final int ERR_PUBLISHING = 1;
    private static final int ERR_INVALID_PARAM = 2;
    private static final int ERR_FILE_NOT_FOUND = 3;

    /**
     * retCode of a result that did not come from the service's JSON.
     */
    private static final int ERR_UPLOAD = -1;

    private static final MediaType VIDEO_TYPE = MediaType.parse("video/mp4");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int appId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    /**
     * The running upload; null when none is running.
     */
    private Call call;

    /**
     * The whole file goes up in one request, so there is no resumable upload for customKey to
     * name, and the context is not needed either.
     */
    public TXUGCPublish(Context context, String customKey) {
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload and returns 0, or returns a non-zero code without starting when an upload
     * is already running, the signature or path is empty, or the file does not exist.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (call != null) {
            return ERR_PUBLISHING;
        }
        if (param.signature == null || param.signature.isEmpty() || param.videoPath == null || param.videoPath.isEmpty()) {
            return ERR_INVALID_PARAM;
        }
        File file = new File(param.videoPath);
        if (!file.isFile()) {
            return ERR_FILE_NOT_FOUND;
        }

        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("appId", String.valueOf(appId))
                .addFormDataPart("file", file.getName(), new ProgressFileBody(file))
                .build();
        Request request = new Request.Builder()
                .url(UrlApi.toServer(UPLOAD_URL))
                .post(body)
                .build();

        final Call current = client.newCall(request);
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A cancelled upload reports nothing: the user already closed it.
                if (c.isCanceled()) {
                    finish(c, null);
                    return;
                }
                finish(c, failure("视频上传失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                TXUGCPublishTypeDef.TXPublishResult result;
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        result = failure("视频上传失败：HTTP " + response.code());
                    } else {
                        JSONObject json = new JSONObject(text);
                        result = new TXUGCPublishTypeDef.TXPublishResult();
                        result.retCode = json.optInt("code", ERR_UPLOAD);
                        result.descMsg = json.optString("message");
                        result.videoId = json.optString("videoId");
                        result.videoURL = json.optString("videoURL");
                    }
                } catch (JSONException e) {
                    result = failure("视频上传失败：服务返回无法解析");
                } catch (IOException e) {
                    result = c.isCanceled() ? null : failure("视频上传失败：" + e.getMessage());
                } finally {
                    response.close();
                }
                finish(c, result);
            }
        });
        return 0;
    }

    /**
     * Cancels the running upload, if any; no completion is reported for it.
     */
    public void canclePublish() {
        if (call != null) {
            call.cancel();
        }
    }

    private TXUGCPublishTypeDef.TXPublishResult failure(String msg) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = ERR_UPLOAD;
        result.descMsg = msg;
        return result;
    }

    /**
     * Clears the running call on the main thread, then hands the result (when there is one) to the
     * listener.
     */
    private void finish(final Call c, final TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call == c) {
                    call = null;
                }
                if (result != null && listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }

    private void postProgress(final long uploadBytes, final long totalBytes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    /**
     * The file part: written in 8 KB pieces, with progress posted each time another whole percent
     * has gone out (and at the end).
     */
    private class ProgressFileBody extends RequestBody {
        private final File file;

        ProgressFileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return VIDEO_TYPE;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long written = 0;
            long lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    written += read;
                    long percent = total > 0 ? written * 100 / total : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(written, total);
                    }
                }
            }
        }
    }
}
