package pelvevio.zpchat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pelvevio.zpchat.config.UrlApi;

/**
 * 版本名与新版本安装包下载（一次只进行一个下载）
 */
public class VersionUtil {

    private static VersionUtil instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    public static synchronized VersionUtil get() {
        if (instance == null) {
            instance = new VersionUtil();
        }
        return instance;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Downloads url into dir/name. Progress (0-100, only when it changes), success and failure are
     * reported on the main thread; nothing is reported after stopDownload.
     */
    public void download(String url, String dir, String name, final OnDownloadListener listener) {
        final File file = new File(dir, name);
        Request request = new Request.Builder().url(UrlApi.toServer(url)).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, listener, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        int lastProgress = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (call.isCanceled()) {
                                                return;
                                            }
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                        out.flush();
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (call.isCanceled()) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) {
                                return;
                            }
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    failed(call, listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 取消正在进行的下载
     */
    public void stopDownload() {
        if (call != null) {
            call.cancel();
        }
    }

    private void failed(final Call call, final OnDownloadListener listener, final Exception e) {
        if (call.isCanceled()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                listener.onDownloadFailed(e);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
