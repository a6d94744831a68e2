/*
 * Lets the user write a review of a chosen property, attach up to eight photos and submit it.
 * Photos live in two parallel lists: bitmapList feeds the grid adapter and ends with an "add"
 * placeholder while there is room, and fileList holds the matching paths for upload. With photos,
 * submission has two stages: DpEditPresenter uploads the files, postFileSuccess joins the returned
 * URLs, and only then does postComment send the review JSON. Without photos, postComment runs at
 * once. The property comes back from HouseDpSelectActivity under request code 109 and photos from
 * ImageGridActivity under code 1. A successful submit closes the screen three seconds later
 * through TimeHandler.
 */
package pelvevio.zpchat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.DpEditChoseImgRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.event.MainTabEvent;
import pelvevio.zpchat.model.BitmapInfo;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.DpEditPresenter;
import pelvevio.zpchat.network.view.DpEditView;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.SubmitFailDialog;
import pelvevio.zpchat.widget.dialog.SubmitSuccessDialog;

/**
 * 楼盘点评
 */
public class HouseDpEditActivity extends BaseActivity implements DpEditView {

    @BindView(R.id.dp_edit_et)
    EditText editText;
    @BindView(R.id.dp_edit_text_size_tv)
    TextView textSizeTv;
    @BindView(R.id.dp_edit_submit_tv)
    TextView submitTv;
    @BindView(R.id.dp_edit_img_rv)
    RecyclerView imgRv;

    private DpEditPresenter presenter;

    /**
     * Local paths of the chosen photos. It never holds an entry for the placeholder, so it is one
     * shorter than bitmapList while the placeholder is shown.
     */
    private List<String> fileList;
    private List<BitmapInfo> bitmapList;
    private DpEditChoseImgRvAdapter adapter;
    private boolean isImgFull;
    /**
     * True once eight photos are chosen and the placeholder has been dropped. Removing a photo
     * then re-adds the placeholder and clears this flag.
     */
    private boolean isAddImgHide;
    /**
     * Pipe-joined URLs from the upload, for example "a|b" for two files. Both are set to null when
     * submitting without photos.
     */
    private String smallImgUrlStr;
    private String imgUrlStr;

    private TimeHandler handler;

