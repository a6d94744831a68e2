/* Stand-in for AndPermission 1.x (not served here): invisible fragment that asks for the permissions
   and hands the user's answer to the PermissionListener, then removes itself. */
package com.yanzhenjie.permission;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionFragment extends Fragment {

    static final String TAG = "com.yanzhenjie.permission.PermissionFragment";

    private int requestCode;
    private String[] permissions;
    private PermissionListener listener;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    deliver(result);
                }
            });

    void setRequest(int requestCode, String[] permissions, PermissionListener listener) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the system: the caller's listener belonged to the old activity.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        launcher.launch(permissions);
    }

    private void deliver(Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }
}
