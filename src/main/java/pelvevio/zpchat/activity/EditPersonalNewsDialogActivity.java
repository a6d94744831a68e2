/*
 * Lets the user write or edit a personal news post with text, up to eight images, an optional
 * class and tag, and a required house, then submits it through EditPersonalNewsPresenter, which
 * answers through the EditPersonalNewsView callbacks below. bitmapList and fileList are kept
 * index-aligned, and bitmapList holds one extra add-image tile at the end while fewer than eight
 * images are chosen. Submitting first uploads any local image paths; postFileSuccess then merges
 * the returned URLs with the remote ones already held and calls postPersonalNews. House choices
 * come from a paged search dialog whose page counter is shared with the load callbacks.
 */
package pelvevio.zpchat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import pelvevio.zpchat.adapter.ChoseImgRvAdapter;
import pelvevio.zpchat.adapter.TvRvAdapter;
import pelvevio.zpchat.evnt.HomeUpdateEvent;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.BitmapInfo;
import pelvevio.zpchat.model.PersonalNewsClassBean;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.PersonalNewsTagBean;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.EditPersonalNewsPresenter;
import pelvevio.zpchat.network.view.EditPersonalNewsView;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * A post passed in the intent switches the screen from creating to editing, because newsId then
 * becomes non-zero and is sent with the post.
 */