    /**
     * Message 10 is posted with a 3000 ms delay after a successful submit and closes the activity
     * when it arrives.
     */
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                finish();
            }
        }
    }

    private TextView tvHouseName;
    private TextView tvHousePrice;
    private TextView tvHouseAddress;
    private ImageView imgHouse;
    /**
     * Both come from the property picker's result. postComment refuses to send without houseId.
     */
    private String houseId;
    private String houseTypeCh;

    private SubmitSuccessDialog submitSuccessDialog;
    private SubmitFailDialog submitFailDialog;

    private LinearLayout llSelectHouse;
    private TextView tvSelectHouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_dp_edit);
        ButterKnife.bind(this);
        // Created on the main thread here, so the delayed finish also runs there.
        handler = new TimeHandler();
        presenter = new DpEditPresenter(this);

        submitSuccessDialog = new SubmitSuccessDialog(this);
        submitFailDialog = new SubmitFailDialog(this);

        // initData must run first, because the adapter built in initViews wraps bitmapList and
        // expects the placeholder to be in it already.
        initData();
        initViews();
    }

    private void initData() {
        fileList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        // The placeholder entry. The false flag marks it as not a chosen photo, and new photos are
        // inserted before it, so it stays last.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addto);
        BitmapInfo bi = new BitmapInfo(bitmap, false);
        bitmapList.add(bi);
    }

    private void initViews() {
        imgHouse = (ImageView) findViewById(R.id.house_iv);
        tvHouseName = (TextView) findViewById(R.id.house_name_tv);
        tvHousePrice = (TextView) findViewById(R.id.house_price_tv);
        tvHouseAddress = (TextView) findViewById(R.id.house_address_tv);
        llSelectHouse = (LinearLayout) findViewById(R.id.select_house_ll);
        // Both the card and the prompt text open the picker with code 109, so the user can change
        // the property after choosing one.
        llSelectHouse.setOnClickListener(v -> startActivityForResult(new Intent(this, HouseDpSelectActivity.class),
                109));
        tvSelectHouse = (TextView) findViewById(R.id.select_house_tv);
        tvSelectHouse.setOnClickListener(v -> startActivityForResult(new Intent(this, HouseDpSelectActivity.class),
                109));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trimmed length under 15 shows the half-red background, matching the
                // 15-character rule in the click handler. The counter also uses the trimmed
                // length, so "  abc  " shows "3/200".
                if ((s.toString().trim()).length() < 15) {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_half_red_cor_50);
                } else {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_red_cor_50);
                }

                textSizeTv.setText((s.toString().trim()).length() + "/200");
            }
        });

        adapter = new DpEditChoseImgRvAdapter(bitmapList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last cell while the placeholder is shown opens the album. With
                // three photos the placeholder is at position 3 (size 4 minus 1).
                if (!HouseDpEditActivity.this.isAddImgHide) {
                    if (position == (bitmapList.size() - 1)) {
                        openAlbum();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing at the same position from both lists keeps them aligned. If the grid
                // was full, the placeholder is appended again so photos can be added.
                bitmapList.remove(position);
                fileList.remove(position);
                if (HouseDpEditActivity.this.isAddImgHide) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addto);
                    BitmapInfo bi = new BitmapInfo(bitmap, false);
                    bitmapList.add(bi);
                    HouseDpEditActivity.this.isAddImgHide = false;
                }
                adapter.notifyDataSetChanged();
            }
        });

        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(adapter);
    }

    private void openAlbum() {
        // The limit is the number of free slots out of eight: 8 with only the placeholder, 8 - 3 =
        // 5 with three photos plus the placeholder (size 4), and 0 above eight entries.
        if (bitmapList.size() == 1) {
            ZPApplication.imagePicker.setSelectLimit(8);
        } else if (bitmapList.size() > 8) {
            ZPApplication.imagePicker.setSelectLimit(0);
        } else {
            if (!HouseDpEditActivity.this.isAddImgHide)
                ZPApplication.imagePicker.setSelectLimit(8 - (bitmapList.size() - 1));
        }
        Intent intent = new Intent(HouseDpEditActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the photo picker, whose choices are read from the "extra_result_items" extra.
        if (requestCode == 1) {
            if (data != null){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Each photo is inserted at the front, so the grid shows them in reverse pick
                    // order. Picking p1 then p2 gives [p2, p1, placeholder].
                    for (int i = 0; i < images.size(); i++) {
                        // kept at the same index as its bitmap so both lists stay parallel
                        fileList.add(0, images.get(i).path);
                        Bitmap bitmap = BitmapFactory.decodeFile(images.get(i).path);
                        BitmapInfo bi = new BitmapInfo(bitmap, true);
                        bitmapList.add(0, bi);
                    }
                    // Eight photos plus the placeholder make nine entries, and index 8 is then the
                    // placeholder. It is dropped and flagged so it can be restored when a photo is
                    // removed.
                    if (bitmapList.size() >= 9) {
                        bitmapList.remove(8);
                        isImgFull = true;
                        isAddImgHide = true;
                    } else {
                        isImgFull = false;
                    }

                    adapter.notifyDataSetChanged();
                }
            }else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

        // Code 109 is the property picker. A result with no data leaves the earlier choice
        // untouched.
        if (data != null && requestCode == 109) {
            houseId = data.getStringExtra("house_id");
            houseTypeCh = data.getStringExtra("house_type");

            // In every branch the card replaces the prompt text. Name, address, price and logo are
            // filled in only when all four extras are non-empty; otherwise the card keeps its
            // earlier contents.
            if (StringUtil.isNotEmpty(houseId) && StringUtil.isNotEmpty(houseTypeCh)) {
                if (StringUtil.isNotEmpty(data.getStringExtra("house_price")) &&
                        StringUtil.isNotEmpty(data.getStringExtra("house_address")) &&
                        StringUtil.isNotEmpty(data.getStringExtra("house_name")) &&
                        StringUtil.isNotEmpty(data.getStringExtra("house_logo"))) {
                    tvSelectHouse.setVisibility(View.GONE);
                    llSelectHouse.setVisibility(View.VISIBLE);

                    tvHouseName.setText(data.getStringExtra("house_name"));
                    tvHouseAddress.setText(data.getStringExtra("house_address"));
                    tvHousePrice.setText(data.getStringExtra("house_price"));
                    GlideUtil.loadOfZwt(
                            imgHouse,
                            data.getStringExtra("house_logo")
                    );
                } else {
                    tvSelectHouse.setVisibility(View.GONE);
                    llSelectHouse.setVisibility(View.VISIBLE);
                }
            } else {
                tvSelectHouse.setVisibility(View.GONE);
                llSelectHouse.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.dp_edit_back_iv, R.id.dp_edit_submit_tv, R.id.dp_edit_top_msg_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dp_edit_submit_tv:

                // The same 15-character trimmed minimum as the button background.
                if ((editText.getText().toString().trim()).length() < 15) {
                    ToastUtil.showShort(this, "请输入您对楼盘的评价，不得少于15个字符");
                } else {
                    // With photos, the upload goes first and postFileSuccess continues to
                    // postComment. Without photos, earlier URLs are cleared so they are not sent
                    // again.
                    if (fileList.size() > 0) {
                        presenter.postFile(fileList);
                        showPostingDialog();
                    } else {
                        imgUrlStr = null;
                        smallImgUrlStr = null;
                        showPostingDialog();
                        postComment();
                    }
                }
                break;
            case R.id.dp_edit_back_iv:
                finish();
                break;
            case R.id.dp_edit_top_msg_iv:
                // MainTabEvent(1) is posted before MainActivityHome is opened.
                HermesEventBus.getDefault().post(new MainTabEvent(1));
                startActivity(new Intent(this, MainActivityHome.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(editText);
    }

    private void postComment() {
        // With no property chosen, submission stops with a prompt. A missing type falls back to
        // "楼盘".
        if (StringUtil.isEmpty(houseId)) {
            dismissPostingDialog();
            ToastUtil.showShort(this, "请选择楼盘");
            return;
        }

        if (StringUtil.isEmpty(houseTypeCh)) {
            houseTypeCh = "楼盘";
        }

        // Every review is sent with ReplyID 0, state 0 and pltype 2. The content is trimmed, as in
        // the length check.
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("ReplyID", 0);
            jobj.put("state", 0);
            jobj.put("plContent", editText.getText().toString().trim());
            jobj.put("hId", houseId);
            jobj.put("type", houseTypeCh);
            jobj.put("pltype", 2);
            jobj.put("ImgURL", imgUrlStr);
            jobj.put("SmallImgUrl", smallImgUrlStr);

            presenter.postAddComment(jobj.toString());
            showPostingDialog();
        } catch (JSONException e) {
            // If building the JSON fails, the user sees a toast and nothing is sent.
            e.printStackTrace();
            ToastUtil.showShort(this, "JSONException");
        }
    }

    @Override
    public void postFileSuccess(Response<UploadFileData> response) {
        if (response != null) {
            // Only entries whose state is true contribute. The first such entry starts the strings
            // and later ones are appended after "|", so two uploads give "u1|u2" and "s1|s2".
            if (response.getContent().getFileMesList().size() > 0) {
                imgUrlStr = null;
                smallImgUrlStr = null;
                for (int i = 0; i < response.getContent().getFileMesList().size(); i++) {
                    UploadFileData.FileMesListBean fileMesListBean = response.getContent().getFileMesList().get(i);

                    if (fileMesListBean.isState()) {
                        if (imgUrlStr == null) {
                            imgUrlStr = fileMesListBean.getUrl();
                            smallImgUrlStr = fileMesListBean.getSurl();
                        } else {
                            imgUrlStr = imgUrlStr + "|" + fileMesListBean.getUrl();
                            smallImgUrlStr = smallImgUrlStr + "|" +
                                    fileMesListBean.getSurl();
                        }
                    }
                }

                postComment();
            } else {
                // An empty file list or a null response closes the progress dialog without sending
                // the review.
                dismissPostingDialog();
            }
        } else {
            dismissPostingDialog();
        }
    }

    @Override
    public void postFileError(String error) {
        // An upload failure ends the submission, so the review is not sent without its photos.
        dismissPostingDialog();
        ToastUtil.showShort(this, "上传图片失败");
    }

    @Override
    public void postAddCommentSuccess(Response response) {
        dismissPostingDialog();

        // On success the dialog shows and the activity finishes 3 seconds later. Otherwise the
        // fail dialog shows and the user can submit again.
        if (response.isSuccess()) {
            submitSuccessDialog.show();
            handler.sendEmptyMessageDelayed(10, 3000);
        } else {
            submitFailDialog.show();
        }
    }

    @Override
    public void postAddCommentError(String error) {
        // A request error shows the same fail dialog as a rejected response.
        dismissPostingDialog();
        submitFailDialog.show();
    }
}
