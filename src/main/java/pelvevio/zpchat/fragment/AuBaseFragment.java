/*
 * Base for the authentication step fragments. onCreate casts the host to AuStepActivity and
 * requests storage and camera permissions through AndPermission, setting isCameraCan when they are
 * granted. getHouseList and uploadAuFile lazily create a single AuPresenter with this fragment as
 * its view and forward to it. The four AuView callbacks are empty here, so subclasses that need
 * the results must override them.
 */
package pelvevio.zpchat.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import pelvevio.zpchat.activity.login.AuStepActivity;
import pelvevio.zpchat.model.HouseInfoOfAuBean;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.AuPresenter;
import pelvevio.zpchat.network.view.AuView;

public class AuBaseFragment extends Fragment implements AuView {
    public AuStepActivity auStepActivity;
    public AuPresenter presenter;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * False until onSucceed runs; nothing in this class sets it back to false.
     */
    public boolean isCameraCan;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host is any other activity.
        auStepActivity = (AuStepActivity) getActivity();
        requestPermission();
    }

    public void getHouseList(String TID) {
        // The presenter is created on first use and then shared by both request methods.
        if (presenter == null) {
            presenter = new AuPresenter(this);
        }
        presenter.getHouseListOfAu(TID);
    }

    public void uploadAuFile(String TID, String score, String headTx, String document1, String document2, String document3, String document4) {
        if (presenter == null) {
            presenter = new AuPresenter(this);
        }
        presenter.uploadAuFile(TID, score, headTx, document1, document2, document3, document4);
    }

    @Override
    public void getHouseListOfAuSuccess(Response<List<HouseInfoOfAuBean>> response) {

    }

    @Override
    public void getHouseListOfAuError(String s) {

    }

    @Override
    public void uploadAuFileSuccess(Response response) {

    }

    @Override
    public void uploadAuFileError(String s) {

    }

    public void requestPermission() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callback(permissionListener)
                .start();
    }

    /**
     * As a field initializer this runs during construction, before onCreate calls
     * requestPermission, so the callback is never null there.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == PERMISSION_REQUEST_CODE) {
                // 这里的requestCode就是申请时设置的requestCode。
                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                isCameraCan = true;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), 1000).show();
            }
        }
    };
}
