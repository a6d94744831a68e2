/*
 * First authentication step. It takes a head photo from the album or the camera, decodes it into
 * AuStepActivity.step1Bitmap, records headFilePath and shows it in auStep1Iv. Tapping the image
 * opens a bottom popup with camera, album and cancel choices and dims the activity window until
 * the popup closes. Results return through onActivityResult with code 1 for the album and 2 for
 * the camera, which writes to step1.jpg in external storage. Submit moves the pager to index 1
 * only once a bitmap exists.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.PhotoUtil;

import static android.app.Activity.RESULT_OK;

public class AuStep1Fragment extends AuBaseFragment {

    @BindView(R.id.au_step1_iv)
    ImageView auStep1Iv;

    Unbinder unbinder;

    public AuStep1Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_au_step1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreate has set auStepActivity, and then the title is skipped.
        if (isVisibleToUser && auStepActivity != null) {
            auStepActivity.setActionBarTitle("身份认证");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls auStep1Iv and removes both click listeners.
        unbinder.unbind();

    }

    @OnClick({R.id.au_step1_iv, R.id.au_step1_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.au_step1_iv:
                showChooseImgPopupWindow();
                break;
            case R.id.au_step1_submit_tv:
                // Only the bitmap is checked, not headFilePath.
                if (auStepActivity.step1Bitmap != null)
                    auStepActivity.setPagerIndex(1);
                else
                    Toast.makeText(auStepActivity, "请上传头像", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void showChooseImgPopupWindow() {
        //加载弹窗的布局
        View popupView = LayoutInflater.from(auStepActivity).inflate(R.layout.popup_choose_image, null);

        //初始化PopupWindow
        final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置背景半透明
        final WindowManager.LayoutParams params = auStepActivity.getWindow().getAttributes();
        // This dims the whole activity window, not just the area behind the popup. Every close,
        // including an outside touch, goes through the dismiss listener, which restores 1.0.
        params.alpha = 0.3f;
        auStepActivity.getWindow().setAttributes(params);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow消失时，屏幕透明度恢复
                final WindowManager.LayoutParams params = auStepActivity.getWindow().getAttributes();
                params.alpha = 1.0f;
                auStepActivity.getWindow().setAttributes(params);
            }
        });

        TextView popCameraTv = popupView.findViewById(R.id.popup_camera_tv);
        popCameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission the popup stays open, a toast is shown and the permissions
                // are requested again.
                if (isCameraCan) {
                    String timeStamp = "" + new Date(System.currentTimeMillis()).getTime();
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//跳转至照相界面
                    File file1 = new File(Environment.getExternalStorageDirectory(), "step1.jpg");
                    if (file1.exists()) {
                        file1.mkdir();
                    }
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(auStepActivity.getApplicationContext(), "pelvevio.zpchat.provider", file1);
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file1);
                    }
                    //调用相机结果输出至file1
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 2 must match the camera case in onActivityResult.
                    startActivityForResult(intent2, 2);

                    popup.dismiss();
                } else {
                    Toast.makeText(getContext(), "没有相机权限", Toast.LENGTH_SHORT).show();
                    requestPermission();
                }
            }
        });

        TextView popAlbumTv = popupView.findViewById(R.id.popup_album_tv);
        popAlbumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path does not check isCameraCan.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                //调用相册结果返回至onActivityResult主函数，1表示相册返回
                startActivityForResult(intent1, 1);

                popup.dismiss();
            }
        });

        TextView popCancelTv = popupView.findViewById(R.id.popup_cancel_tv);
        popCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setOutsideTouchable(true);
        // auStep1Iv only supplies the window; the popup sits at the bottom centre of the screen.
        popup.showAtLocation(auStep1Iv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 该页面：头像选择/拍照后的返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1://相册返回
                // A cancelled pick leaves the previous bitmap and path unchanged.
                if (resultCode == RESULT_OK) {
                    // getPath returns null if the album URI has no DATA column; the pick is then
                    // ignored.
                    String path = getPath(data.getData());
                    if (path != null) {
                        try {
                            // If decoding throws, neither step1Bitmap nor headFilePath changes.
                            // The bitmap comes from the URI, while the path is the resolved file.
                            auStepActivity.step1Bitmap = BitmapUtil.getBitmapFormUri(auStepActivity, data.getData());
                            auStepActivity.headFilePath = path;
                            auStep1Iv.setImageBitmap(auStepActivity.step1Bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(auStepActivity, "图片读取失败，请重新选择", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case 2://相机返回
                if (resultCode == RESULT_OK) {
                    // The result intent is not read; the same name rebuilds the file that
                    // EXTRA_OUTPUT pointed the camera at.
                    File file = new File(Environment.getExternalStorageDirectory(), "step1.jpg");
                    try {
                        auStepActivity.step1Bitmap = BitmapUtil.fileToBitmap(file);
                        auStepActivity.headFilePath = file.getPath();
                        // The bitmap is rotated by the angle PhotoUtil.readPictureDegree reports
                        // for the file, while headFilePath still names the unrotated file on disk.
                        auStepActivity.step1Bitmap = PhotoUtil.rotaingImageView(PhotoUtil.readPictureDegree(file.getPath()), auStepActivity.step1Bitmap);
                        auStep1Iv.setImageBitmap(auStepActivity.step1Bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(auStepActivity, "图片读取失败，请重新选择", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }

        // super runs for every request code, after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取所选择图片的路径
     *
     * @param uri
     * @return
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery hands the cursor's lifetime to the activity, so it is not closed here.
        Cursor cursor = auStepActivity.managedQuery(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // A missing DATA column or an empty result gives null.
        if (column_index < 0 || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(column_index);
    }

}
