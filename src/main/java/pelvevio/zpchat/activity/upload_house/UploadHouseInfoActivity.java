/*
 * Collects optional details for one selected house (a news text, opening and delivery times,
 * captioned photos, floor plans, sample-room photos and per-building data) and submits them in two
 * stages. Each of the three image lists ends with an empty slot, and child activities started for
 * result replace list contents in onActivityResult. On submit, each filled photo or floor plan is
 * compressed and posted through UploadHouseInfoPresenter, and the id it returns is recorded in a
 * map keyed by list index. Every upload success re-runs submitData, which posts the final JSON
 * only once every map entry holds a result. The check flags and the two dialogs coordinate these
 * asynchronous steps.
 */
package pelvevio.zpchat.activity.upload_house;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.upload_house.HouseHxImagesAdapter;
import pelvevio.zpchat.adapter.upload_house.HouseInfoImagesAdapter;
import pelvevio.zpchat.adapter.upload_house.HxFullDialogAdapter;
import pelvevio.zpchat.adapter.upload_house.ModelRoomImgsAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.evnt.FileEvent;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;
import pelvevio.zpchat.model.upload_house.MinHuXingData;
import pelvevio.zpchat.model.upload_house.MinLouDongData;
import pelvevio.zpchat.model.upload_house.ModelRoomImgsData;
import pelvevio.zpchat.model.upload_house.PostImgsRespData;
import pelvevio.zpchat.model.upload_house.UploadHouseImageData;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.upload_house.UploadHouseInfoPresenter;
import pelvevio.zpchat.network.view.upload_house.UploadHouseInfoView;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * Implements UploadHouseInfoView, so the presenter reports each network result through the success
 * and error callbacks below; all click listeners in the layout route to onClick.
 */
public class UploadHouseInfoActivity extends BaseActivity implements View.OnClickListener , UploadHouseInfoView {

    /**
     * Created once in onCreate with this activity as its view; every upload and lookup goes
     * through it.
     */
    private UploadHouseInfoPresenter mPresenter;

    private TextView tvHouseDynamicNum, tvPerfectInfo, tvTopTips;

    private ConstraintLayout consPerfectInto;

    /**
     * House photos shown in the image grid, normally ending with an empty slot. The whole list is
     * passed to UploadHouseImageActivity, and its reply replaces the contents in place.
     */
    private ArrayList<UploadHouseImageData> bitmapList = new ArrayList<UploadHouseImageData>();
    /**
     * Sample-room photos for the chosen floor plan, handled like bitmapList but with room for four
     * entries.
     */
    private ArrayList<ModelRoomImgsData> modelRoomImgs = new ArrayList<ModelRoomImgsData>();
    private EditText edtDynamic,edtOpeningTime,edtDeliverTime;
    HouseInfoImagesAdapter imagesAdapter;
    RecyclerView imageRv, rvHuxing;
    private RecyclerView rvModelRoom;
    private HouseHxImagesAdapter hxAdapter;
    private ModelRoomImgsAdapter modelRoomImgsAdapter;
    private TextView tvSelectHouse, tvModelRoom;
    /**
     * Set only from the house picker result. houseId must be non-empty before floor plans, sample
     * rooms or building data can be edited, and it is parsed as an int when SelectHxListActivity
     * is opened.
     */
    private String houseId, houseType;
    /**
     * Floor plan chosen in SelectHxListActivity; its image id scopes the sample-room photo picker.
     * A non-null value together with a label other than 请选择> marks a plan as chosen.
     */
    private HxTypeHouseModelListData.ModelListBean modelRoomBean;

    /**
     * Per-building data returned by PerfectHouseDataActivity; sent as LdList when non-empty and
     * cleared whenever the house changes.
     */
    private List<MinLouDongData.LdListBean> louDongSaveDatas;

    /**
     * Allows exactly one retry of the building lookup for the lifetime of the activity: it is set
     * false on the first retry and never set back to true.
     */
    private boolean louDongTypeB = true;

    /**
     * Sales statuses and buildings for the selected house, filled by getMinLouDongDataSuccess;
     * houseBuildList decides whether the per-building section shows and supplies the building
     * picker.
     */
    private List<MinHuXingData.StatusListBean> houseSellTypeList = new ArrayList<>();
    private List<MinHuXingData.LdListBean> houseBuildList = new ArrayList<>();
    /**
     * Floor-plan type choices offered by showMtLisyDialog; stays null until a lookup returns a
     * non-empty list.
     */
    private List<MinHuXingData.MtLisyBean> mtLisyBeans;
    /**
     * Floor plans shown in the main grid, ending with an empty slot while fewer than four are
     * filled; upLoadHxImg uploads from this list.
     */
    private List<UploadHxData> houseHxList = new ArrayList<>();
    /**
     * Working copy edited in the full-screen dialog. It is copied into houseHxList only when the
     * dialog's back button finds every entry complete, and deleting from the main grid removes the
     * same index here, so both lists must hold the same entries in the same order.
     */
    private List<UploadHxData> fullHouseHxList = new ArrayList<>();
    private Dialog fullscreenDialog;
    private HxFullDialogAdapter hxFullDialogAdapter;

    /**
     * Each flag goes false when an upload of that kind starts and back to true when its reply or
     * error arrives; all three are also cleared after the final post. submitData refuses to post
     * when all three are false.
     */
    private boolean checkHouseImg = true, checkHxImg = true, checkModelRoom = true;

    /**
     * Upload threads of the current submit that are still queueing. submitData waits for them and
     * the last one calls it, so a reply of one kind cannot post before another kind is queued.
     */
    private final AtomicInteger queueingThreads = new AtomicInteger();

    /**
     * Queued uploads keyed by list position as a string, with value 0 until the server returns an
     * image id. Example: photos at positions 0 and 2 give {"0":0,"2":0}, then {"0":41,"2":0} after
     * the first reply.
     */
    private Map<String, Integer> uploadBitmap, modelRoomImgMap;

    /**
     * Same scheme for floor plans, except the value is the UploadHxData the server returns and
     * stays null while pending; submitData sends each value's id.
     */
    private Map<String, UploadHxData> uploadHxMap;

    /**
     * Request codes for startActivityForResult. Each reply is accepted only with the result code
     * one higher, such as 1009 for TAG_SELECT_IMG; the floor-plan image picker is the exception
     * and is accepted on any code when data is present.
     */
    private static final  int TAG_SELECT_IMG = 1008;
    private static final  int TAG_SELECT_HOUSE = 2008;
    private static final  int TAG_SELECT_HX_IMG = 3008;
    private static final  int TAG_PERFECT_DATA = 4008;
    private static final  int TAG_SELECT_MODEL_ROOM = 5008;
    private static final  int TAG_SELECT_MODEL_ROOM_IMGS = 6008;

