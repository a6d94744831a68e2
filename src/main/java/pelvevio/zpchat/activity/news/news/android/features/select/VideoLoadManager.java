/*
 * Delegates loading to whichever loader strategy was set. setLoader must be called before load, or
 * load throws a NullPointerException.
 */
package pelvevio.zpchat.activity.news.news.android.features.select;

import android.content.Context;

import iknow.android.utils.callback.SimpleCallback;

/**
 * cursor加载管理
 */
public class VideoLoadManager {
    private ILoader mLoader;

    public VideoLoadManager() {
    }

    public void setLoader(ILoader loader) {
        mLoader = loader;
    }

    public void load(Context context, SimpleCallback callback) {
        mLoader.load(context, callback);
    }

}
