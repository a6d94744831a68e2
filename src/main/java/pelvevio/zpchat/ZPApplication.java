package pelvevio.zpchat;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.imagepicker.ImagePicker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.config.Constants;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.network.NetImgWorkManage;
import pelvevio.zpchat.network.NetWorkManager;
import pelvevio.zpchat.network.NetWorkManagerZpb;
import pelvevio.zpchat.network.ServerGlideUrlLoader;

/**
 * The application: holds the three network managers, the image picker, the main-thread handler, the
 * open activities, the chosen city site and the cached user; it gives Glide the app's picture loader.
 */
public class ZPApplication extends Application {

    private static ZPApplication instance;
    private static Handler handler;
    private static User user;

    /**
     * 当前城市站点 id; 1 until the Find tab locates the city (the screens' intent default too).
     */
    public static int websiteId = 1;
    public static NetWorkManagerZpb netWorkManagerZpb;
    public static ImagePicker imagePicker;
    /**
     * Set by ChatService when the chat page reconnects, read by the chat screen.
     */
    public static boolean isReconnected;

    public NetWorkManager netWorkManager;
    private NetImgWorkManage imgNetWork;
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());

        netWorkManager = NetWorkManager.getInstance(this);
        netWorkManager.init();
        imgNetWork = NetImgWorkManage.getInstance(this);
        imgNetWork.init();
        netWorkManagerZpb = NetWorkManagerZpb.getInstance(this);
        netWorkManagerZpb.init();
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new ServerGlideUrlLoader.Factory());

        imagePicker = ImagePicker.getInstance();
    }

    public static ZPApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public NetImgWorkManage getImgNetWork() {
        return imgNetWork;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * The logged-in user, read once from the cache that GetAppUserInfo fills.
     */
    public static User getLoginUser() {
        if (user == null) {
            refreshUser();
        }
        return user;
    }

    /**
     * Reads the user again after the cache was saved.
     */
    public static void refreshUser() {
        user = SharePreferenceUtil.getCacheUser(instance);
    }

    /**
     * Drops the user on sign-out, the cached copy too.
     */
    public void clearUser() {
        SharePreferenceUtil.cache(this, Constants.USER_INFO, "");
        user = null;
    }
}
