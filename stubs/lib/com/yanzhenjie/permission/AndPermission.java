/* Stand-in for AndPermission 1.x (not served here): asks through the platform's runtime permissions
   (ContextCompat.checkSelfPermission, then a request made by an invisible helper fragment). */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class AndPermission {

    public static Request with(FragmentActivity activity) {
        return new Request(activity, activity.getSupportFragmentManager());
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    /**
     * True when one of the denied permissions may not be asked for again, i.e. the user chose
     * "don't ask again" (the system would no longer show a rationale for it).
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }
}
