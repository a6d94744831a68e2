/*
 * Lets the logged-in user replace their avatar. A button press records which source to use and
 * asks for storage and camera permissions, after which the gallery picker or the camera is
 * launched. Either result goes to the system crop activity, which writes a 350 by 350 JPEG to one
 * fixed file; onActivityResult decodes it, shows it, and starts a worker thread that posts it as
 * Base64 JSON. The worker never touches views itself but sends codes to a main-thread Handler that
 * shows a toast and, on success, closes the screen.
 */
package pelvevio.zpchat.activity.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.base.HomeBaseActionbarActivity;
import pelvevio.zpchat.config.Constants;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.evnt.UserHeadImageEvent;
import pelvevio.zpchat.model.PostUserHeadImageResponseInfo;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.PhotoUtil;
import pelvevio.zpchat.util.StringUtil;

public class UploadHeadImageActivityHome extends HomeBaseActionbarActivity {

    /**
     * Tip row that becomes visible only once a cropped image is shown, at the same moment the two
     * source buttons are hidden.
     */
    private LinearLayout cueLl;
    private ImageView my_head_img_show, btn_choose_photo, btn_take_photo;

    /**
     * These request codes keep apart the replies that arrive in onActivityResult; each launched
     * activity uses exactly one of them.
     */
    private final int REQUEST_CODE_ALBUM = 1;// 相册选取头像
    private final int REQUEST_CODE_CAMERA = 2;// 调取相机
    private final int REQUEST_CODE_CROP = 3;// 裁剪图片

