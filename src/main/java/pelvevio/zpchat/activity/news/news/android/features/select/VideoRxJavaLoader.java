/*
 * Queries the media store for videos, newest first, on an I/O thread and delivers the cursor to
 * the callback on the main thread. Failures are only logged.
 */
package pelvevio.zpchat.activity.news.news.android.features.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import iknow.android.utils.callback.SimpleCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoRxJavaLoader implements ILoader {
    /**
     * The annotation silences the lint warning about discarding the Disposable returned by
     * subscribe.
     */
    @SuppressLint("CheckResult")
    @Override
    public void load(final Context context, final SimpleCallback callback) {
        Observable.create((ObservableOnSubscribe<Cursor>) emitter -> {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MEDIA_PROJECTION,
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                        null,
                        MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
                );
                // If the query returns null, RxJava's emitter turns it into an error, so it
                // reaches the log handler instead of the callback.
                emitter.onNext(cursor);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cursor -> {
                            if (callback != null) {
                                callback.success(cursor);
                            }
                        },
                        throwable -> Log.e("jason", String.valueOf(throwable.getMessage()), throwable)
                );
    }
}
