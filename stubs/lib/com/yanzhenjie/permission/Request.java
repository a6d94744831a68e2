/* Stand-in for AndPermission 1.x (not served here): one permission request, built by AndPermission.with(..). */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

public class Request {

    private final Context context;
    private final FragmentManager fragmentManager;
    private int requestCode;
    private String[] permissions;
    private PermissionListener listener;

    Request(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reports success at once when everything is granted already; otherwise the system asks the
     * user and the result reaches the listener through a helper fragment, so the caller need not
     * forward onRequestPermissionsResult.
     */
    public void start() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.setRequest(requestCode, permissions, listener);
                fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commit();
                return;
            }
        }
        listener.onSucceed(requestCode, Arrays.asList(permissions));
    }
}
