/*
 * Loads video entries from the device media store through the AndroidX loader framework, newest
 * first. It hands the resulting cursor to the callback from the latest load call. The first load
 * in the process initializes loader id 1, and later loads restart it so the query runs again.
 */
package pelvevio.zpchat.activity.news.news.android.features.select;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import iknow.android.utils.callback.SimpleCallback;

public class VideoCursorLoader implements LoaderManager.LoaderCallbacks<Cursor>, ILoader {
    private Context mContext;
    /**
     * This field is static, so it is shared by all instances. Once any instance has initialized
     * the loader, every later load restarts it.
     */
    private static int INIT_TAG = 0;
    private SimpleCallback mSimpleCallback;

    @Override
    public void load(Context context, SimpleCallback callback) {
        mContext = context;
        mSimpleCallback = callback;

        if (INIT_TAG == 0) {
            ((FragmentActivity) context).getSupportLoaderManager().initLoader(1, null, this);
            INIT_TAG = 1;
        } else if (INIT_TAG == 1) {
            ((FragmentActivity) mContext).getSupportLoaderManager().restartLoader(1, null, this);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(
                mContext,
                MediaStore.Files.getContentUri("external"),
                MEDIA_PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        );
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor is skipped, so the callback is not invoked for it.
        if (mSimpleCallback != null && data != null) {//data可能为空
            mSimpleCallback.success(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