    /**
     * The presenter is built before initView because listeners and result handlers call it.
     * initData runs after the adapters are bound, which works because they hold the same list
     * objects, so the seeded slots appear on first layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_house_info);

        mPresenter = new UploadHouseInfoPresenter(this);

        setTitleStr("上传楼盘信息");
        initView();
        initData();
    }

    /**
     * Appends one empty slot to each list below its limit. The slot has empty strings and
     * canDelete false, and that emptiness is what the click handlers and the submit check use to
     * recognise it.
     */
    private void initData() {

        if (bitmapList.size() < 10) {
            UploadHouseImageData imageData = new UploadHouseImageData();
            imageData.setContent("");
            imageData.setCanDelete(false);
            imageData.setImageUrl("");

            bitmapList.add(imageData);
        }

        if (houseHxList.size() < 5) {
            UploadHxData hxData = new UploadHxData();
            hxData.setModelName("");
            hxData.setCanDelete(false);
            hxData.setImgLocalPath("");
            houseHxList.add(hxData);
        }

        if (modelRoomImgs.size() < 4) {
            ModelRoomImgsData modelRoomImgsData = new ModelRoomImgsData();
            modelRoomImgsData.setContent("");
            modelRoomImgsData.setCanDelete(false);
            modelRoomImgsData.setImageUrl("");

            modelRoomImgs.add(modelRoomImgsData);
        }

    }

