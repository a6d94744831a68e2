/*
 * Shows one customer's visit details, passed in through Intent extras, and lets the user attach up
 * to three proof images, one per slot, before submitting them. A tap on a slot opens the image
 * picker with that slot's request code, and onActivityResult stores the chosen path under the key
 * "Imgs1", "Imgs2" or "Imgs3" in localImgUrl. Submit sends the local paths to the presenter's
 * postFile. postFileSuccess then pairs the returned URLs with those keys in uploadImgUrl and posts
 * them as JSON together with activityId. postAddVisitDataSuccess finally shows a confirmation
 * dialog that closes the screen.
 */
package pelvevio.zpchat.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.UploadCustomerEnterPresenter;
import pelvevio.zpchat.network.view.mine.UploadCustomerEnterView;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.PhoneUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.SimpleDialog;

public class UploadCustomerEnterActivity extends BaseActivity implements UploadCustomerEnterView, View.OnClickListener {

    private TextView tvUserName, tvUserPhone, tvActivityTitle, tvDate;
    private ImageView imgAddWatermark, imgOpenEnter, imgOther, imgWatermarkDelete, imgOpenDelete, imgOtherDelete;
    /**
     * Distinct request codes, one per image slot, used by onActivityResult to tell which slot a
     * picked image belongs to.
     */
    private static final int TAG_IMAGE1 = 191;
    private static final int TAG_IMAGE2 = 192;
    private static final int TAG_IMAGE3 = 193;

