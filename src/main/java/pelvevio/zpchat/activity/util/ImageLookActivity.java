/*
 * Shows one image, given by URL in the "img_url" intent extra, in a zoomable PhotoView and lets
 * the user save it with a long press. onCreate binds the views and starts the load. onResume
 * attaches the long-press listener. On API 23 and above that listener first requests storage and
 * camera permissions through AndPermission and opens the save dialog only once they are granted.
 * The dialog's confirm button takes the bitmap the PhotoView is currently showing and passes it to
 * PhotoUtil.saveBitmap. The back area finishes the activity.
 */
package pelvevio.zpchat.activity.util;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.PhotoUtil;
import pelvevio.zpchat.util.ToastUtil;

public class ImageLookActivity extends BaseActivity {

    /**
     * Request code given to AndPermission and checked again in onSucceed, so the grant callback
     * opens the dialog only for this request.
     */
    private static final int PERMISSION_REQUEST_CODE = 105;
    @BindView(R.id.image_look_photo_view)
    PhotoView photoView;
    private static final int PERMISSION_CAMERA = 105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
        // Binding must come before the load, because photoView stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        String image_url = getIntent().getStringExtra("img_url");
        // If the extra is missing, a null URL is passed straight through to GlideUtil.
        GlideUtil.loadImageZwt(photoView,image_url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again on every resume and replaces the previous one instead of
        // adding another.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Runtime permission requests are needed only from API 23; the other branch opens
                // the dialog at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 申请存储和相机权限
                    AndPermission.with(ImageLookActivity.this)
                            .requestCode(PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                                    // 申请成功。
                                    if (requestCode == PERMISSION_REQUEST_CODE) {
                                        showDialog(ImageLookActivity.this);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // 申请权限失败，判断用户是否点了不再提示。
                                    if (AndPermission.hasAlwaysDeniedPermission(ImageLookActivity.this, deniedPermissions)) {
                                        ToastUtil.showShort(ImageLookActivity.this, "没有相应的权限");
                                    }
                                }
                            })
                            .start();
                } else {
                    // 低版本无需运行时权限
                    showDialog(ImageLookActivity.this);
                }

                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    /**
     * The activity is passed in explicitly so the dialog and the save call use the same context;
     * the negative button has a null listener and only dismisses.
     */
    private void showDialog(final ImageLookActivity imageLookActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(imageLookActivity);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("保存到本地", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The bitmap is read from the drawable the PhotoView shows at the moment of the
                // tap, not fetched again from the URL.
                PhotoUtil.saveBitmap(imageLookActivity, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
            }
        });
        builder.create().show();
    }

    /**
     * Bound by ButterKnife to the back_rl view; tapping it just finishes the activity.
     */
    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }
}
