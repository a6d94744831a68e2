package pelvevio.zpchat.activity.news.news.android.features.select;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import iknow.android.utils.BaseUtils;
import iknow.android.utils.callback.SimpleCallback;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.news.news.android.features.record.view.CameraPreviewLayout;
import pelvevio.zpchat.activity.news.news.android.features.record.view.PreviewSurfaceView;
import pelvevio.zpchat.activity.news.news.android.features.trim.VideoTrimmerActivity;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.databinding.ActivityVideoSelectBinding;
import pelvevio.zpchat.util.ToastUtil;

/**
 * Video picker for the video dynamic (started by EditVideoNewsActivity with no extras). The grid
 * lists the device's videos through VideoLoadManager; above it a live camera preview leads to the
 * system camera app (MediaStore.ACTION_VIDEO_CAPTURE) to record a new one. Either way the video
 * goes on to VideoTrimmerActivity, which posts EditVideoEvent(3, path); when it closes with
 * RESULT_OK this screen closes as well.
 */
public class VideoSelectActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_TRIM = 1;
    private static final int REQUEST_RECORD = 2;
    private static final int REQUEST_PERMISSION = 100;

    /**
     * Reading other apps' videos needs READ_MEDIA_VIDEO from Android 13 on, before that
     * READ_EXTERNAL_STORAGE.
     */
    private static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private ActivityVideoSelectBinding mBinding;
    private VideoGridViewAdapter mAdapter;
    private VideoLoadManager mVideoLoadManager;
    private boolean mVideosLoaded;
    private boolean mCameraGranted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_select);
        // CameraPreviewLayout sizes the preview from DeviceUtil, which reads the context set here.
        BaseUtils.init(this);

        mAdapter = new VideoGridViewAdapter(this);
        mBinding.videoGridview.setAdapter(mAdapter);
        mBinding.videoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTrimmer(mAdapter.getVideoPath(position));
            }
        });

        mBinding.mBtnBack.setOnClickListener(this);
        mBinding.mOpenCameraPermission.setOnClickListener(this);
        mBinding.realCameraPreviewLy.setOnClickListener(this);
        mBinding.recordingVideoTv.setOnClickListener(this);

        mVideoLoadManager = new VideoLoadManager();
        mVideoLoadManager.setLoader(new VideoCursorLoader());

        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCameraGranted) {
            showCameraPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Taking the preview off the screen releases the camera, so the system camera (or any
        // other app) can open it while this screen is in the background.
        mBinding.cameraPreviewLy.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnBack:
                finish();
                break;
            case R.id.mOpenCameraPermission:
                requestPermissions();
                break;
            case R.id.real_camera_preview_ly:
            case R.id.recording_video_tv:
                if (mCameraGranted) {
                    recordVideo();
                } else {
                    requestPermissions();
                }
                break;
        }
    }

    /**
     * Asks for the storage and camera permissions together (only one request can be open at a
     * time); the grid needs the first, the preview and recording the second.
     */
    private void requestPermissions() {
        AndPermission.with(this)
                .requestCode(REQUEST_PERMISSION)
                .permission(STORAGE_PERMISSION, Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        onPermissionsResult(true, true);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        onPermissionsResult(!deniedPermissions.contains(STORAGE_PERMISSION),
                                !deniedPermissions.contains(Manifest.permission.CAMERA));
                        if (deniedPermissions.contains(STORAGE_PERMISSION)) {
                            ToastUtil.showShort(VideoSelectActivity.this, "请允许读取存储，才能选择本地视频");
                        }
                    }
                })
                .start();
    }

    private void onPermissionsResult(boolean storageGranted, boolean cameraGranted) {
        if (storageGranted && !mVideosLoaded) {
            mVideosLoaded = true;
            loadVideos();
        }
        mCameraGranted = cameraGranted;
        mBinding.openCameraPermissionLy.setVisibility(cameraGranted ? View.GONE : View.VISIBLE);
        if (cameraGranted) {
            showCameraPreview();
        }
    }

    /**
     * The loader keeps the cursor current (a newly recorded video shows up by itself) and closes it
     * with this screen.
     */
    private void loadVideos() {
        mVideoLoadManager.load(this, new SimpleCallback() {
            @Override
            public void success(Object obj) {
                mAdapter.swapCursor((Cursor) obj);
            }
        });
    }

    /**
     * Puts a fresh camera preview into the preview area; nothing is shown on a device without a
     * camera, or when the camera cannot be opened.
     */
    private void showCameraPreview() {
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        mBinding.cameraPreviewLy.removeAllViews();
        PreviewSurfaceView preview = new PreviewSurfaceView(this);
        if (preview.getCameraSize() == null) {
            return;
        }
        ((CameraPreviewLayout) mBinding.cameraPreviewLy).show(preview);
    }

    private void recordVideo() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(this, "没有可用的相机应用");
        }
    }

    private void openTrimmer(String videoPath) {
        Intent intent = new Intent(this, VideoTrimmerActivity.class);
        intent.putExtra(VideoTrimmerActivity.VIDEO_PATH_KEY, videoPath);
        startActivityForResult(intent, REQUEST_TRIM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TRIM) {
            finish();
        } else if (requestCode == REQUEST_RECORD && data != null && data.getData() != null) {
            String path = queryVideoPath(data.getData());
            if (path != null) {
                openTrimmer(path);
            } else {
                ToastUtil.showShort(this, "无法读取录制的视频");
            }
        }
    }

    /**
     * The camera app answers with a content Uri; the trimmer and the upload need the file path.
     */
    private String queryVideoPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