    /**
     * 0 means no source chosen yet, 1 the gallery and 2 the camera; both buttons share permission
     * request code 200, so the permission callback reads this value to decide what to launch.
     */
    private int code = 0; // 打开相册或者拍照
    /**
     * Set by toCamera before the camera starts, because the capture reply carries no path and the
     * result handler reopens the file from this value.
     */
    private String photoPath; // 相机返回的文件路径
    private Uri imageUri;     // 待裁剪的图片
    /**
     * One fixed file at the root of external storage: cropPhoto tells the crop activity to write
     * here and the crop result reads it back, so every crop overwrites the previous one.
     */
    private Uri cropPhotoUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "crop.jpg");//裁剪后的文件
    private Bitmap head;

    /**
     * The Handler is created while the activity is constructed on the main thread, so it runs on
     * the main looper and can show toasts and finish the activity on behalf of the upload worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 is upload failure, 1 is success and closes the screen, and 2 is sent by upImg
            // when the reply has no picture URL; other codes are ignored.
            switch (msg.what) {
                case 0:
                    toast("上传头像失败");
                    break;

                case 1:
                    toast("上传头像成功");
                    finish();
                    break;

                case 2:
                    toast("网络超时");
                    break;
            }
        }
    };

    /**
     * NoHttp request queue used only by upImg.
     */
    RequestQueue queue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_head_image);
        initActionbar("修改头像");
        initView();
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    // 初始化基础控件
    private void initView() {
        cueLl = (LinearLayout) fv(R.id.post_head_image_cue_ll);
        my_head_img_show = (ImageView) fv(R.id.my_head_img_show);
        btn_choose_photo = (ImageView) fv(R.id.btn_choose_photo);
        btn_take_photo = (ImageView) fv(R.id.btn_take_photo);

        // The current avatar is loaded only when the cached user has a non-empty photo value;
        // otherwise the layout's default image stays.
        if (StringUtil.isNotEmpty(ZPApplication.getLoginUser().getPhoto())) {
            GlideUtil.loadOfZwt(my_head_img_show, ZPApplication.getLoginUser().getPhoto());
        }

        setOnClickListener(btn_choose_photo);
        setOnClickListener(btn_take_photo);
    }

    /**
     * @param v 【拍照】【从相册】
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // 从相册获取照片
            case R.id.btn_choose_photo:
                // The choice is recorded before asking for permissions, because the permission
                // callback has no other way to know which button was pressed.
                code = 1;
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")
                        .callback(listener)
                        .start();
                break;


            // 使用拍照功能
            case R.id.btn_take_photo:
                code = 2;
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")
                        .callback(listener)
                        .start();
                break;
        }
    }

    private void edit_avatar() {
        // Runs only after permissions were granted; with code still 0 nothing is launched and the
        // user is asked to choose.
        if (code == 1) { // 从相册获取图片
            // ACTION_PICK on the external images collection lets the user choose one image, whose
            // content Uri comes back in the result Intent.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else if (code == 2) {  // 开始拍照，打开相机
            toCamera();
        } else {
            toast("请选择图片");
        }
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermission) {
            if (requestCode == 200) {
                edit_avatar();
            }
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermission) {
            // A denial that the system will no longer prompt for opens a dialog leading to the app
            // settings, using request code 1000; an ordinary denial does nothing, and the user can
            // press the button again.
            if (AndPermission.hasAlwaysDeniedPermission(UploadHeadImageActivityHome.this, deniedPermission)) {
                AndPermission.defaultSettingDialog(UploadHeadImageActivityHome.this, 1000)
                        .show();
            }
        }
    };

    /**
     * 调用系统相机
     */
    private void toCamera() {
        // The name starts with the current time in milliseconds, so a count of 12345 gives
        // 12345avatar.jpg at the external storage root, and each capture gets its own file.
        String fileName = "" + new Date(System.currentTimeMillis()).getTime();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), fileName + "avatar.jpg");
        if (file.exists()) {
            file.mkdir();
        }
        Uri uriForFile;
        // From Android 7.0 a file Uri may not be handed to another app, so the camera gets a
        // FileProvider content Uri with read permission granted; older versions get the plain file
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(getApplicationContext(), "pelvevio.zpchat.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        photoPath = file.getPath();
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 手机回调
     * @param requestCode 请求Code
     * @param resultCode  结果Code
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ALBUM: { // 相册
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the picked image's content Uri, which goes straight to
                    // cropping.
                    imageUri = data.getData();
                    cropPhoto(imageUri); // 裁剪图片
                }
            }
            break;

            case REQUEST_CODE_CAMERA: { // 打开相机
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the file named in toCamera, so the picture is reopened
                    // through photoPath rather than from the reply Intent.
                    File fileByIntent = new File(photoPath);
                    try {
                        Bitmap bitmap = BitmapUtil.fileToBitmap(fileByIntent);
                        int degree = PhotoUtil.readPictureDegree(photoPath);
                        PhotoUtil.rotaingImageView(degree, bitmap);

                        // Crop takes the file's content Uri, not the raw file path (the media
                        // store takes no file paths since Android 10).
                        imageUri = FileProvider.getUriForFile(this, "pelvevio.zpchat.fileProvider", fileByIntent);
                        cropPhoto(imageUri); // 裁剪图片
                    } catch (IOException e) {
                        // An IOException from the steps above skips the crop, leaving the source
                        // buttons in place.
                        e.printStackTrace();
                    }
                }
            }
            break;

            case REQUEST_CODE_CROP: { // 裁剪完成
                // Only the presence of a reply Intent is checked, not the result code; the image
                // itself is read from cropPhotoUri, not from the Intent.
                if (data != null) {
                    try {
                        // The crop activity was told to write to cropPhotoUri, so the output is
                        // read from that fixed file, and the stream is closed even if decoding
                        // throws.
                        InputStream cropIn = getContentResolver().openInputStream(cropPhotoUri);
                        try {
                            head = BitmapFactory.decodeStream(cropIn);
                        } finally {
                            cropIn.close();
                        }
                        my_head_img_show.setImageBitmap(head);
                        // Once an image is shown the source buttons are hidden and the tip row is
                        // shown, so picking again means reopening the screen.
                        btn_choose_photo.setVisibility(View.GONE);
                        btn_take_photo.setVisibility(View.GONE);
                        cueLl.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // 将图片上传
                    if (head != null) {
                        new Thread(new Runnable() {
                            public void run() {
                                postImage(head); // 将头像上传至服务器
                            }
                        }).start();
                    } else {
                        toast("截取图片失败");
                    }

                } else {
                    Log.e("TG", "onActivityResult: " + data);
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 将影像文件的路径转化为Uri
     *
     * @param file 文件
     * @return 返回Uri
     */
    public Uri fileToUri(File file) {
        String filePath = file.getAbsolutePath();

        // Looks up the MediaStore row whose DATA column equals the file's absolute path, selecting
        // only its _ID.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=?",
                new String[] { filePath }, null);
        Uri uri = null;
        // A found row's id is appended to the external images base Uri, so _ID 42 yields that base
        // followed by /42.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // With no matching row, an existing file is registered by inserting its path, and the
            // Uri returned by the insert is used; a missing file leaves the result null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * 将图片上传至服务器
     *
     * @param bm  图片
     */
    private void postImage(Bitmap bm) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(pelvevio.zpchat.config.UrlApi.toServer("https://api.upload.example/api/im/HeadUpload"));
            connection = (HttpURLConnection) url.openConnection();
            // A connect timeout throws and ends in the catch below, which sends code 0.
            connection.setConnectTimeout(5000); // 设置连接超时时间
            connection.setRequestMethod("POST"); // 设置请求方式

            // 设置请求参数
            String content = "{\"id\":\"" + SharePreferenceUtil.getLoginKey(context) + "\",\"head\":\"" + BitmapUtil.bitmapToBase64String(bm) + "\"}";
            // The body built above is one JSON object holding the login key as id and the Base64
            // text of the bitmap as head.
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Length", "" + content.length());
            connection.setDoOutput(true); // 设置允许输出
            OutputStream os = connection.getOutputStream();
            try {
                os.write(content.getBytes());
            } finally {
                os.close();
            }

            // 请求服务器, 如果请求成功，解析返回的JSON数据
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                StringBuffer sb = new StringBuffer();
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        // Lines are joined back with CRLF; Gson ignores the whitespace between
                        // tokens.
                        sb.append(readLine).append("\r\n");
                    }
                } finally {
                    responseReader.close();
                }
                String result = sb.toString();
                PostUserHeadImageResponseInfo responseInfo = new Gson().fromJson(result, PostUserHeadImageResponseInfo.class);
                // On success the main thread is told first, then the returned photo value is saved
                // under key_photo and broadcast as a UserHeadImageEvent; a rejected upload
                // broadcasts an empty value instead.
                if (responseInfo.isSuccess()) {
                    handler.sendEmptyMessage(1);
                    SPHelper.putString(UploadHeadImageActivityHome.this, "key_photo", responseInfo.getContent());
                    HermesEventBus.getDefault().post(new UserHeadImageEvent(responseInfo.getContent()));
                } else {
                    handler.sendEmptyMessage(0);
                    HermesEventBus.getDefault().post(new UserHeadImageEvent(""));
                }
            } else {
                handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Any exception, such as a network error or a malformed reply, is reported to the user
            // as failure through code 0.
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 以表单方式上传头像文件
     * @param filePath 文件的路径
     */
    private void upImg(String filePath) {
        // Sends the login key and the file as form fields named id and head through the NoHttp
        // queue, and reports through the same Handler codes as postImage.
        File file = new File(filePath);
        String url = "https://api.upload.example/api/im/HeadUpload";
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.add("id", SharePreferenceUtil.getLoginKey(context));
        request.add("head", new FileBinary(file, file.getName()));

        queue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {}

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request is reported through code 0; this request's what value is 0.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A response with a code other than 200 sends no message at all.
                if (response.responseCode() == 200) {
                    String data = response.get();
                    String head_url = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getBoolean and getString throw when a key is missing, which jumps to the
                        // catch and leaves head_url empty; a rejected upload shows the server's
                        // Result text.
                        Boolean Success = jsonObject.getBoolean("Success");
                        String Result = jsonObject.getString("Result");
                        if (Success) {
                            head_url = jsonObject.getString("Content");
                        } else {
                            toast(Result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a non-empty Content URL updates the cached user, saves it and refreshes
                    // the application copy before the success message; anything else, including a
                    // parse failure, sends code 2.
                    if (head_url != null && head_url.length() > 0) {
                        User user = ZPApplication.getLoginUser();
                        user.setPhoto(head_url);
                        SharePreferenceUtil.saveCacheUser(context, user);
                        ZPApplication.refreshUser();
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onFinish(int what) {}
        });
    }

    /**
     * 剪切图片
     *
     * @param uri　Uri 路径
     */
    public void cropPhoto(Uri uri) {
        // Asks the system crop activity, by its action string, to crop the given image; the read
        // grant lets it open content Uris such as the camera file's FileProvider Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置裁剪
        intent.putExtra("crop", "true");
        //裁剪宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪图片长宽
        intent.putExtra("outputX", 350);
        intent.putExtra("outputY", 350);

        // The output extra points at cropPhotoUri, which is where the REQUEST_CODE_CROP branch
        // reads the result.
        intent.putExtra("output", cropPhotoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * @param bitmap 图片
     * @return 将裁剪完后的图片添加到SD存储卡
     */
    private String setPicToView(Bitmap bitmap) {
        // Returns null when external storage is not mounted, so callers must handle a null path.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        new File(Constants.SD_IMG_PATH).mkdirs();
        String filePath;
        FileOutputStream fos = null;
        // The name is the local time down to the second in fourteen digits, so two saves within
        // the same second reuse one path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String formatdate = format.format(new Date(System.currentTimeMillis()));
        filePath = Constants.SD_IMG_PATH + "/" + formatdate + ".jpg";

        try {
            fos = new FileOutputStream(filePath);
            // JPEG at quality 100; the stream is flushed and closed in finally whether or not
            // compression succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when writing failed, since the exception is only logged.
        return filePath;
    }

    /**
     * Delivered on the main thread; a logout event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        finish();
    }
}