public class EditPersonalNewsDialogActivity extends BaseDialogActivity implements EditPersonalNewsView {
    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.house_tv)
    TextView houseTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.bottom_view)
    View bottomView;
    /**
     * Created in onCreate with this activity as its view; every network request here goes through
     * it, and each answer arrives in one of the overridden callbacks.
     */
    private EditPersonalNewsPresenter presenter;

    /**
     * Display strings for the popups and the house dialog; classNameList and houseList run
     * parallel to classBeanList and bindHouseBeanList, so a clicked position indexes both.
     */
    private List<String> classNameList, tagList, houseList;
    private List<PersonalNewsClassBean> classBeanList;
    /**
     * Image sources, index-aligned with the real images in bitmapList: local paths from the picker
     * or remote URLs of an edited post; entries containing http are treated as already uploaded.
     */
    private List<String> fileList;
    private ChoseImgRvAdapter imgAdapter;
    /**
     * Grid items: the chosen images, followed by one add-image tile built with the false flag
     * while fewer than eight images are chosen.
     */
    private List<BitmapInfo> bitmapList;

    /**
     * These stay zero unless set: newsId and passId come from an edited post, classId from the
     * class popup; postPersonalNews sends NewsId and ClassId only when they are positive.
     */
    private int newsId, passId, classId;
    private List<BindHouseData.ModelListBean> bindHouseBeanList;
    /**
     * Must be positive before submit goes ahead; it is set from an edited post or from a house
     * pick.
     */
    private int houseId;
    private String houseName, houseType;

    private List<String> imgUrlList;
    /**
     * isAddImgHide is true while eight images fill the grid and the add tile is absent; album
     * clicks are then ignored, and a delete brings the tile back.
     */
    private boolean isImgFull, isAddImgHide;

    /**
     * Passed to showChoosePopupWindow to tell it which field a picked row updates.
     */
    private final int ChooseType_Class = 1;
    private final int ChooseType_Tag = 2;
    private final int ChooseType_House = 3;

    /**
     * Current page of the house search; load-more increments it before requesting, and a failed
     * load steps it back so the same page can be asked for again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TvRvAdapter bindHouseAdapter;
    /**
     * Total house count from the last reply; once houseList holds that many, load-more is ended.
     */
    private int totalSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_news);
        ButterKnife.bind(this);
        presenter = new EditPersonalNewsPresenter(this);
        classNameList = new ArrayList<>();
        classBeanList = new ArrayList<>();
        tagList = new ArrayList<>();
        houseList = new ArrayList<>();
        fileList = new ArrayList<>();
        bindHouseBeanList = new ArrayList<>();

        imgUrlList = new ArrayList<>();
        bitmapList = new ArrayList<>();

        // Runs before the adapter is built, so prefilled images and the add tile are already in
        // bitmapList when the grid first binds.
        initOldDataAndUpdateUi();

        actionBarTitleTv.setText("发布动态");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 1500; initOldDataAndUpdateUi sets the same text
                // for prefilled content.
                numTv.setText(editText.getText().length() + "/1500");
            }
        });

        imgAdapter = new ChoseImgRvAdapter(bitmapList);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择相册是最后一个子项
                if (!isAddImgHide) {
                    // The add tile is always last while it is shown, so only the last position
                    // opens the picker, and taps on images do nothing.
                    if (position == bitmapList.size() - 1)
                        openAlbum();
                }
            }
        });

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the same index from both lists keeps them aligned; this relies on the
                // position being a real image, because fileList has no entry for the add tile.
                bitmapList.remove(position);
                fileList.remove(position);
                // With eight images the add tile was absent; one removal frees a slot, so the tile
                // is appended at the end again.
                if (isAddImgHide) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addto);
                    bitmapList.add(new BitmapInfo(bitmap, false));
                    isAddImgHide = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageRv.setAdapter(imgAdapter);

        // Class and tag lists load in the background; until they arrive, class and tag taps do
        // nothing because those lists are empty.
        presenter.getPersonalNewsClass(ZPApplication.websiteId);
        presenter.getPersonalNewsTag();
    }

    /**
     * Builds a new fullscreen dialog on every call and replaces bindHouseAdapter, so
     * getBindHousesSuccess notifies the dialog that is open; the adapter reads houseList directly.
     */
    public void showHouseFullDialog() {
        Dialog houseDialog = new Dialog(this, R.style.DialogFullscreen);
        houseDialog.setContentView(R.layout.dialog_search_bind_house);
        RecyclerView recyclerView = houseDialog.findViewById(R.id.recycler_content);
        ImageView closeIv = houseDialog.findViewById(R.id.img_dialog_fullscreen_close);
        TextView titleTv = houseDialog.findViewById(R.id.title_tv);
        EditText searchEt = houseDialog.findViewById(R.id.search_et);
        titleTv.setText("选择楼盘");

        closeIv.setOnClickListener(v -> houseDialog.dismiss());
        bindHouseAdapter = new TvRvAdapter(houseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // houseList and bindHouseBeanList grow together in getBindHousesSuccess, so the
                // same position gives both the label and its house id, name and type.
                houseTv.setText(houseList.get(position));
                houseName = bindHouseBeanList.get(position).getHousename();
                houseId = bindHouseBeanList.get(position).getHouseid();
                houseType = bindHouseBeanList.get(position).getHousetype();
                houseDialog.dismiss();
            }
        });
        bindHouseAdapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        recyclerView.setAdapter(bindHouseAdapter);
        bindHouseAdapter.setEnableLoadMore(true);
        // Pre-increments pageIndex, so after page 1 the next request asks for page 2 with the
        // current search text.
        bindHouseAdapter.setOnLoadMoreListener(() ->
                presenter.getBindHouses(++pageIndex, pageSize, searchEt.getText().toString().trim()), recyclerView);
        bindHouseAdapter.disableLoadMoreIfNotFullPage();
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action restarts from page 1; getBindHousesSuccess then clears
            // the old results because pageIndex is 1.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                presenter.getBindHouses(pageIndex, pageSize, searchEt.getText().toString().trim());
                return true;
            }
            return false;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    // Clearing the box reloads the unfiltered first page after 50 ms; the runnable
                    // re-reads the live Editable, so no request is sent if the user typed again in
                    // that time.
                    ZPApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (s.length() == 0) {
                                pageIndex = 1;
                                presenter.getBindHouses(pageIndex, pageSize, "");
                            }
                        }
                    }, 50);
                }
            }
        });

        houseDialog.show();
    }


    private void initOldDataAndUpdateUi() {
        // The bean extra is present only when editing; without it every field stays empty and only
        // the add tile is shown.
        PersonalNewsData.DataListBean newsBean = (PersonalNewsData.DataListBean) getIntent().getSerializableExtra("bean");
        if (newsBean != null) {
            passId = newsBean.getPassId();
            newsId = newsBean.getNewsId();

            editText.setText(newsBean.getNewsContent());
            numTv.setText(editText.getText().length() + "/1500");
            if (!StringUtil.isEmpty(newsBean.getNewsTag())) {
                tagTv.setText(newsBean.getNewsTag());
            }
            if (!StringUtil.isEmpty(newsBean.getHouseName())) {
                houseTv.setText(newsBean.getHouseName());
                houseId = newsBean.getHouseId();
                houseName = newsBean.getHouseName();
                houseType = newsBean.getHouseType();
            }
            if (!StringUtil.isEmpty(newsBean.getNewsImgs())) {
                List<String> imageList = new ArrayList<>();
                // NewsImgs holds comma-separated URLs; each becomes a tile with a null bitmap and
                // its URL set, plus a matching fileList entry, so the two lists are aligned from
                // the start.
                String[] images = newsBean.getNewsImgs().split(",");
                if (images.length > 0) {
                    for (int i = 0; i < images.length; i++) {
                        imageList.add(images[i]);
                        BitmapInfo bitmapInfo = new BitmapInfo(null, true);
                        bitmapInfo.setImageUrl(images[i]);
                        bitmapList.add(bitmapInfo);
                        fileList.add(images[i]);
                    }
                }
            }
        }
        // With eight prefilled images there is no room, so the add tile is left out and
        // isAddImgHide is set; otherwise the tile goes last.
        if (bitmapList.size() < 8) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addto);
            bitmapList.add(new BitmapInfo(bitmap, false));
        } else {
            isAddImgHide = true;
        }
    }

    //打开相册
    private void openAlbum() {
        // The limit is the room left, and bitmapList counts the add tile: with 3 images the size
        // is 4 and the limit is 8 - (4 - 1) = 5; a size of 1 means no images yet.
        if (bitmapList.size() == 1) ZPApplication.imagePicker.setSelectLimit(8);
        else if (bitmapList.size() <= 8) {
            if (!isAddImgHide) ZPApplication.imagePicker.setSelectLimit(8 - (bitmapList.size() - 1));
        } else ZPApplication.imagePicker.setSelectLimit(0);
        Intent intent = new Intent(this, ImageGridActivity.class);//做法和系统的startActivity()相同，增加了一个请求码
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openAlbum; the picked items arrive under the picker's
        // extra_result_items key.
        if (data != null && requestCode == 1) {
            //获取选择的图片的数据
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {   //添加原始路径，与图片顺序保持一致
                    // Each picked item is inserted at index 0 of both lists, which keeps them
                    // aligned and keeps the add tile last; the picked images end up in reverse
                    // pick order.
                    fileList.add(0, images.get(i).path);
                    //显示图片的设置
                    Bitmap bitmap = BitmapFactory.decodeFile(images.get(i).path);
                    //在第0个位置一直添加图片
                    bitmapList.add(0, new BitmapInfo(bitmap, true));
                }
                // openAlbum caps the real images at eight, so a size of 9 means eight images plus
                // the add tile at index 8, which is dropped; for example, 5 images plus the tile
                // is 6, and picking 3 gives 9.
                if (bitmapList.size() >= 9) {   //图片已满，隐藏addImg
                    bitmapList.remove(8);
                    isImgFull = true;
                    isAddImgHide = true;
                } else {
                    isImgFull = false;
                }
                imgAdapter.notifyDataSetChanged();
            }
        } else Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.action_bar_back_iv, R.id.class_tv, R.id.tag_tv, R.id.house_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.class_tv:
                // The list stays empty until getPersonalNewsClassSuccess fills it, so taps before
                // then, or after an empty reply, are ignored; the tag case works the same way.
                if (classNameList != null && classNameList.size() > 0) {
                    KeyboardUtil.hideKeyboard(editText);
                    showChoosePopupWindow(classNameList, ChooseType_Class);
                }
                break;
            case R.id.tag_tv:
                if (tagList != null && tagList.size() > 0) {
                    KeyboardUtil.hideKeyboard(editText);
                    showChoosePopupWindow(tagList, ChooseType_Tag);
                }
                break;
            case R.id.house_tv:
                // pageIndex is reset so that the reply replaces any list left from an earlier
                // search; the callbacks check bindHouseAdapter for null.
                pageIndex = 1;
                presenter.getBindHouses(pageIndex, pageSize, "");
                KeyboardUtil.hideKeyboard(editText);
                showHouseFullDialog();
                break;
            case R.id.submit_tv:
                // Checks run in this order: a house, at least one image, then at least five
                // characters of text.
                if (houseId <= 0) {
                    ToastUtil.showShort(this, "请选择所属房源");
                    return;
                }
                if (fileList.size() == 0) {
                    ToastUtil.showShort(this, "请选择图片");
                    return;
                }
                if (editText.getText().length() >= 5) {
                    if (fileList.size() > 0) {
                        List<String> attachFileList = new ArrayList<>();    //上传图片list
                        for (int i = 0; i < fileList.size(); i++) {
                            // Entries without http are local paths that must be uploaded; if there
                            // are any, the post is sent from postFileSuccess after the upload,
                            // otherwise it is sent at once with the remote URLs.
                            if (!fileList.get(i).contains("http")) {
                                attachFileList.add(fileList.get(i));
                            }
                        }
                        if (attachFileList.size() > 0) presenter.postFile(attachFileList);  //上传图片到服务器
                        else {
                            imgUrlList.clear();
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i).contains("http")) imgUrlList.add(fileList.get(i));
                            }
                            postPersonalNews();
                        }
                    } else {
                        imgUrlList.clear();
                        postPersonalNews();
                    }
                    // The posting dialog stays up until a success or error callback dismisses it.
                    showPostingDialog();
                } else ToastUtil.showShort(this, "请输入不少于5个字的动态内容");
                break;
        }
    }

    /**
     * Serializes the form to JSON for the presenter; the same text goes in as both title and
     * content, and images are joined with commas in imgUrlList order, so [a, b] gives a,b.
     */
    private void postPersonalNews() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PassId", passId);
            jsonObject.put("WebSiteId", ZPApplication.websiteId);
            jsonObject.put("NewsTitle", editText.getText().toString());
            jsonObject.put("NewsContent", editText.getText().toString());
            jsonObject.put("IsShow", 1);
            jsonObject.put("SourceType", 1);
            if (imgUrlList.size() > 0) {
                String imgListStr = "";
                for (int i = 0; i < imgUrlList.size(); i++) {
                    if (i == 0) imgListStr = imgUrlList.get(i);
                    else imgListStr += ("," + imgUrlList.get(i));
                }
                jsonObject.put("NewsImgs", imgListStr);
            }
            if (newsId > 0) jsonObject.put("NewsId", newsId);
            // ClassId is sent only when a class was picked in the popup.
            if (classId > 0) jsonObject.put("ClassId", classId);
            // The tag view keeps its initial literal until a tag is picked or prefilled, and in
            // that case an empty NewsTag is sent.
            if (!tagTv.getText().toString().equals("标签(选填)")) {
                jsonObject.put("NewsTag", tagTv.getText().toString());
            } else jsonObject.put("NewsTag", "");
            // The house fields go together, only when a house is set, which submit already
            // requires.
            if (houseId > 0) {
                jsonObject.put("HouseId", houseId);
                jsonObject.put("HouseName", houseName);
                jsonObject.put("HouseType", houseType);
            }
            presenter.postPersonalNews(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a bottom popup listing the given strings; chooseType decides which field and id a
     * clicked row writes, using the same position in the parallel lists.
     */
    public void showChoosePopupWindow(List<String> list, int chooseType) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_rv_500, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Bitmap bitmapT = BitmapFactory.decodeResource(getResources(), R.color.halfTransparent);
        Drawable drawableT = new BitmapDrawable(getResources(), bitmapT);
        popupWindow.setBackgroundDrawable(drawableT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        contentView.findViewById(R.id.dismiss_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.content_rv);
        // A null list is replaced by a one-row list, so the popup still opens.
        if (list == null) {
            list = new ArrayList<>();
            list.add("error");
        }
        TvRvAdapter adapter = new TvRvAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (chooseType) {
                    case ChooseType_House:
                        houseTv.setText(houseList.get(position));
                        houseName = bindHouseBeanList.get(position).getHousename();
                        houseId = bindHouseBeanList.get(position).getHouseid();
                        houseType = bindHouseBeanList.get(position).getHousetype();
                        break;
                    case ChooseType_Class:
                        classTv.setText(classNameList.get(position));
                        classId = classBeanList.get(position).getClassId();
                        break;
                    case ChooseType_Tag:
                        tagTv.setText(tagList.get(position));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Anchored to bottomView at the bottom centre of the screen.
        popupWindow.showAtLocation(bottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void getPersonalNewsClassSuccess(Response<List<PersonalNewsClassBean>> response) {
        // Both lists are cleared first, so a repeated reply replaces the data rather than adding
        // to it; names are copied in bean order, so positions match.
        classNameList.clear();
        classBeanList.clear();
        if (response.getContent() != null && response.getContent().size() > 0) {
            classBeanList.addAll(response.getContent());
            for (int i = 0; i < classBeanList.size(); i++) {
                classNameList.add(classBeanList.get(i).getClassName());
            }
        }
    }

    @Override
    public void getPersonalNewsClassError(String message) {

    }

    @Override
    public void getPersonalNewsTagSuccess(Response<List<PersonalNewsTagBean>> response) {
        // Only tag names are kept, and a picked tag is sent as its text, not as an id.
        tagList.clear();
        if (response.getContent() != null && response.getContent().size() > 0) {
            for (int i = 0; i < response.getContent().size(); i++) {
                tagList.add(response.getContent().get(i).getTagName());
            }
        }
    }

    @Override
    public void getPersonalNewsTagError(String message) {

    }

    @Override
    public void getBindHousesSuccess(Response<BindHouseData> response) {
        // Page 1 replaces the results and later pages append, keeping houseList and
        // bindHouseBeanList in step.
        if (pageIndex == 1) {
            houseList.clear();
            bindHouseBeanList.clear();
        }
        totalSize = response.getContent().getTotalCount();
        if (response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0) {
            bindHouseBeanList.addAll(response.getContent().getModelList());
            for (int i = 0; i < response.getContent().getModelList().size(); i++) {
                houseList.add(response.getContent().getModelList().get(i).getHousename());
            }
            if (bindHouseAdapter != null) bindHouseAdapter.notifyDataSetChanged();
        }
        // With a total of 23 and a page size of 10, the third page brings the list to 23 and
        // load-more ends; when totalSize is 0 only completion is signalled.
        if (totalSize > 0 && houseList.size() >= totalSize) {
            if (bindHouseAdapter != null) bindHouseAdapter.loadMoreEnd();
        } else {
            if (bindHouseAdapter != null) bindHouseAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getBindHousesError(String message) {
        // Undoes the pre-increment from load-more so that a retry asks for the same page; page 1
        // is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (bindHouseAdapter != null) {
            if (totalSize > 0 && houseList.size() >= totalSize) {
                bindHouseAdapter.loadMoreEnd();
            } else {
                bindHouseAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void postPersonalNewsSuccess(Response response) {
        // Posts a HomeUpdateEvent with 2 on the default HermesEventBus so that subscribers can
        // refresh, then closes the posting dialog and the screen.
        HermesEventBus.getDefault().post(new HomeUpdateEvent(2));
        dismissPostingDialog();
        finish();
    }

    @Override
    public void postPersonalNewsError(String message) {
        // The form stays open with its inputs, so the user can submit again.
        dismissPostingDialog();
        toastShort(message);
    }

    @Override
    public void postFileSuccess(Response<UploadFileData> response) {
        Log.e("TG", "postFileSuccess: ");
        // Rebuilds imgUrlList from the upload reply, keeping only files whose state is true, then
        // appends the remote entries already held, so newly uploaded images come first; if none
        // remain, nothing is posted.
        imgUrlList.clear();
        if (response.getContent().getFileMesList() != null && response.getContent().getFileMesList().size() > 0) {
            for (int i = 0; i < response.getContent().getFileMesList().size(); i++) {
                if (response.getContent().getFileMesList().get(i).isState()) {
                    imgUrlList.add(response.getContent().getFileMesList().get(i).getUrl());
                }
            }
        }
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).contains("http")) imgUrlList.add(fileList.get(i));
        }
        if (imgUrlList.size() > 0) postPersonalNews();
        else {
            dismissPostingDialog();
            toastShort("图片上传失败");
        }
    }

    @Override
    public void postFileError(String message) {
        // A failed upload sends nothing; the posting dialog closes and the message is shown.
        Log.e("TG", "postFileError: ");
        dismissPostingDialog();
        toastShort(message);
    }
}
