/*
 * Lets a user publish a video post: a picked local video arrives through an EditVideoEvent, a
 * bound house is chosen from a paged, searchable full-screen dialog, the video is uploaded through
 * TXUGCPublish with a signature computed at selection time, and a JSON news record is then
 * submitted through EditVideoNewsPresenter. Submit either uploads first and posts from
 * onPublishComplete, or posts at once when a remote video id and URL are already known, as when an
 * existing item arrives in the "bean" extra. A thumbnail taken from the add-video image is sent as
 * Base64 alongside the upload, and its returned URL becomes CoverUrl if it is known by the time
 * the post is built. pageIndex, houseList and bindHouseBeanList are shared between the house
 * dialog and the presenter callbacks.
 */
package pelvevio.zpchat.activity.news;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import iknow.android.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.bravobit.ffmpeg.FFmpeg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.activity.news.news.android.features.select.VideoSelectActivity;
import pelvevio.zpchat.activity.news.news.videoupload.TXSignature;
import pelvevio.zpchat.activity.news.news.videoupload.TXUGCPublish;
import pelvevio.zpchat.activity.news.news.videoupload.TXUGCPublishTypeDef;
import pelvevio.zpchat.adapter.TvRvAdapter;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.evnt.EditVideoEvent;
import pelvevio.zpchat.evnt.HomeUpdateEvent;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.file.Base64FileData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.news.EditVideoNewsPresenter;
import pelvevio.zpchat.network.view.news.EditVideoNewsView;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * The activity is both the presenter's view and the upload listener, so network results and upload
 * progress all come back through the override methods below.
 */
public class EditVideoNewsActivity extends BaseDialogActivity implements View.OnClickListener, EditVideoNewsView, TXUGCPublishTypeDef.ITXVideoPublishListener {
    private static final String TAG = EditVideoNewsActivity.class.getName();

    private TvRvAdapter bindHouseAdapter;
    private EditVideoNewsPresenter mPresenter;
    private TextView tvActionBarTitle;
    private TextView tvNum;
    private EditText editText;
    private TextView tvHouse;
    private TextView tvSumbit;
    private ImageView imgAddVideo;

    /**
     * houseList holds display names index-aligned with bindHouseBeanList; item clicks read the
     * same position from both, so they are always appended together.
     */
    private List<String> houseList = new ArrayList<>();
    private List<BindHouseData.ModelListBean> bindHouseBeanList = new ArrayList<>();

    /**
     * Total count reported by the server, compared with houseList's size to decide whether more
     * pages can load.
     */
    private int totalSize;
    /**
     * Pages are 1-based; resetting to 1 makes getBindHousesSuccess clear both lists instead of
     * appending.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    //腾讯云上传视频
    private static final int REQUEST_VIDEO_TAG = 417;
    /**
     * Local path of the chosen video; postVideo refuses to upload while it is empty.
     */
    private String mVideoPath = "";
    /**
     * When both the remote URL and id are non-empty, submit skips the upload and posts directly.
     */
    private String mVideoRemoteUrl = "";
    private TXUGCPublish mVideoPublish = null;
    private String mSignature = "";
    private String mVideoRemoteId = "";
    private ProgressDialog horizontalProgressDialog;

    /**
     * Zero means no house chosen: postVideo rejects it and postNewsData leaves the house fields
     * out.
     */
    private int houseId;
    private String houseName;
    private String houseType;
    private String mVideoPreviewUrl = "";

