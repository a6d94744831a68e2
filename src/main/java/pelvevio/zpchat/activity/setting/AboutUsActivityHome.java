/*
 * Shows the installed version, saves a QR code image to storage, shares a download link, and
 * checks for, downloads and installs an app update. The check button asks AboutUsPresenter for the
 * latest version, and getAppVersionSuccess compares it with the installed one before offering an
 * update dialog. If the user accepts, the download starts at once, or after a storage permission
 * request whose grant comes back through onRequestPermissionsResult. Download callbacks post
 * messages to mHandler. Code 11 drives a progress dialog, 0 installs the file after a signature
 * check, and 1 shows a failure toast. downloadUpdateApkFilePath and downloadDialog are shared
 * between starting a download and handling its messages. A LoginOutEvent closes the screen.
 */
package pelvevio.zpchat.activity.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.HomeBaseActionbarActivity;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.network.presenter.AboutUsPresenter;
import pelvevio.zpchat.network.view.AboutUsView;
import pelvevio.zpchat.util.PhotoUtil;
import pelvevio.zpchat.util.ShareUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.util.VersionUtil;
import pelvevio.zpchat.widget.dialog.DownloadDialog;
import pelvevio.zpchat.widget.dialog.LoadNewVersionDialog;

/**
 * Describe: 关于我们
 */

public class AboutUsActivityHome extends HomeBaseActionbarActivity implements AboutUsView {
    private LinearLayout ll_to_score;
    private TextView tv_version;
    private ImageView imgQrcode;
    /**
     * Request code for the AndPermission request that guards saving the image; it differs from
     * RC_WRITE_EXTERNAL_STORAGE so the two permission flows are not confused.
     */
    private static final int PERMISSION_REQUEST_CODE = 105;
    /**
     * Holds the last non-null response from the version check.
     */
    private VersionData versionData;
    private AboutUsPresenter mPresenter;
    /**
     * Created lazily by the first progress message and reused for later downloads.
     */
    private DownloadDialog downloadDialog;
    /**
     * Directory with a trailing separator; it must be set before a download starts, because
     * message code 0 rebuilds the apk path from it.
     */
    private String downloadUpdateApkFilePath;
    /**
     * Request code for the update-download permission request, matched in
     * onRequestPermissionsResult.
     */
    private final int RC_WRITE_EXTERNAL_STORAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        initActionbar("关于我们");