    private Handler mHanlder = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Finds the views, attaches listeners and binds the three adapters, each to a four-column
     * grid.
     */
    private void initView() {
        edtDynamic = (EditText) findViewById(R.id.edt_house_dynamic);
        edtOpeningTime = (EditText) findViewById(R.id.edt_opening_house);
        edtDeliverTime = (EditText) findViewById(R.id.edt_deliver_house);
        findViewById(R.id.sumbit_tv).setOnClickListener(this);
        findViewById(R.id.upload_history_tv).setOnClickListener(this);

        tvSelectHouse = (TextView) findViewById(R.id.select_house_tv);

        tvSelectHouse.setOnClickListener(this);

        tvHouseDynamicNum = (TextView) findViewById(R.id.tv_house_dynamic_num);
        tvPerfectInfo = (TextView) findViewById(R.id.tv_perfect_info) ;
        tvPerfectInfo.setOnClickListener(this);

        tvTopTips = (TextView) findViewById(R.id.top_tips_tv);
        tvTopTips.setText(Html.fromHtml("<font color='#6069F4'>说明：助力平台获取最新楼盘信息或图片，平台人员验证审核后即可获得相应的积分奖励。</font>" +
                "<b color='#6069F4'>以下信息可选填或全填，需必填一项，提交后最高可获得50积分。</b>"));

        consPerfectInto = (ConstraintLayout) findViewById(R.id.tv_perfect_info_cons);

        tvModelRoom = (TextView) findViewById(R.id.tv_7_5);
        tvModelRoom.setOnClickListener(this);
        rvModelRoom = (RecyclerView)findViewById(R.id.model_room_rv);

        edtDynamic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the trimmed length against 200; for example, "  new phase " gives "9/200".
                tvHouseDynamicNum.setText(editable.toString().trim().length() + "/200");
            }
        });

        imageRv = (RecyclerView) findViewById(R.id.image_rv);
        imagesAdapter = new HouseInfoImagesAdapter(bitmapList);
        // Tapping any tile opens the photo editor with the whole list; its reply replaces
        // bitmapList in onActivityResult.
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(UploadHouseInfoActivity.this, UploadHouseImageActivity.class);
                intent.putParcelableArrayListExtra("image_list", bitmapList);
                startActivityForResult(intent , TAG_SELECT_IMG);

            }
        });
        imagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Any child click is treated as a delete. Afterwards an empty slot is appended
                // only when nine items remain and the last one is filled: ten filled photos drop
                // to nine and gain a slot, while nine photos plus a slot drop to eight photos plus
                // that slot.
                imagesAdapter.remove(position);
                UploadHouseImageData uploadHouseImageData = bitmapList.get(bitmapList.size() - 1);
                if (bitmapList.size() == 9 && StringUtil.isNotEmpty(uploadHouseImageData.getImageUrl())) {

                    UploadHouseImageData imageData = new UploadHouseImageData();
                    imageData.setContent("");
                    imageData.setCanDelete(false);
                    imageData.setImageUrl("");

                    imagesAdapter.addData(imageData);

                }
            }
        });

        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter.bindToRecyclerView(imageRv);

        rvHuxing = (RecyclerView) findViewById(R.id.huxing_rv);

        hxAdapter = new HouseHxImagesAdapter(houseHxList);
        // The floor-plan grid reacts to two child views: the delete icon and the image itself.
        hxAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.item_img_delete_iv) {
                // The same index is removed from the working copy, which relies on both lists
                // holding the same entries in the same order.
                hxAdapter.remove(position);
                fullHouseHxList.remove(position);

                // An empty grid gets a fresh slot. Otherwise a slot is appended when fewer than
                // four items remain and the last is filled, so another plan can still be added.
                if (houseHxList.size() == 0) {

                    UploadHxData uploadHxData = new UploadHxData();
                    uploadHxData.setModelName("");
                    uploadHxData.setCanDelete(false);
                    uploadHxData.setImgLocalPath("");
                    hxAdapter.addData(uploadHxData);

                } else if (houseHxList.size() < 4) {

                    UploadHxData uploadHxData = houseHxList.get(houseHxList.size() - 1);
                    if (StringUtil.isNotEmpty(uploadHxData.getImgLocalPath())) {

                        UploadHxData newHxData = new UploadHxData();
                        newHxData.setModelName("");
                        newHxData.setCanDelete(false);
                        newHxData.setImgLocalPath("");
                        hxAdapter.addData(newHxData);
                    }
                }
            }

            // A house must be chosen first. The picker opens directly only when the grid holds
            // just the empty slot; any filled entry opens the full-screen editor instead.
            if (view.getId() == R.id.item_iv) {

                if (StringUtil.isNotEmpty(houseId)) {
                    if (houseHxList.size() == 1 && StringUtil.isEmpty(houseHxList.get(0).getImgLocalPath())) {
                        ZPApplication.imagePicker.setSelectLimit(1);     //选中数量限制
                        Intent intent = new Intent(this, ImageGridActivity.class);
                        startActivityForResult(intent, TAG_SELECT_HX_IMG);

                    } else {
                        showHuxingFullDialog();
                    }
                } else {
                    ToastUtil.showShort(this, "请先选择楼盘");
                }
            }

        });

        rvHuxing.setLayoutManager(new GridLayoutManager(this, 4));
        hxAdapter.bindToRecyclerView(rvHuxing);

        modelRoomImgsAdapter = new ModelRoomImgsAdapter(modelRoomImgs);
        modelRoomImgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sample-room photos need a chosen floor plan: modelRoomBean must be set and the
                // label must differ from 请选择>. The plan's image id is sent as model_id.
                if (modelRoomBean != null && !tvModelRoom.getText().toString().equals("请选择>")) {

                    Intent intent = new Intent(UploadHouseInfoActivity.this, ModelRoomImgSelectActivity.class);
                    intent.putParcelableArrayListExtra("image_list", modelRoomImgs);
                    intent.putExtra("model_id", "" + modelRoomBean.getImgID());
                    startActivityForResult(intent , TAG_SELECT_MODEL_ROOM_IMGS);

                } else {
                    ToastUtil.showShort(UploadHouseInfoActivity.this, "请选择户型");
                }
            }
        });
        modelRoomImgsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Same delete rule as the house photos with a limit of four: an empty slot returns
                // only when three items remain and the last is filled.
                modelRoomImgsAdapter.remove(position);
                ModelRoomImgsData modelRoomImgsData = modelRoomImgs.get(modelRoomImgs.size() - 1);
                if (modelRoomImgs.size() == 3 && StringUtil.isNotEmpty(modelRoomImgsData.getImageUrl())) {

                    ModelRoomImgsData imgsData = new ModelRoomImgsData();
                    imgsData.setContent("");
                    imgsData.setCanDelete(false);
                    imgsData.setImageUrl("");

                    modelRoomImgsAdapter.addData(imgsData);

                }
            }
        });
        rvModelRoom.setLayoutManager(new GridLayoutManager(this, 4));
        modelRoomImgsAdapter.bindToRecyclerView(rvModelRoom);
    }

    /**
     * Dispatches on request code. The branches are independent and the codes differ, so at most
     * one branch handles a given reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list is replaced in place rather than reassigned because imagesAdapter holds this
        // same list; an empty reply leaves the current photos unchanged.
        if (requestCode == TAG_SELECT_IMG && resultCode == 1009) {
            ArrayList<UploadHouseImageData> imageDatas = data.getParcelableArrayListExtra("image_list");
            if (imageDatas.size() > 0) {
                if (bitmapList == null) bitmapList = new ArrayList<>();
                bitmapList.clear();
                bitmapList.addAll(imageDatas);
                imagesAdapter.notifyDataSetChanged();
            }
        }

        // A new house invalidates floor plans and building data, so resetHouse runs before the
        // lookup for the new house's buildings, statuses and floor-plan types.
        if (requestCode == TAG_SELECT_HOUSE && resultCode == 2009) {
            houseId = data.getStringExtra("house_id");
            houseType = data.getStringExtra("house_type");
            resetHouse();
            mPresenter.getMinHuXingViewModel(houseId, houseType);
            if (StringUtil.isNotEmpty(data.getStringExtra("house_name"))) {
                tvSelectHouse.setText(data.getStringExtra("house_name"));
            }
        }

        // Floor-plan photo from the image picker. Only the first selected item is used; the picker
        // is limited to one selection before it opens.
        if (requestCode == TAG_SELECT_HX_IMG && data != null) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                String imgPath = images.get(0).path;

                if (StringUtil.isNotEmpty(imgPath)) {

                    // A dialog that exists but is hidden means a new editing session, so the
                    // working copy starts empty.
                    if (fullscreenDialog != null && !fullscreenDialog.isShowing()) {
                        fullHouseHxList.clear();
                    }

                    UploadHxData uploadHxData = new UploadHxData();
                    uploadHxData.setModelName("");
                    // Entries added from the picker can be deleted, and their house type is stored
                    // lowercased; houseType is set by then, since the picker only opens after a
                    // house is chosen.
                    uploadHxData.setCanDelete(true);
                    uploadHxData.setImgLocalPath(imgPath);
                    uploadHxData.setHouseType(houseType.toLowerCase());
                    // With no buildings known, 无 is stored so the building check in checkHxData
                    // passes; upLoadHxImg removes it before sending.
                    if (houseBuildList.size() == 0) {
                        uploadHxData.setInBuildingList("无");
                    }


                    // In a new session, a single grid entry that already has a name and an image
                    // is carried over ahead of the new one.
                    if (fullscreenDialog != null && !fullscreenDialog.isShowing()){

                        if (houseHxList.size() == 1) {

                            UploadHxData hxData = houseHxList.get(0);
                            if (StringUtil.isNotEmpty(hxData.getModelName()) && StringUtil.isNotEmpty(hxData.getImgLocalPath())) {
                                fullHouseHxList.addAll(houseHxList);
                            }
                        }
                    }

                    // The new entry goes last. The editor is then opened or, if it is already
                    // showing, refreshed.
                    fullHouseHxList.add(uploadHxData);

                    showHuxingFullDialog();

                }
            }
        }

        // A non-empty reply replaces the saved building data and marks it complete; an empty reply
        // clears it and restores 点击前往修改. In both cases a toast reports how many buildings were
        // changed.
        if (requestCode == TAG_PERFECT_DATA && resultCode == 4009 && data != null) {

            if (louDongSaveDatas == null) louDongSaveDatas = new ArrayList<>();

            ArrayList<MinLouDongData.LdListBean> list = data.getParcelableArrayListExtra("perfect_data");
            if (list != null && list.size() > 0) {
                louDongSaveDatas.clear();
                louDongSaveDatas.addAll(list);

                tvPerfectInfo.setText("你已完善楼栋信息");

            } else if (list.size() == 0) {
                louDongSaveDatas.clear();
                tvPerfectInfo.setText("点击前往修改");

            }

            ToastUtil.showShort(this, "修改了" + list.size() +"个楼栋的数据");
        }

        // Floor-plan choice for sample rooms; the label shows the first formatted title.
        // modelRoomBean is assigned even when the bean is null, which drops the previous choice.
        if (requestCode == TAG_SELECT_MODEL_ROOM && resultCode == 5009 && data != null) {

            Bundle bundle = data.getExtras();
            HxTypeHouseModelListData.ModelListBean bean = bundle.getParcelable("bean");
            if (bean != null) {
                tvModelRoom.setText(bean.getTitleFormat().get(0));
            }
            modelRoomBean = bean;
        }

        // Sample-room photo reply, handled like the house photo reply: replaced in place, and
        // ignored when empty.
        if (requestCode == TAG_SELECT_MODEL_ROOM_IMGS && resultCode == 6009) {
            ArrayList<ModelRoomImgsData> imageDatas = data.getParcelableArrayListExtra("image_list");
            if (imageDatas.size() > 0) {
                if (modelRoomImgs == null) modelRoomImgs = new ArrayList<>();
                modelRoomImgs.clear();
                modelRoomImgs.addAll(imageDatas);
                modelRoomImgsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Resets floor plans to one empty slot and drops saved building data. Clearing houseHxList and
     * adding through hxAdapter works because the adapter holds that list. The working copy and the
     * sample-room state are left as they are.
     */
    private void resetHouse() {
        houseHxList.clear();
        UploadHxData uploadHxData = new UploadHxData();
        uploadHxData.setModelName("");
        uploadHxData.setCanDelete(false);
        uploadHxData.setImgLocalPath("");
        hxAdapter.addData(uploadHxData);
        if (louDongSaveDatas != null) {
            louDongSaveDatas.clear();
        }
        tvPerfectInfo.setText("点击前往修改");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.upload_history_tv:
                startActivity(new Intent(this, UploadHouseHistoryActivity.class));
                break;

            case R.id.select_house_tv:
                startActivityForResult(new Intent(this, UploadHouseSelectActivity.class), TAG_SELECT_HOUSE);
                break;

            // Choosing a sample-room floor plan. Integer.parseInt requires houseId to be a decimal
            // integer string and throws NumberFormatException otherwise.
            case R.id.tv_7_5:

                if (StringUtil.isEmpty(houseId)) {
                    ToastUtil.showShort(this, "请选择楼盘");
                    return;
                }

                // With no current choice, or with only the empty photo slot, the picker opens at
                // once. Otherwise the user must first confirm clearing the chosen plan and its
                // photos.
                if (modelRoomBean == null || tvModelRoom.getText().equals("请选择>")) {
                    Intent intent = new Intent(this, SelectHxListActivity.class);
                    intent.putExtra("house_id", Integer.parseInt(houseId));
                    intent.putExtra("house_type", houseType);
                    startActivityForResult(intent, TAG_SELECT_MODEL_ROOM);
                } else {

                    if (modelRoomImgs.size() == 1) {
                        if (StringUtil.isEmpty(modelRoomImgs.get(0).getImageUrl())) {
                            Intent intent = new Intent(this, SelectHxListActivity.class);
                            intent.putExtra("house_id", Integer.parseInt(houseId));
                            intent.putExtra("house_type", houseType);
                            startActivityForResult(intent, TAG_SELECT_MODEL_ROOM);
                            return;
                        }
                    }

                    // Confirming resets the photos to one empty slot and the label to 请选择> before
                    // reopening the picker, so old photos do not stay tied to a newly chosen plan.
                    new AlertDialog.Builder(this)
                            .setMessage("是否清除已选中的户型和户型关联图？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                modelRoomImgs.clear();
                                ModelRoomImgsData modelRoomImgsData = new ModelRoomImgsData();
                                modelRoomImgsData.setContent("");
                                modelRoomImgsData.setCanDelete(false);
                                modelRoomImgsData.setImageUrl("");
                                modelRoomImgs.add(modelRoomImgsData);
                                tvModelRoom.setText("请选择>");
                                modelRoomImgsAdapter.notifyDataSetChanged();

                                Intent intent = new Intent(this, SelectHxListActivity.class);
                                intent.putExtra("house_id", Integer.parseInt(houseId));
                                intent.putExtra("house_type", houseType);
                                startActivityForResult(intent, TAG_SELECT_MODEL_ROOM);
                            }).setNegativeButton("取消操作", null).show();
                }

                break;

            // Submit starts one background job for each non-empty list. The lists normally hold at
            // least their empty slot, and each job uploads only the entries that have both a
            // caption or name and an image.
            case R.id.sumbit_tv:

                if (bitmapList.size() > 0) {
                    showImgDialog();
                    queueingThreads.incrementAndGet();
                    new Thread(() -> {
                        if (getImgDialog().isShowing()) {
                            uploadHouseImage();
                        }
                        if (queueingThreads.decrementAndGet() == 0) runOnUiThread(this::submitData);
                    }).start();
                }

                // Floor plans and sample-room photos start at once too, each only while the image
                // dialog is showing.
                if (houseHxList.size() > 0) {
                    showImgDialog();
                    queueingThreads.incrementAndGet();
                    new Thread(() -> {
                        if (getImgDialog().isShowing()) {
                            upLoadHxImg();
                        }
                        if (queueingThreads.decrementAndGet() == 0) runOnUiThread(this::submitData);
                    }).start();
                }

                if (modelRoomImgs.size() > 0) {
                    showImgDialog();
                    queueingThreads.incrementAndGet();
                    new Thread(() -> {
                        if (getImgDialog().isShowing()) {
                            uploadModelRoomImgs();
                        }
                        if (queueingThreads.decrementAndGet() == 0) runOnUiThread(this::submitData);
                    }).start();
                }

                // When all three lists hold only an untouched empty slot, no upload reply will
                // call submitData. It is called here, and again by the last upload thread when
                // it ends, to send the text fields and building data.
                if (bitmapList.size() == 1 && houseHxList.size() == 1 && modelRoomImgs.size() == 1) {

                    UploadHouseImageData houseImageData = bitmapList.get(0);
                    UploadHxData uploadHxData = houseHxList.get(0);
                    ModelRoomImgsData modelRoomImgsData = modelRoomImgs.get(0);

                    if (StringUtil.isEmpty(houseImageData.getImageUrl()) && StringUtil.isEmpty(houseImageData.getContent())
                     && StringUtil.isEmpty(uploadHxData.getImgLocalPath()) && StringUtil.isEmpty(uploadHxData.getModelName()) &&
                     StringUtil.isEmpty(modelRoomImgsData.getImageUrl()) && StringUtil.isEmpty(modelRoomImgsData.getContent())
                    ) {

                        showPostingDialog();
                        submitData();
                    }
                }

                break;

            // Building data can only be edited after a house is chosen.
            case R.id.tv_perfect_info:
                if (StringUtil.isEmpty(houseId)) {
                    ToastUtil.showShort(this, "请选择楼盘");
                    return;
                }

                // If the data is already complete, confirming clears it and reopens the editor,
                // whose reply replaces it again.
                if (tvPerfectInfo.getText().toString().equals("你已完善楼栋信息")) {

                    new AlertDialog.Builder(this).setTitle("操作提示")
                            .setMessage("是否重新修改楼栋信息？")
                            .setPositiveButton("去修改", (dialog, which) -> {

                                louDongSaveDatas.clear();

                                tvPerfectInfo.setText("点击前往修改");

                                Intent intent = new Intent(this, PerfectHouseDataActivity.class);
                                intent.putExtra("house_id", houseId);
                                intent.putExtra("house_type", houseType);
                                startActivityForResult(intent, TAG_PERFECT_DATA);
                            })
                            .setNegativeButton("放弃操作", null).create().show();
                } else {
                    // Otherwise the editor is launched for result under TAG_PERFECT_DATA.
                    Intent intent = new Intent(this, PerfectHouseDataActivity.class);
                    intent.putExtra("house_id", houseId);
                    intent.putExtra("house_type", houseType);
                    startActivityForResult(intent, TAG_PERFECT_DATA);
                }
                break;
        }
    }


    /**
     * Runs on the background thread started by submit. It resets uploadBitmap, then compresses
     * each photo that has both a caption and an image path, writes it to a file and posts it with
     * its index, recording that index with 0 until the reply arrives.
     */
    private void uploadHouseImage() {
        if (uploadBitmap == null) uploadBitmap = new HashMap<>();
        uploadBitmap.clear();

        for (int i = 0; i < bitmapList.size(); i++) {

                UploadHouseImageData dataBack = bitmapList.get(i);
                // Marks a house photo upload as outstanding for submitData's flag check.
                if (StringUtil.isNotEmpty(dataBack.getContent()) && StringUtil.isNotEmpty(dataBack.getImageUrl())) {
                    checkHouseImg = false;
                    //查看图片压缩
                    Bitmap bitmap = BitmapUtil.compressImage(BitmapFactory.decodeFile(dataBack.getImageUrl()), 1024);
                    // BitmapUtil saves the compressed bitmap to a file, and the presenter receives
                    // its absolute path together with the type id, caption and list index.
                    File file = BitmapUtil.saveBitmap(bitmap, "");
                    mPresenter.postLoadZygwNewsImg(file.getAbsolutePath(), dataBack.getImageTypeId(), dataBack.getContent(),i);
                    uploadBitmap.put("" + i, 0);
                }
        }
    }

    /**
     * Uploads each floor plan that has both a name and an image path, sending its room counts,
     * area, sales status and building list, with the index so the reply can be matched to its
     * entry.
     */
    private void upLoadHxImg() {
        if (uploadHxMap == null) uploadHxMap = new HashMap<>();
        uploadHxMap.clear();

        for (int i = 0; i < houseHxList.size(); i++) {
            UploadHxData data = houseHxList.get(i);
            if (StringUtil.isNotEmpty(data.getModelName()) && StringUtil.isNotEmpty(data.getImgLocalPath())) {
                checkHxImg = false;

                // The building list is sent without '#' characters; if 无 remains, the value is
                // instead taken from the original with 无 removed.
                String tempStr = data.getInBuildingList().replace("#", "");
                if (tempStr.contains("无")) {
                    tempStr = data.getInBuildingList().replace("无", "");
                }
                // The area is parsed and sent back as a double string, so "89" becomes "89.0"; a
                // non-numeric area throws NumberFormatException on this thread.
                double area = Double.parseDouble(data.getArea());
                String houseTypeStr = data.getRoom();

                Bitmap hxBitmap = BitmapUtil.compressImage(BitmapFactory.decodeFile(data.getImgLocalPath()), 2048);
                File file = BitmapUtil.saveBitmap(hxBitmap, "");
                // The house type sent defaults to the room count and is replaced by the chosen
                // floor-plan type id when one is set.
                if (StringUtil.isNotEmpty(data.getModeTypeID())) {
                    houseTypeStr = data.getModeTypeID();
                }
                mPresenter.upLoadZygwHuXin(file.getAbsolutePath(), data.getModelName(), houseTypeStr,
                        data.getRoom(), data.getParlor(), data.getToilet(),
                        data.getKitchen(), data.getBalcony(), area+"", data.getSalesStatusNew(),
                        tempStr,i);
                // A null value marks the plan as pending until upLoadZygwHuXinSuccess stores the
                // server's copy.
                uploadHxMap.put(""+i,null);
            }

        }
    }

    /**
     * Same pattern as uploadHouseImage for sample-room photos, but each photo's model id is sent
     * as well.
     */
    private void uploadModelRoomImgs() {
        if (modelRoomImgMap == null) modelRoomImgMap = new HashMap<>();
        modelRoomImgMap.clear();

        for (int i = 0; i < modelRoomImgs.size(); i++) {
            ModelRoomImgsData dataBack = modelRoomImgs.get(i);
            if (StringUtil.isNotEmpty(dataBack.getContent()) && StringUtil.isNotEmpty(dataBack.getImageUrl())) {
                checkModelRoom = false;
                //查看图片压缩
                Bitmap bitmap = BitmapUtil.compressImage(BitmapFactory.decodeFile(dataBack.getImageUrl()), 1024);
                File file = BitmapUtil.saveBitmap(bitmap, "");
                mPresenter.postModelRoomImg(file.getAbsolutePath(), dataBack.getImageTypeId(), dataBack.getContent(), dataBack.getModelID(), i);
                modelRoomImgMap.put("" + i, 0);
            }
        }
    }

    /**
     * Called directly for text-only submissions, by the last upload thread and after every upload
     * success. It returns early while an upload thread is still queueing or any queued upload is
     * still pending, then builds one JSON object from the text fields,
     * the returned ids and the building data, and posts it.
     */
    private void submitData() {

        // Nothing can be sent without a house, so both dialogs are closed.
        if (StringUtil.isEmpty(houseId)) {
            ToastUtil.showShort(this, "请选择楼盘");
            dismissImgDialog();
            dismissPostingDialog();
            return;
        }


        if (queueingThreads.get() > 0) {
            dismissPostingDialog();
            return;
        }

        // An entry still holding 0 means its reply has not arrived. Only the posting dialog
        // closes, and the image dialog stays up until the last reply calls this method again.
        if (uploadBitmap != null && uploadBitmap.size() > 0) {
            int tempImgCount = 0;
            for (Map.Entry<String, Integer> entry : uploadBitmap.entrySet()) {
                if (entry.getValue() != null) {
                    if (entry.getValue() == 0) {
                    } else {
                        tempImgCount++;
                    }
                }
            }

            if (tempImgCount != uploadBitmap.size()) {
                dismissPostingDialog();
                return;
            }
        }

        // Floor plans count as done only when every value is non-null, meaning each reply has been
        // stored.
        if (uploadHxMap != null && uploadHxMap.size() > 0) {
            int tempImgCount = 0;
            for (Map.Entry<String, UploadHxData> entry : uploadHxMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue() != null) {
                    tempImgCount++;
                }
            }

            if (tempImgCount != uploadHxMap.size()) {
                dismissPostingDialog();
                return;
            }
        }

        // Sample-room photos use the same rule as house photos: 0 means the reply is still
        // pending.
        if (modelRoomImgMap != null && modelRoomImgMap.size() > 0) {
            int tempImgCount = 0;
            for (Map.Entry<String, Integer> entry : modelRoomImgMap.entrySet()) {
                if (entry.getValue() != null) {
                    if (entry.getValue() == 0) {

                    } else {
                        tempImgCount++;
                    }
                }
            }

            if (tempImgCount != modelRoomImgMap.size()) {
                dismissPostingDialog();
                return;
            }
        }

        // When all three flags are false, each kind has an upload outstanding or a post has
        // already been sent, so nothing is posted.
        if (!checkHxImg && !checkHouseImg && !checkModelRoom) {
            dismissPostingDialog();
            return;
        }

        showPostingDialog();

        try {
            // HouseId and HouseType are always sent; every other key is added only when it has a
            // value.
            JSONObject object = new JSONObject();
            object.put("HouseId", houseId);
            object.put("HouseType", houseType);

            // statu records whether any optional field was added; without one the post is refused
            // with a toast.
            boolean statu = false;

            if (StringUtil.isNotEmpty(edtDynamic.getText().toString().trim())) {
                object.put("News", edtDynamic.getText().toString().trim());
                statu = true;
            }

            if (StringUtil.isNotEmpty(edtOpeningTime.getText().toString().trim())) {
                object.put("OpenTime", edtOpeningTime.getText().toString().trim());
                statu = true;
            }
            if (StringUtil.isNotEmpty(edtDeliverTime.getText().toString().trim())) {
                object.put("DeliveryTime", edtDeliverTime.getText().toString().trim());
                statu = true;
            }

            // Ids are collected in HashMap iteration order, which need not follow the list
            // indexes, and ImgList is added only if no id is still 0.
            if (uploadBitmap != null && uploadBitmap.size() > 0) {

                List<Integer> imageList = new ArrayList();
                for (Map.Entry<String, Integer> entry : uploadBitmap.entrySet()) {
                    if (entry.getValue() != null) {
                        if (entry.getValue() == 0) {

                        } else {
                            imageList.add(entry.getValue());
                        }
                    }
                }

                if (imageList.size() == uploadBitmap.size()) {
                    object.put("ImgList", imageList);
                    statu = true;
                }
            }

            // HxXinList carries the ids of the UploadHxData objects the server returned.
            if (uploadHxMap != null && uploadHxMap.size() > 0) {
                List<Integer> hxList = new ArrayList();
                for (Map.Entry<String, UploadHxData> entry : uploadHxMap.entrySet()) {
                    if (entry.getValue() != null && entry.getValue() != null) {
                        hxList.add(entry.getValue().getId());
                    }
                }

                if (hxList.size() == uploadHxMap.size()) {
                    object.put("HxXinList", hxList);
                    statu = true;
                }
            }

            // Sample-room photo ids go under HxImgList, again only when every id is present.
            if (modelRoomImgMap != null && modelRoomImgMap.size() > 0) {

                List<Integer> imageList = new ArrayList();
                for (Map.Entry<String, Integer> entry : modelRoomImgMap.entrySet()) {
                    if (entry.getValue() != null) {
                        if (entry.getValue() == 0) {

                        } else {
                            imageList.add(entry.getValue());
                        }
                    }
                }

                if (imageList.size() == modelRoomImgMap.size()) {
                    object.put("HxImgList", imageList);
                    statu = true;
                }
            }

            // fastjson serialises the saved building beans when the object is converted to a
            // string.
            if (louDongSaveDatas != null && louDongSaveDatas.size() > 0) {
                object.put("LdList", louDongSaveDatas);
                statu = true;
            }

            // After the post all three flags are cleared; a later call passes the flag check only
            // if some callback has set its flag back to true first.
            if (statu) {
                Log.e("imgdialog", "uploadHouseData dismiss");
                mPresenter.upLoadHouseData(object.toString());
                checkHouseImg = false;
                checkHxImg = false;
                checkModelRoom = false;
            } else {
                dismissImgDialog();
                dismissPostingDialog();
                ToastUtil.showShort(this, "请输入要上传的信息");
            }
        } catch (Exception e) {
            // Any exception while building the JSON closes both dialogs and nothing is posted.
            dismissImgDialog();
            dismissPostingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Result of the final post. Success needs both isSuccess and a ret of 0, and the server's
     * result text is shown in either case.
     */
    @Override
    public void postZpgwHouseNewsSuccess(Response response) {
        dismissPostingDialog();
        dismissImgDialog();
        if (response != null) {
            if (response.isSuccess() && response.getRet() == 0) {
                new AlertDialog.Builder(this).setMessage(response.getResult())
                        .setPositiveButton("确定", (dialog, which) -> {

                            // On confirm, a FileEvent for the zxing_image directory on external
                            // storage is posted on HermesEventBus, and the activity finishes 500
                            // ms later through the application handler.
                            File file = new File(Environment.getExternalStorageDirectory(), "zxing_image");
                            FileEvent event = new FileEvent(file.getAbsolutePath());
                            HermesEventBus.getDefault().post(event);

                            ZPApplication.getHandler().postDelayed(() -> finish(), 500);
                        }).create().show();
            } else {
                ToastUtil.showShort(this, response.getResult());
            }
        } else {
            ToastUtil.showShort(this, response.getResult());
        }
    }

    /**
     * A failed final post closes both dialogs and shows the error text.
     */
    @Override
    public void postZpgwHouseNewsError(String error) {
        dismissImgDialog();
        dismissPostingDialog();
        ToastUtil.showShort(this, error);
    }

    /**
     * Statuses and buildings are replaced only when both lists are non-empty, and floor-plan types
     * only when that list is non-empty, so a partial reply keeps the earlier values.
     */
    @Override
    public void getMinLouDongDataSuccess(Response<MinHuXingData> response) {

        if (response != null && response.getContent() != null ) {
            MinHuXingData modelBean = response.getContent();
            if (modelBean != null && modelBean.getStatusList() != null
                    && modelBean.getStatusList().size() > 0
                    && modelBean.getLdList() != null
                    && modelBean.getLdList().size() > 0) {
                houseSellTypeList.clear();
                houseSellTypeList.addAll(modelBean.getStatusList());

                houseBuildList.clear();
                houseBuildList.addAll(modelBean.getLdList());
            }

            if (modelBean != null && modelBean.getMtLisy() != null
             && modelBean.getMtLisy().size() > 0) {

                if (mtLisyBeans == null) mtLisyBeans = new ArrayList<>();

                mtLisyBeans.clear();
                mtLisyBeans.addAll(modelBean.getMtLisy());
            }

        } else {
            // A missing response or content triggers one retry of the same lookup, guarded by
            // louDongTypeB.
            if (louDongTypeB) {
                louDongTypeB = false;
                mPresenter.getMinHuXingViewModel(houseId, houseType);
            }
        }


        // The per-building section is hidden when no buildings are known, since there is nothing
        // to fill in.
        if (houseBuildList.size() == 0) {
            consPerfectInto.setVisibility(View.GONE);
        } else {
            consPerfectInto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On error the lookup is retried once; later failures are ignored.
     */
    @Override
    public void getMinLouDongDataError(String error) {
        if (louDongTypeB) {
            louDongTypeB = false;
            mPresenter.getMinHuXingViewModel(houseId, houseType);
        }
    }

    /**
     * Stores the first returned image id under the reply's index, but only if that index was
     * queued in the current round.
     */
    @Override
    public void postZygwNewsImgSuccess(Response<List<PostImgsRespData>> response, int position) {

        if (response != null && response.getContent() != null) {

            if (response.getContent().get(0) != null) {
                PostImgsRespData back = response.getContent().get(0);

                if (uploadBitmap.containsKey(""+position)) {
                    uploadBitmap.put("" + position , back.getId());
                }
            }

            // The map size is compared with the list length minus its empty slot. Example: three
            // photos plus a slot give four items and three entries, so 3 >= 3 and submitData runs,
            // and it proceeds only once no entry is still 0, which means only the last reply leads
            // to the post.
            if (uploadBitmap.size() >= bitmapList.size()-1) {
                checkHouseImg = true;
                submitData();
            }
        } else {
            // A reply without content ends this wait and closes the posting dialog.
            checkHouseImg = true;
            dismissPostingDialog();
            ToastUtil.showShort(this, response.getResult());
        }
    }

    /**
     * The error text is shown when it contains 超时, otherwise a fixed timeout message; then both
     * dialogs close.
     */
    @Override
    public void postZygwNewsImgError(String error) {
        checkHouseImg = true;
        ToastUtil.showShort(this, error.contains("超时")? error : "网络连接超时");
        dismissPostingDialog();
        dismissImgDialog();
    }

    /**
     * Same as postZygwNewsImgSuccess for sample-room photos, recorded in modelRoomImgMap and
     * compared against modelRoomImgs.
     */
    @Override
    public void postModelRoomImgSuccess(Response<List<PostImgsRespData>> response, int position) {

        if (response != null && response.getContent() != null) {

            if (response.getContent().get(0) != null) {
                PostImgsRespData back = response.getContent().get(0);

                if (modelRoomImgMap.containsKey(""+position)) {
                    modelRoomImgMap.put("" + position , back.getId());
                }
            }

            if (modelRoomImgMap.size() >= modelRoomImgs.size()-1) {
                checkModelRoom = true;
                submitData();
            }
        } else {
            checkModelRoom = true;
            dismissPostingDialog();
            ToastUtil.showShort(this, response.getResult());
        }
    }

    @Override
    public void postModelRoomImgError(String error) {
        checkModelRoom = true;
        dismissPostingDialog();
        dismissImgDialog();
        ToastUtil.showShort(this, error.contains("超时")? error : "网络连接超时");
        dismissPostingDialog();
        dismissImgDialog();
    }

    /**
     * Stores the whole returned UploadHxData so that submitData can read its id later.
     */
    @Override
    public void upLoadZygwHuXinSuccess(Response<UploadHxData> response, int position) {

        if (response != null && response.getContent() != null) {

            UploadHxData back = response.getContent();

            if (uploadHxMap.containsKey(""+position)) {
                uploadHxMap.put("" + position , back);
            }

            // Same completion test as for photos: queued entries against the grid length minus
            // one, after which submitData waits until no value is null.
            if (uploadHxMap.size() >= houseHxList.size()-1) {
                checkHxImg = true;
                submitData();
            }
        } else {
            checkHxImg = true;
            dismissPostingDialog();
            ToastUtil.showShort(this, response.getResult());
        }
    }

    /**
     * Same error handling as the photo uploads.
     */
    @Override
    public void upLoadZygwHuXinError(String error) {
        checkHxImg = true;
        dismissPostingDialog();
        dismissImgDialog();
        ToastUtil.showShort(this, error.contains("超时")? error : "网络连接超时");
        dismissPostingDialog();
        dismissImgDialog();
    }

    /**
     * Opens the full-screen floor-plan editor over fullHouseHxList, or only refreshes it if it is
     * already showing. Each new opening builds a new Dialog and adapter, and the adapter receives
     * mtLisyBeans as it stands at that moment.
     */
    private void showHuxingFullDialog() {

        if (fullscreenDialog != null && fullscreenDialog.isShowing()) {
            hxFullDialogAdapter.notifyDataSetChanged();
            return;
        }

        fullscreenDialog = new Dialog(this, R.style.DialogFullscreen);
        fullscreenDialog.setContentView(R.layout.dialog_full_huxing);
        TextView titleTv = fullscreenDialog.findViewById(R.id.title_tv);
        titleTv.setText("设置户型图信息");

        RecyclerView hxRv = fullscreenDialog.findViewById(R.id.recycler_content);

        hxFullDialogAdapter = new HxFullDialogAdapter(UploadHouseInfoActivity.this, fullHouseHxList, mtLisyBeans);
        hxRv.setLayoutManager(new LinearLayoutManager(this));
        hxFullDialogAdapter.bindToRecyclerView(hxRv);
        hxFullDialogAdapter.setOnItemChildClickListener((adapter,view,position) -> {

            // The building field opens the multi-choice picker, but only when buildings are known.
            if (view.getId() == R.id.local_build_tv) {
                if (houseBuildList.size() != 0) {
                    showInBuildsDialog(position);
                } else {
                    ToastUtil.showShort(this, "没有楼栋可选");
                }
            }

            // The room-type field needs at least one floor-plan type, which showMtLisyDialog also
            // relies on.
            if (view.getId() == R.id.house_room_tv) {

                if (mtLisyBeans == null || mtLisyBeans.size() == 0) {
                    ToastUtil.showShort(this, "没有户型类型可选");
                } else {
                    showMtLisyDialog(position);
                }
            }

            // Deleting the last entry resets the grid to one empty slot, puts that same slot into
            // the working copy and closes the editor 20 ms later; houseType falls back to newhouse
            // when unset.
            if (view.getId() == R.id.delete_img) {
                new AlertDialog.Builder(this).setTitle("操作提示")
                        .setMessage("是否删除本条数据")
                        .setPositiveButton("删除", (dialog, which) -> {
                            hxFullDialogAdapter.remove(position);
                            if (fullHouseHxList.size() == 0) {
                                houseHxList.clear();
                                UploadHxData hxData = new UploadHxData();
                                hxData.setModelName("");
                                hxData.setCanDelete(false);
                                hxData.setImgLocalPath("");
                                hxData.setHouseType(StringUtil.isNotEmpty(houseType)? houseType : "newhouse");
                                houseHxList.add(hxData);
                                hxFullDialogAdapter.addData(hxData);
                                dialog.dismiss();

                                ZPApplication.getHandler().postDelayed(() -> {
                                    if (fullscreenDialog.isShowing()) {
                                        fullscreenDialog.dismiss();
                                    }
                                }, 20);
                            } else {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消操作", null).create().show();

            }
        });
        hxRv.setItemViewCacheSize(5);

        Button addItemBtn = fullscreenDialog.findViewById(R.id.add_item_btn);
        // Adds another floor plan through the single-image picker with cropping off, up to four
        // entries. The reply comes back in onActivityResult under TAG_SELECT_HX_IMG and is added
        // to the open editor.
        addItemBtn.setOnClickListener(v -> {

            if (fullHouseHxList.size() >= 4) {
                ToastUtil.showShort(this, "最多传4个户型");
            } else {
                ZPApplication.imagePicker.setSelectLimit(1);
                ZPApplication.imagePicker.setCrop(false);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, TAG_SELECT_HX_IMG);
            }
        });

        Button backBtn = fullscreenDialog.findViewById(R.id.back_btn);
        // The back button commits the working copy. If the grid is empty, an empty slot is
        // restored and the dialog closes without saving.
        backBtn.setOnClickListener(v -> {

            if (houseHxList.size() == 0) {
                UploadHxData hxData = new UploadHxData();
                hxData.setModelName("");
                hxData.setCanDelete(false);
                hxData.setImgLocalPath("");
                hxFullDialogAdapter.addData(hxData);
                houseHxList.add(hxData);

                if (fullscreenDialog.isShowing()) {
                    fullscreenDialog.dismiss();
                }
                return;
            }

            // The first incomplete entry shows its toast and keeps the dialog open.
            for (int i = 0; i < fullHouseHxList.size(); i++) {
                if (checkHxData(fullHouseHxList.get(i), true)) {
                    return;
                }
            }

            // With every entry complete, the entries replace the grid contents, and an empty slot
            // is appended while fewer than four plans exist and the last is filled.
            houseHxList.clear();
            houseHxList.addAll(fullHouseHxList);

            if (houseHxList.size() < 4) {

                UploadHxData uploadHxData = houseHxList.get(houseHxList.size() - 1);
                if (StringUtil.isNotEmpty(uploadHxData.getImgLocalPath())) {

                    UploadHxData newHxData = new UploadHxData();
                    newHxData.setModelName("");
                    newHxData.setCanDelete(false);
                    newHxData.setImgLocalPath("");
                    houseHxList.add(newHxData);

                }
            }

            hxAdapter.notifyDataSetChanged();
            if (fullscreenDialog.isShowing()) {
                fullscreenDialog.dismiss();
            }
        });

        // Handles release of the hardware back key. If any entry is incomplete, the user is asked
        // whether to discard the working copy and the key is consumed. When all entries are
        // complete it returns false, so the default handling closes the dialog without copying
        // entries into houseHxList.
        fullscreenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {

                    if (fullscreenDialog != null && fullscreenDialog.isShowing()) {

                        for (int j = 0; j < fullHouseHxList.size(); j++) {
                            if (checkHxData(fullHouseHxList.get(j), false)) {

                                new AlertDialog.Builder(UploadHouseInfoActivity.this).setTitle("操作提示")
                                        .setMessage("是否放弃已添加的数据？")
                                        .setPositiveButton("放弃数据", (dialog, which) -> {

                                            // Discarding drops from the working copy what the
                                            // grid does not hold, so both keep the grid's entries
                                            // in the same order.
                                            fullHouseHxList.retainAll(houseHxList);
                                            dialog.dismiss();
                                            if (fullscreenDialog.isShowing()) fullscreenDialog.dismiss();
                                        })
                                        .setNegativeButton("取消操作", null).create().show();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });

        fullscreenDialog.show();
    }

    /**
     * Returns true when the entry is incomplete. Fields are checked in a fixed order, and when
     * toast is set the first missing one is named. A null entry counts as complete.
     */
    private boolean checkHxData(UploadHxData data, boolean toast) {
        if (data != null) {

            if (StringUtil.isEmpty(data.getModelName())) {
                if (toast) ToastUtil.showShort(this, "请输入户型名称");
                return true;
            }

            if (StringUtil.isEmpty(data.getArea())) {
                if (toast) ToastUtil.showShort(this, "请输入建筑面积");
                return true;
            }

            if (StringUtil.isEmpty(data.getRoom())) {
                if (toast) ToastUtil.showShort(this, "请输入房屋居室数");
                return true;
            }

            if (StringUtil.isEmpty(data.getParlor())) {
                if (toast) ToastUtil.showShort(this, "请输入房屋厅室数");
                return true;
            }

            if (StringUtil.isEmpty(data.getToilet())) {
                if (toast) ToastUtil.showShort(this, "请输入卫生间数");
                return true;
            }

            if (StringUtil.isEmpty(data.getKitchen())) {
                if (toast) ToastUtil.showShort(this, "请输入厨房数");
                return true;
            }

            if (StringUtil.isEmpty(data.getBalcony())) {
                if (toast) ToastUtil.showShort(this, "请输入阳台数");
                return true;
            }

            if (StringUtil.isEmpty(data.getSalesStatusNew())) {
                if (toast) ToastUtil.showShort(this, "请选择销售状态");
                return true;
            }

            // Entries added while no buildings were known hold 无 here, so this check passes for
            // them.
            if (StringUtil.isEmpty(data.getInBuildingList())) {
                if (toast) ToastUtil.showShort(this, "请输入所属楼栋");
                return true;
            }

            if (StringUtil.isEmpty(data.getModeTypeID())) {
                if (toast) ToastUtil.showShort(this, "请输入户型类型");
                return true;
            }
        }

        return false;
    }

    /**
     * Single-choice picker of floor-plan type names for one working-copy entry. The names are
     * joined with commas and split again, and trimming the trailing comma requires mtLisyBeans to
     * be non-empty, which the caller checks.
     */
    private void showMtLisyDialog(int position) {

        UploadHxData data = fullHouseHxList.get(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String roomStr = "";

        for (int i = 0; i < mtLisyBeans.size(); i++) {
            roomStr += mtLisyBeans.get(i).getModeTypeName() + ",";
        }

        roomStr = roomStr.substring(0, roomStr.length() - 1);

        String[] roomStrs = roomStr.split(",");
        // Item 0 appears preselected, but nothing is stored until the user taps. The chosen type
        // id is saved as a string, the row is refreshed and the dialog closes 20 ms later.
        builder.setSingleChoiceItems(roomStrs, 0, (dialog, which) -> {
            data.setModeTypeID(""+ mtLisyBeans.get(which).getModeTypeID());
            hxFullDialogAdapter.notifyItemChanged(position);

            ZPApplication.getHandler().postDelayed(() -> {
                dialog.dismiss();
            }, 20);
        });

        builder.create().show();
    }

    /**
     * Multi-choice picker of the known buildings for one entry. A building is pre-checked when its
     * id equals one of the comma-separated parts of the entry's inBuildingList.
     */
    private void showInBuildsDialog(int position) {
        UploadHxData data = fullHouseHxList.get(position);
        String[] tempStr = null;
        if (StringUtil.isNotEmpty(data.getInBuildingList())) {
            tempStr = new String[0];
            String[] strings = data.getInBuildingList().split(",");
            if (strings.length > 0) tempStr = strings;
        }

        String arrStr = "";

        for (int i = 0; i < houseBuildList.size(); i++) {
            arrStr += houseBuildList.get(i).getHouseInfoClassName() + ",";
        }

        String[] strArr = new String[0];
        boolean[] checkedItems = null;

        // The trailing comma is trimmed and the checked array is sized only when at least one name
        // exists; the caller makes sure houseBuildList is non-empty.
        if (arrStr.length() > 0) {
             strArr = arrStr.substring(0, arrStr.length()-1).split(",");
            checkedItems = new boolean[strArr.length];
        }

        for (int i = 0; i < strArr.length; i++) {
            checkedItems[i] = false;
            if (tempStr != null && tempStr.length > 0) {

                for (int j = 0; j < tempStr.length; j++) {
                    if ((houseBuildList.get(i).getId() + "").equals(tempStr[j])) {
                        checkedItems[i] = true;
                    }
                }

            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The lambdas need an effectively final reference, so they capture the same array the
        // dialog displays and update it as boxes change.
        boolean[] finalCheckedItems = checkedItems;
        builder.setTitle("选择楼栋")
                .setMultiChoiceItems(strArr, checkedItems, (dialog, which, isChecked) -> {

                    if (isChecked) {
                        finalCheckedItems[which] = true;
                    } else {
                        finalCheckedItems[which] = false;
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {

                    String checkedStr = "";
                    String checkedName = "";

                    // Confirming stores the checked buildings' ids and names as comma-separated
                    // strings in list order. Example: checking buildings with ids 3 and 7 named A
                    // and B gives "3,7" and "A,B"; checking none stores empty strings, which
                    // checkHxData then reports as missing.
                    for (int i = 0; i < finalCheckedItems.length; i++) {
                        if (finalCheckedItems[i]) {
                            checkedStr += houseBuildList.get(i).getId() + ",";
                            checkedName += houseBuildList.get(i).getHouseInfoClassName() + ",";
                        }
                    }

                    if (checkedStr.length() > 0) {
                        checkedStr = checkedStr.substring(0, checkedStr.length()-1);
                        checkedName = checkedName.substring(0, checkedName.length()-1);
                    }

                    data.setInBuildingList(checkedStr);
                    data.setInBuildingListStr(checkedName);
                    hxFullDialogAdapter.notifyItemChanged(position);
                    dialog.dismiss();
                });

        builder.create().show();
    }
}
