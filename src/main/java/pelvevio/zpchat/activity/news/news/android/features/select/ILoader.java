package pelvevio.zpchat.activity.news.news.android.features.select;

import android.content.Context;
import android.provider.MediaStore;

import iknow.android.utils.callback.SimpleCallback;

/**
 * Loads the device's videos and hands a Cursor over MEDIA_PROJECTION to the callback.
 */
public interface ILoader {

    /**
     * The columns the video grid reads: the row id (a CursorAdapter needs "_id"), the file path
     * and the length in milliseconds.
     */
    String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Video.Media.DURATION
    };

    void load(Context context, SimpleCallback callback);
}