        initView();
        mPresenter = new AboutUsPresenter(this);
    }

    private void initView() {
        tv_version = (TextView) fv(R.id.tv_version);
        ll_to_score = (LinearLayout) fv(R.id.ll_to_score);
        // getVersion returns null on failure, and string concatenation would then show the text
        // "null".
        tv_version.setText("版本号：" + getVersion());

        setOnClickListener(ll_to_score);

        setOnClickListener(findViewById(R.id.save_image_btn));
        imgQrcode = (ImageView) findViewById(R.id.qrcode_img);
        // The update and share buttons register this activity directly, so their clicks arrive in
        // onClick below.
        findViewById(R.id.check_update_btn).setOnClickListener(this);
        findViewById(R.id.share_wechat_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.check_update_btn:
                mPresenter.getAppVersion();
                break;
            case R.id.save_image_btn:
                // From API 23 storage and camera must be granted at runtime; on older versions
                // install-time grants apply and the save dialog opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    AndPermission.with(this)
                            .requestCode(PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    // The callback is keyed by request code, so only this screen's
                                    // request opens the save dialog.
                                    if (requestCode == PERMISSION_REQUEST_CODE) {
                                        showDialog(AboutUsActivityHome.this);
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, List<String> deniedPermissions) {
                                    // A toast appears only when a permission was denied
                                    // permanently; a plain denial does nothing.
                                    if (AndPermission.hasAlwaysDeniedPermission(AboutUsActivityHome.this, deniedPermissions)) {
                                        ToastUtil.showShort(AboutUsActivityHome.this, "没有相应的权限");
                                    }
                                }
                            }).start();

                } else {
                    showDialog(this);
                }
                break;
            case R.id.share_wechat_btn:
                // The share result is only logged, so the user gets no feedback from this screen.
                ShareUtil.shareWechat("友家聊APP下载", "http://app.vendor.example/zpl.html", "一款为置业顾问打造的聊天工具，依托友家网上售楼部实现与客户一对一的线上营销。", "http://app.vendor.example/public/images/logo_app_zpl.png", new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.e("TG", "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("TG", "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("TG", "分享取消");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The passed activity is both the dialog's context and the context used to save the bitmap.
     */
    private void showDialog(final AboutUsActivityHome imageLookActivity) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(imageLookActivity);
        mBuilder.setTitle("提示");
        mBuilder.setMessage("保存图片到本地");
        mBuilder.setNegativeButton("取消", null);
        mBuilder.setPositiveButton("保存到本地",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface,
                                        int paramInt) {
                        // Requires the QR ImageView to hold a BitmapDrawable; any other drawable
                        // type makes this cast throw ClassCastException.
                        BitmapDrawable bt = (BitmapDrawable) imgQrcode.getDrawable();
                        Bitmap bm = bt.getBitmap();
                        PhotoUtil.saveBitmap(imageLookActivity, bm);
                    }
                });
        mBuilder.create().show();
    }

    private void showLoadNewVersionDialog(String content) {
        LoadNewVersionDialog dialog = new LoadNewVersionDialog(AboutUsActivityHome.this);
        dialog.setOnclickListener(new LoadNewVersionDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                // Without storage permission the download is not started here; it starts in
                // onRequestPermissionsResult once the grant arrives.
                if (ActivityCompat.checkSelfPermission(AboutUsActivityHome.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AboutUsActivityHome.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_WRITE_EXTERNAL_STORAGE);
                } else {
                    // Uses the external storage root when it is mounted and otherwise the app
                    // cache directory. The separator is appended so the handler can add "chat.apk"
                    // to it, for example "/storage/emulated/0" becomes "/storage/emulated/0/".
                    String rootDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : context.getCacheDir().getAbsolutePath();
                    downloadUpdateApkFilePath = rootDir + File.separator;
                    VersionUtil.get().download("http://app.vendor.example/zpim.apk", downloadUpdateApkFilePath, "chat.apk",
                            new VersionUtil.OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(File file) {
                                    // Callbacks are relayed through mHandler so that dialog and
                                    // install work runs on the thread the handler was created on.
                                    Message message = mHandler.obtainMessage();
                                    message.what = 0;
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 11;
                                    // The progress is boxed as an Integer, and case 11 of the
                                    // handler unboxes it.
                                    message.obj = progress;
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 1;
                                    message.obj = e;
                                    mHandler.sendMessage(message);
                                }
                            });
                }
            }

        });
        dialog.show();
        // The text is set after show.
        dialog.setContent(content);
    }

    @Override
    public void getAppVersionSuccess(VersionData data) {

        if (data != null) {
            versionData = data;
        }

        // A null response shows the up-to-date toast instead of an update prompt.
        if (data != null) {
            String versionName = versionData.getRoot().getData().getItem().getAppVersion();
            int localVersionCode = 0;
            try {
                // A result above zero means the server version is newer. If the comparison throws,
                // the value stays 0 and the app is reported as current.
                localVersionCode = StringUtil.checkVersionName(VersionUtil.getVersionName(this), versionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (localVersionCode > 0) {//有新的版本
                // A newer version with an empty note shows neither the dialog nor a toast.
                if (!StringUtil.isEmpty(versionData.getRoot().getData().getItem().getAppVersionNote())) {
                    // Commas in the note become line breaks, so "a,b" is shown on two lines.
                    showLoadNewVersionDialog(versionData.getRoot().getData().getItem().getAppVersionNote().replace(",", "\n"));
                }

            } else {//不用更新
                ToastUtil.showShort(this, "已经是最新版本");
            }


        } else {
            ToastUtil.showShort(this, "已经是最新版本");
        }
    }

    @Override
    public void getAppVersionError(String message) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs only when the download request was granted. grantResults is empty if the request
        // was interrupted, and a denial does nothing.
        if (requestCode == RC_WRITE_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Repeats the download start from onYesOnClick, so the flow continues after the user
            // grants permission.
            String rootDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : context.getCacheDir().getAbsolutePath();
            downloadUpdateApkFilePath = rootDir + File.separator;
            VersionUtil.get().download("http://app.vendor.example/zpim.apk", downloadUpdateApkFilePath, "chat.apk",
                    new VersionUtil.OnDownloadListener() {

                        @Override
                        public void onDownloadSuccess(File file) {
                            Message message = mHandler.obtainMessage();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            Message message = mHandler.obtainMessage();
                            message.what = 11;
                            message.obj = progress;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = e;
                            mHandler.sendMessage(message);
                        }
                    });
        }
    }

    /**
     * The no-argument Handler binds to the thread that creates the activity, so download messages
     * are handled there. Message codes: 0 means success, 1 failure and 11 progress.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    // Rebuilds the path from the stored directory and the same "chat.apk" name
                    // passed to download.
                    File file = new File(downloadUpdateApkFilePath, "chat.apk");
                    // An apk whose signers differ from the installed app is deleted and reported
                    // as a failed download, so no installer is opened.
                    if (!hasSameSignatureAsThisApp(file)) {
                        file.delete();
                        Toast.makeText(AboutUsActivityHome.this, "下载失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        String[] command2 = new String[]{"chmod", "", downloadUpdateApkFilePath};
                        ProcessBuilder builder = new ProcessBuilder(command2);
                        builder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri fileUri = FileProvider.getUriForFile(AboutUsActivityHome.this, "pelvevio.zpchat.fileProvider", file);
                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // On older versions the raw file URI is used along with a new-task flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    startActivity(intent);
                    break;
                case 1:
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(AboutUsActivityHome.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                case 11:
                    // The dialog's listener stops the running download through VersionUtil.
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadDialog(AboutUsActivityHome.this);
                        downloadDialog.setmListener(() -> VersionUtil.get().stopDownload());
                    }
                    if (!downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                    int progress = (Integer) msg.obj;
                    // Progress is shown as a bare number and also set on the bar.
                    downloadDialog.setTvContent("" + progress);
                    downloadDialog.setProgressBar(progress);
                    break;
            }
        }
    };

    /**
     * Returns true only when the archive's signer set equals the installed app's signer set.
     * Comparing as sets ignores order, and a missing or empty set or any exception gives false.
     */
    private boolean hasSameSignatureAsThisApp(File apk) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo archiveInfo = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Signature.equals compares the encoded bytes, so equal certificates match even across
            // different array instances.
            Set<Signature> archiveSignatures = new HashSet<>(Arrays.asList(archiveInfo.signatures));
            Set<Signature> installedSignatures = new HashSet<>(Arrays.asList(installedInfo.signatures));
            return archiveSignatures.equals(installedSignatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null if the package info cannot be read.
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the main thread when a LoginOutEvent is delivered, such as the one sign-out posts,
     * and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        finish();
    }
}