    /**
     * Slot key to server URL. Seeded from the "visit_img" extras in initData and replaced
     * wholesale after each upload; its entries become the JSON fields posted to the server.
     */
    private Map<String, String> uploadImgUrl = new HashMap<>();
    /**
     * Slot key to local file path of an image picked on this screen. Only these paths are uploaded
     * on submit, and the delete icons remove entries from it.
     */
    private Map<String, String> localImgUrl = new HashMap<>();
    private UploadCustomerEnterPresenter mPresenter;
    /**
     * Sent as the "Id" field alongside the image URLs in postFileSuccess.
     */
    private String activityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_customer_enter);

        mPresenter = new UploadCustomerEnterPresenter(this);
        setTitleStr("上传进场凭证");

        // initView must run first, because initData writes into the views it looks up and would
        // otherwise hit null fields.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activity_id");

        String customerName = intent.getStringExtra("user_name");
        tvUserName.setText(customerName);

        String customerPhone = intent.getStringExtra("user_phone");
        tvUserPhone.setText(customerPhone);

        String activityTitle = intent.getStringExtra("activity_title");
        tvActivityTitle.setText(activityTitle);

        String addDate = intent.getStringExtra("add_time");
        tvDate.setText(addDate);

        //附带图片显示
        if (StringUtil.isNotEmpty(intent.getStringExtra("visit_img1"))) {
            // A preloaded image goes only into uploadImgUrl, not localImgUrl, so submit still asks
            // for a picked image even when all three slots show pictures from the extras.
            uploadImgUrl.put("Imgs1", intent.getStringExtra("visit_img1"));
            GlideUtil.loadOfZwt(imgAddWatermark, intent.getStringExtra("visit_img1"));
            imgWatermarkDelete.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(intent.getStringExtra("visit_img2"))) {
            uploadImgUrl.put("Imgs2", intent.getStringExtra("visit_img2"));
            GlideUtil.loadOfZwt(imgOpenEnter, intent.getStringExtra("visit_img2"));
            imgOpenDelete.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(intent.getStringExtra("visit_img3"))) {
            uploadImgUrl.put("Imgs3", intent.getStringExtra("visit_img3"));
            GlideUtil.loadOfZwt(imgOther, intent.getStringExtra("visit_img3"));
            imgOtherDelete.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvActivityTitle = findViewById(R.id.tv_activity_title);
        tvDate = findViewById(R.id.tv_date);

        imgAddWatermark = findViewById(R.id.add_watermark_img);
        imgAddWatermark.setOnClickListener(this);
        imgOpenEnter = findViewById(R.id.open_enter_img);
        imgOpenEnter.setOnClickListener(this);
        imgOther = findViewById(R.id.other_img);
        imgOther.setOnClickListener(this);

        findViewById(R.id.call_phone_tv).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);

        imgWatermarkDelete = findViewById(R.id.img_watermark_delete_iv);
        imgWatermarkDelete.setOnClickListener(this);
        imgOpenDelete = findViewById(R.id.img_open_delete_iv);
        imgOpenDelete.setOnClickListener(this);
        imgOtherDelete = findViewById(R.id.img_other_delete_iv);
        imgOtherDelete.setOnClickListener(this);
    }

    /**
     * Picker settings live on the application-wide imagePicker, so single selection without
     * cropping is set again on every launch; the slot's code comes back as requestCode.
     */
    private void openAlbum(int TAG_IMAGE) {
        ZPApplication.imagePicker.setSelectLimit(1);
        ZPApplication.imagePicker.setCrop(false);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, TAG_IMAGE);
    }

    @Override
    public void postFileSuccess(Response<UploadFileData> response) {
        if (response != null) {
            // Clearing here means only the URLs from this upload are posted, not the ones seeded
            // from the extras.
            this.uploadImgUrl.clear();
            if (response.getContent().getFileMesList().size() > 0) {
                // uploaded files are matched to the image keys in the order they were sent
                Iterator<String> iterator = localImgUrl.keySet().iterator();
                for (int i = 0; i < response.getContent().getFileMesList().size(); i++) {
                    String key = iterator.next();
                    if (response.getContent().getFileMesList().get(i).isState()) {
                        uploadImgUrl.put(key, response.getContent().getFileMesList().get(i).getUrl());
                    }
                }
                // Closes the upload dialog before the second request opens its own.
                dismissPostingDialog();
                // If no file came back successful, nothing is posted and the screen stays as it
                // is.
                if (this.uploadImgUrl.size() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        for (Map.Entry<String, String> entry : this.uploadImgUrl.entrySet()) {
                            jsonObject.put(entry.getKey(), entry.getValue());
                        }
                        jsonObject.put("Id", activityId);
                        // The server's reply arrives in postAddVisitDataSuccess or
                        // postAddVisitDataError, and both of them dismiss the dialog shown on the
                        // next line.
                        mPresenter.postData(jsonObject.toString());
                        showPostingDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                dismissPostingDialog();
            }
        } else {
            dismissPostingDialog();
        }
    }

    @Override
    public void postFileError(String msg) {
        dismissPostingDialog();
        // Only a fixed message is shown here; msg is not displayed.
        ToastUtil.showShort(this,"上传图片失败");
    }

    @Override
    public void postAddVisitDataSuccess(Response response) {
        dismissPostingDialog();
        // The content is cast straight to boolean. True means the visit was accepted; otherwise
        // the server's result text is shown in a toast.
        if ((boolean) response.getContent()) {
            final AlertDialog build = new AlertDialog.Builder(this)
                    .setTitle("提交成功")
                    .setMessage("待工作人员验证核实后会将对应金额的红包转账至该客户的支付宝账号，请通知客户耐心等待（你也可主动联系示例客服要求加急审核）")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        finish();
                    }).create();
            // With back and outside taps disabled, the positive button is the only way out, and it
            // finishes the activity.
            build.setCancelable(false);
            build.setCanceledOnTouchOutside(false);
            build.show();
        } else {
            ToastUtil.showShort(this,response.getResult());
        }
    }

    @Override
    public void postAddVisitDataError(String msg) {
        dismissPostingDialog();
        ToastUtil.showShort(this,msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_watermark_img:
                openAlbum(TAG_IMAGE1);
                break;
            case R.id.open_enter_img:
                openAlbum(TAG_IMAGE2);
                break;
            case R.id.other_img:
                openAlbum(TAG_IMAGE3);
                break;
            case R.id.call_phone_tv:
                // Asks for confirmation before callPhone dials the fixed number.
                SimpleDialog dialog = new SimpleDialog(this, "确认拨打", "拨打客服电话咨询？");
                dialog.setOnclickListener(new SimpleDialog.DialogOnclickListener() {
                    @Override
                    public void onYesOnClick() {
                        PhoneUtil.callPhone(UploadCustomerEnterActivity.this, "555-0100");
                    }
                });
                dialog.show();
                break;
            case R.id.submit_tv:
                // Only images picked on this screen count, so slots filled from the extras alone
                // give the "choose an image" toast.
                if (localImgUrl.size() > 0) {
                    // Paths are copied in the map's iteration order, which postFileSuccess relies
                    // on to match results back to keys.
                    Iterator iterator = localImgUrl.values().iterator();
                    List<String> imgPathList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        imgPathList.add((String) iterator.next());
                    }
                    mPresenter.postFile(imgPathList);
                }else{
                    ToastUtil.showShort(this,"请选择图片上传");
                }
                break;
            case R.id.img_open_delete_iv:
                // Removing the slot's key means the next submit no longer uploads that image;
                // picking again re-adds it.
                imgOpenDelete.setVisibility(View.GONE);
                localImgUrl.remove("Imgs2");
                break;
            case R.id.img_other_delete_iv:
                imgOtherDelete.setVisibility(View.GONE);
                localImgUrl.remove("Imgs3");
                break;
            case R.id.img_watermark_delete_iv:
                imgWatermarkDelete.setVisibility(View.GONE);
                localImgUrl.remove("Imgs1");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When no result Intent comes back, a toast is shown and no slot changes.
        if (data != null) {
            // The picker returns its selection under this key. Only the first item is used, which
            // matches the select limit of 1 set in openAlbum.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Choosing again for the same slot overwrites its previous path under the same
                // key.
                if (requestCode == TAG_IMAGE1) {
                    //显示
                    GlideUtil.loadOfZwt(imgAddWatermark, images.get(0).path);
                    //url赋值
                    localImgUrl.put("Imgs1", images.get(0).path);

                    imgWatermarkDelete.setVisibility(View.VISIBLE);
                } else if (requestCode == TAG_IMAGE2) {
                    GlideUtil.loadOfZwt(imgOpenEnter, images.get(0).path);
                    localImgUrl.put("Imgs2", images.get(0).path);

                    imgOpenDelete.setVisibility(View.VISIBLE);
                } else if (requestCode == TAG_IMAGE3) {
                    GlideUtil.loadOfZwt(imgOther, images.get(0).path);
                    localImgUrl.put("Imgs3", images.get(0).path);

                    imgOtherDelete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }
}