    /**
     * Sent as PassId with every post.
     */
    private int mPassId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_news);

        // The support check only logs; the activity carries on even on an unsupported CPU.
        FFmpeg ffmpeg = FFmpeg.getInstance(this);

        if (!ffmpeg.isSupported()) {
            Log.e("ZApplication", "Android cpu arch not supported!");
        }

        BaseUtils.init(this);

        mPresenter = new EditVideoNewsPresenter(this);

        // initView must run first because initData and initIntentData use the views it finds.
        initView();
        initData();
        initIntentData();

        mPassId = SPHelper.getInt(this, "key_pass_id");
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // A missing bean means a new post, and all fields keep their empty defaults.
        PersonalNewsData.DataListBean bean = (PersonalNewsData.DataListBean) intent.getSerializableExtra("bean");

        if (bean == null) {
            return;
        }

        // Only an item with a media URL is treated as an already uploaded video: the picker and
        // house controls are hidden, and the house, media and cover values come from the bean.
        mVideoRemoteUrl = StringUtil.isNotEmpty(bean.getMediaUrl()) ? bean.getMediaUrl() : "";

        if(StringUtil.isNotEmpty(mVideoRemoteUrl)){
            findViewById(R.id.text1).setVisibility(View.GONE);
            findViewById(R.id.hint_tv).setVisibility(View.GONE);
            imgAddVideo.setVisibility(View.GONE);
            tvHouse.setVisibility(View.GONE);
            mVideoRemoteId = StringUtil.isNotEmpty(bean.getMediaId()) ? bean.getMediaId() : "";
            houseId = bean.getHouseId();
            houseName = StringUtil.isNotEmpty(bean.getHouseName()) ? bean.getHouseName() : "";
            houseType = StringUtil.isNotEmpty(bean.getHouseType()) ? bean.getHouseType() : "";
            mVideoPreviewUrl = StringUtil.isNotEmpty(bean.getCoverUrl()) ? bean.getCoverUrl() : "";
            // The old title is shown only as a hint, so the field itself starts empty;
            // postNewsData refuses it while blank and otherwise sends what is typed.
            editText.setHint(StringUtil.isNotEmpty(bean.getNewsTitle()) ? bean.getNewsTitle() : "");
        }
    }

    private void initData() {
        tvActionBarTitle.setText("发布动态");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 5000, e.g. 12 characters gives "12/5000"; no
                // limit is enforced here.
                tvNum.setText(editText.getText().length() + "/5000");
            }
        });
    }

    private void initView() {
        tvActionBarTitle = findViewById(R.id.action_bar_title_tv);
        editText = findViewById(R.id.edit_text);
        tvNum = findViewById(R.id.num_tv);
        tvHouse = findViewById(R.id.house_tv);
        tvHouse.setOnClickListener(this);
        tvSumbit = findViewById(R.id.submit_tv);
        tvSumbit.setOnClickListener(this);
        imgAddVideo = findViewById(R.id.add_video_img);
        imgAddVideo.setOnClickListener(this);
        findViewById(R.id.action_bar_back_iv).setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_video_img://添加视频
                // The chosen video comes back through onMessageEvent, not an activity result.
                startActivity(new Intent(this, VideoSelectActivity.class));
                break;
            case R.id.house_tv://选择所属房源
                // Restarting at page 1 makes the response replace the old list before the dialog
                // shows it.
                pageIndex = 1;
                mPresenter.getBindHouses(pageIndex, pageSize, "");
                KeyboardUtil.hideKeyboard(editText);
                showHouseFullDialog();
                break;
            case R.id.submit_tv://提交动态
                // Upload only when neither remote value exists; if just one is set, postNewsData
                // finds the other empty and falls back to postVideo.
                if (StringUtil.isEmpty(mVideoRemoteUrl) && StringUtil.isEmpty(mVideoRemoteId)) {
                    postVideo();
                } else {
                    postNewsData(mVideoRemoteId, mVideoRemoteUrl);
                }
                break;
        }
    }

    private void postVideo() {

        // Checks run in order video, text, house, and stop at the first failure with a toast.
        if (StringUtil.isEmpty(mVideoPath)) {
            ToastUtil.showShort(this, "请选择要上传的视频");
            return;
        }

        // Only blank or whitespace-only text is rejected here.
        if (StringUtil.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入不少于5个字的动态内容");
            return;
        }

        if (houseId <= 0) {
            ToastUtil.showShort(this, "请选择所属房源");
            return;
        }

        // The dialog is built once and reused; its cancel button relies on mVideoPublish, which is
        // created below before any upload can start.
        if (horizontalProgressDialog == null) {
            horizontalProgressDialog = new ProgressDialog(this);
            horizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            horizontalProgressDialog.setMessage("上传视频中");
            horizontalProgressDialog.setCancelable(false);
            horizontalProgressDialog.setMax(100);
            horizontalProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消操作", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mVideoPublish.canclePublish();
                }
            });
        }
        horizontalProgressDialog.show();

        // The publisher is created once, with this activity as listener for progress and
        // completion.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(this.getApplicationContext(), "independence_android");

            mVideoPublish.setAppId(0);
            mVideoPublish.setListener(this);
        }

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = mSignature;
        param.videoPath = mVideoPath;
        // A non-zero return means the upload did not start; success is reported later through
        // onPublishProgress and onPublishComplete.
        int videoResult = mVideoPublish.publishVideo(param);

        if (videoResult != 0) {
            ToastUtil.showLong(this, "视频上传失败，错误识别码" + videoResult);
            horizontalProgressDialog.dismiss();
            return;
        }

        // The cover is whatever the image view currently shows, normally the Glide thumbnail of
        // the picked video.
        Bitmap bmp = BitmapUtil.getImageViewBitmap(imgAddVideo);

        if (bmp != null) {
            String srcBase64String = BitmapUtil.bitmapToBase64String(bmp);
            String destBase64String;

            // The data-URI prefix is added unless the string already starts with "data:", e.g.
            // "iVBOR..." becomes "data:image/png;base64,iVBOR...".
            if (!srcBase64String.startsWith("data:")) {
                destBase64String = "data:image/png;base64," + srcBase64String;
            } else {
                destBase64String = srcBase64String;
            }

            try {
                JSONObject paramBase64 = new JSONObject();
                paramBase64.put("base64Str", destBase64String);
                paramBase64.put("Savepath", "");

                mPresenter.postBase64(paramBase64.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new dialog and adapter over the same houseList are made on each open, and bindHouseAdapter
     * is replaced so later responses refresh the newest dialog.
     */
    public void showHouseFullDialog() {//显示房源列表
        final Dialog dialog = new Dialog(this, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_search_bind_house);

        RecyclerView contentRv = dialog.findViewById(R.id.recycler_content);
        ImageView closeImg = dialog.findViewById(R.id.img_dialog_fullscreen_close);
        TextView titleTv = dialog.findViewById(R.id.title_tv);
        // This local editText is the dialog's search box and shadows the post text field inside
        // this method.
        EditText editText = dialog.findViewById(R.id.search_et);
        titleTv.setText("选择楼盘");

        closeImg.setOnClickListener(v -> dialog.dismiss());

        bindHouseAdapter = new TvRvAdapter(houseList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));

        bindHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes both aligned lists, so the label and the stored house
                // fields always describe the same entry.
                tvHouse.setText(houseList.get(position));
                houseName = bindHouseBeanList.get(position).getHousename();
                houseId = bindHouseBeanList.get(position).getHouseid();
                houseType = bindHouseBeanList.get(position).getHousetype();
                dialog.dismiss();
            }
        });

        bindHouseAdapter.setEmptyView(R.layout.rv_empty_view, contentRv);
        contentRv.setAdapter(bindHouseAdapter);
        bindHouseAdapter.setEnableLoadMore(true);
        // Load-more increments pageIndex before the request and uses the current search text, so
        // the response is appended.
        bindHouseAdapter.setOnLoadMoreListener(() -> mPresenter.getBindHouses(++pageIndex, pageSize, editText.getText().toString().trim()), contentRv);
        bindHouseAdapter.disableLoadMoreIfNotFullPage();

        editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            // A search action restarts at page 1 with the trimmed keyword.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                mPresenter.getBindHouses(pageIndex, pageSize, editText.getText().toString().trim());

                return true;
            }
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered list after 50 ms, checking again that it
                // is still empty so a quick new keystroke skips the reload.
                if (s.length() == 0) {
                    ZPApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (s.length() == 0) {
                                pageIndex = 1;
                                mPresenter.getBindHouses(pageIndex, pageSize, "");
                            }
                        }
                    }, 50);
                }
            }
        });

        dialog.show();
    }

    @Override
    public void getBindHousesSuccess(Response<BindHouseData> response) {
        // Page 1 replaces the lists; later pages append to them.
        if (pageIndex == 1) {
            houseList.clear();
            bindHouseBeanList.clear();
        }

        totalSize = response.getContent().getTotalCount();

        // A null or empty page leaves the lists as they are but still updates the load-more state
        // below.
        if (response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0) {
            bindHouseBeanList.addAll(response.getContent().getModelList());

            for (int i = 0; i < response.getContent().getModelList().size(); i++) {
                houseList.add(response.getContent().getModelList().get(i).getHousename());
            }

            if (bindHouseAdapter != null) {
                bindHouseAdapter.notifyDataSetChanged();
            }
        }

        if (bindHouseAdapter != null) {
            // With totalSize 45 and pageSize 20, page 2 leaves 40 items and load-more stays open,
            // while page 3 reaches 45 and ends it; a total of 0 never ends it here.
            if (totalSize > 0 && houseList.size() >= totalSize) {
                bindHouseAdapter.loadMoreEnd();
            } else {
                bindHouseAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getBindHousesError(String error) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (bindHouseAdapter != null) {
            // Even on error, load-more ends if everything is already loaded; otherwise it is
            // marked failed so the user can retry.
            if (totalSize > 0 && houseList.size() >= totalSize) {
                bindHouseAdapter.loadMoreEnd();
            } else {
                bindHouseAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void postPersonalNewsSuccess(Response response) {

        // HomeUpdateEvent(2) goes out at once and again when the user confirms the dialog before
        // the activity closes.
        HermesEventBus.getDefault().post(new HomeUpdateEvent(2));

        dismissPostingDialog();

        new AlertDialog.Builder(this)
                .setTitle("提交成功")
                .setMessage("发布视频动态需平台人员审核，审核通过后即可出现在您发布的动态中")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HomeUpdateEvent event = new HomeUpdateEvent(2);
                        HermesEventBus.getDefault().post(event);
                        finish();
                    }
                }).show();
    }

    @Override
    public void postPersonalNewsError(String error) {
        dismissPostingDialog();

        ToastUtil.showLong(this, error);
    }

    @Override
    public void postBase64Success(Response<Base64FileData> response) {
        // An empty response keeps the previous cover URL, such as one taken from the bean.
        if (response.getContent() != null && StringUtil.isNotEmpty(response.getContent().getUrl())) {
            mVideoPreviewUrl = response.getContent().getUrl();
        }
    }

    @Override
    public void postBase64Error(String error) {
        // Clearing the URL makes postNewsData leave CoverUrl out.
        mVideoPreviewUrl = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditVideoEvent event) {
        // Only type 3 is handled; clearing the remote id makes the next submit go through
        // postVideo even if a remote URL was loaded.
        if (event.getType() == 3) {//视频路径
            mVideoRemoteId = "";
            if (StringUtil.isNotEmpty(event.getVideoPath())) {
                mVideoPath = event.getVideoPath();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.addto)
                        .error(R.drawable.addto);
                Glide.with(this).load(mVideoPath).apply(options).into(imgAddVideo);
                // A fresh signature is made for each chosen video, and postVideo passes it to the
                // publisher.
                createSignature();
            }
        }
    }

    //创建签名
    private void createSignature() {
        // The signature is built from the credentials, current time, a random value and a validity
        // window.
        TXSignature signer = new TXSignature();
        signer.setSecretId("YOUR_SECRET_ID");
        //计算签名用的加密密钥
        signer.setSecretKey("YOUR_SECRET_KEY");
        signer.setVodSubAppId(0);
        //当前UNIX时间戳
        signer.setCurrentTime(System.currentTimeMillis() / 1000);
        // A random value in [0, Integer.MAX_VALUE).
        signer.setRandom(new Random().nextInt(java.lang.Integer.MAX_VALUE));
        //签名有效期：600秒
        signer.setSignValidDuration(600);
        // On failure mSignature keeps its previous value, empty at first, and postVideo still uses
        // it.
        try {
            mSignature = signer.getUploadSignature();
        } catch (Exception e) {
            System.out.print("获取签名失败");
            e.printStackTrace();
        }
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Percentage is computed in long arithmetic, e.g. 3,000,000 of 12,000,000 bytes gives
        // 300,000,000 / 12,000,000 = 25.
        horizontalProgressDialog.setProgress((int) ((uploadBytes * 100) / totalBytes));
    }

    @Override
    public void onPublishComplete(final TXUGCPublishTypeDef.TXPublishResult result) {
        // Dismissing and acting on the result are delayed 300 ms on the application handler.
        ZPApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 视频发布完成
                horizontalProgressDialog.dismiss();
                // Posting needs a zero retCode plus both the video id and URL; otherwise descMsg
                // is shown and the remote fields stay unchanged, so the next submit uploads again.
                if (result.retCode == 0 && StringUtil.isNotEmpty(result.videoId) && StringUtil.isNotEmpty(result.videoURL)) {
                    postNewsData(result.videoId, result.videoURL);
                } else {
                    ToastUtil.showLong(EditVideoNewsActivity.this, result.descMsg);
                }
            }
        }, 300);
    }

    private void postNewsData(String videoId, String videoUrl) {

        // Storing the values first means a retry after a failed post skips the upload.
        mVideoRemoteUrl = videoUrl;
        mVideoRemoteId = videoId;

        if (StringUtil.isEmpty(mVideoRemoteUrl) || StringUtil.isEmpty(mVideoRemoteId)) {
            postVideo();
        } else {
            if (StringUtil.isEmpty(editText.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入不少于5个字的动态内容");
                return;
            }
            JSONObject param = new JSONObject();
            try {
                param.put("PassId", mPassId);
                param.put("WebSiteId", ZPApplication.websiteId);
                // The same text is sent as both title and content.
                param.put("NewsTitle", editText.getText().toString());
                param.put("NewsContent", editText.getText().toString());
                param.put("IsShow", 1);
                param.put("SourceType", 1);
                param.put("NewsTag", "");

                // House fields are sent only when a house is set, either picked in the dialog or
                // taken from the bean.
                if (houseId > 0) {
                    param.put("HouseId", houseId);
                    param.put("HouseName", houseName);
                    param.put("HouseType", houseType);
                }

                param.put("MediaId", mVideoRemoteId);
                param.put("MediaUrl", mVideoRemoteUrl);

                if (StringUtil.isNotEmpty(mVideoPreviewUrl)) {
                    param.put("CoverUrl", mVideoPreviewUrl);
                }

                mPresenter.postPersonalNews(param.toString());
                // The posting dialog is closed in both postPersonalNewsSuccess and
                // postPersonalNewsError.
                showPostingDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
