package pelvevio.zpchat.util.service_util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 判断服务是否在运行
 */
public class ServiceIsRunUtil {

    /**
     * className 为服务类的全名
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Since Android 8 the list holds only this app's services; this variant also requires the
     * service to belong to this package and to have been started (not only bound).
     */
    public static boolean isServiceRunningOn12(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName())
                    && context.getPackageName().equals(info.service.getPackageName())
                    && info.started) {
                return true;
            }
        }
        return false;
    }
}
