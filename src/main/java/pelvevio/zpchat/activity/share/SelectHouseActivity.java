/*
 * Lets the user pick a property from a two-column grid and turn it into a poster image. Launch
 * extras supply four ids and a type. These are read in onCreate, and the presenter is asked for
 * poster data; its house list arrives in getCreatePostSuccess and is copied into dataList, the
 * list the grid adapter shows. Tapping a cell builds a JSON request from that row and posts it
 * while a progress dialog shows. postCreateImageSuccess closes that dialog and opens a preview
 * whose button saves the decoded bitmap, and errors from either request appear as short toasts.
 */
package pelvevio.zpchat.activity.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.adapter.share.SelectHouseAdapter;
import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.model.share.PosterAddListData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.share.SelectHousePresenter;
import pelvevio.zpchat.network.view.share.SelectHouseView;
import pelvevio.zpchat.util.PhotoUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 *   ****************************
 *   功能描述：选择楼盘
 *   ****************************
 */
public class SelectHouseActivity extends BaseDialogActivity implements SelectHouseView {

    @BindView(R.id.action_bar_title_tv)
    TextView tvActionTitle;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;

    private SelectHouseAdapter contentAdapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private List<PosterAddListData> dataList = new ArrayList<>();
    private SelectHousePresenter mPresenter;
    /**
     * These four launch values are each -1 when the extra is absent; every grid row copies the
     * same four, and only the house fields differ per row.
     */
    private int dataPassId;
    private int dataType;
    private int dataId;
    private int dataPersonalID;
    /**
     * Filled only when dataType is 3; for type 3 rows this file is sent as Base64 instead of an
     * id.
     */
    private String localImagePath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house);
        // Binding must run before tvActionTitle and recyclerContent are used below, otherwise they
        // are still null.
        ButterKnife.bind(this);
        mPresenter = new SelectHousePresenter(this);
        tvActionTitle.setText("选择楼盘");
        findViewById(R.id.action_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        contentAdapter = new SelectHouseAdapter(dataList);
        recyclerContent.setLayoutManager(new GridLayoutManager(SelectHouseActivity.this, 2));
        recyclerContent.setAdapter(contentAdapter);

        contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A click on any child view of a cell requests a poster for that cell's row;
                // position indexes dataList, the same list the adapter holds.
                getCreateImage(dataList.get(position));
            }
        });
        // Runs last, so the adapter and click listener already exist before any response can fill
        // the list.
        getIntentData();
    }

    private void getIntentData() {
        dataPassId = getIntent().getIntExtra("dataPassId", -1);
        dataPersonalID = getIntent().getIntExtra("dataPersonalID", -1);
        dataId = getIntent().getIntExtra("dataID", -1);
        dataType = getIntent().getIntExtra("dataType", -1);
        // Any missing extra stops here with a toast, so no request is made and the grid stays
        // empty; the screen itself stays open.
        if (dataPassId == -1 || dataId == -1 || dataType == -1 || dataPersonalID == -1) {
            ToastUtil.showShort(SelectHouseActivity.this, "用户数据传输错误");
            return;
        }

        if (dataType == 3) {
            localImagePath = getIntent().getStringExtra("local_image_path");
        }
        // The reply comes back through getCreatePostSuccess or getCreatePostError.
        mPresenter.getPosterData(dataPersonalID, dataPassId);
    }

    private void getCreateImage(PosterAddListData dataBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 3 rows send the local image as Base64 with ID fixed at -1; other types send the
            // row's id. For example, a type 1 row with id 42 sends ID 42 and no Base64 key.
            if (dataBean.getType() == 3) {
                jsonObject.put("Base64", PhotoUtil.imageToBase64(localImagePath));
                jsonObject.put("ID", -1);
            } else {
                jsonObject.put("ID", dataBean.getId());
            }
            jsonObject.put("Type", dataBean.getType());
            jsonObject.put("Pid", dataBean.getPersonalID());
            jsonObject.put("Hid", dataBean.getHouseId());
            jsonObject.put("HouseType", dataBean.getHouseType());
            jsonObject.put("HouseName", dataBean.getHouseName());
            // The row goes along with the request so the success callback can title the preview
            // dialog with it.
            mPresenter.postCreateImage(jsonObject.toString(), dataBean);
            // Shown only after the post is queued; if building the JSON throws, the catch skips
            // both the request and this dialog.
            showPostingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCreatePostSuccess(Response<CreatePosterData> createPosterData) {
        // A null response, null content or empty house list returns early and leaves the current
        // grid unchanged.
        if (createPosterData != null && null != createPosterData.getContent()) {
            CreatePosterData createPoster = createPosterData.getContent();
            if (createPoster.getZygwData().getHouse() == null || createPoster.getZygwData().getHouse().size() <= 0) {
                return;
            }
            dataList.clear();
            List<CreatePosterData.ZygwDataBean.HouseBean> beanList = createPoster.getZygwData().getHouse();
            for (int i = 0; i < beanList.size(); i++) {
                CreatePosterData.ZygwDataBean.HouseBean item = beanList.get(i);
                PosterAddListData listData = new PosterAddListData();
                listData.setPersonalID(dataPersonalID);
                listData.setPassId(dataPassId);
                listData.setType(dataType);
                listData.setId(dataId);
                // NewHouse03, NewHouse02 and NewHouse01 feed the cover image url, house name and
                // house id of the row.
                listData.setHouseHomeImageUrl(item.getNewHouse03());
                listData.setHouseName(item.getNewHouse02());
                listData.setHouseId(item.getNewHouse01());
                listData.setHousePrice(item.getPriceInfo());
                // A missing flag falls back to "newhouse", so HouseType in a later poster request
                // is never null.
                if (item.getHouseTypeFlag() != null) {
                    listData.setHouseType(item.getHouseTypeFlag());
                } else {
                    listData.setHouseType("newhouse");
                }
                dataList.add(listData);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCreatePostError(String error) {
        ToastUtil.showShort(SelectHouseActivity.this, error);
    }

    @Override
    public void postCreateImageSuccess(String imgBase64, PosterAddListData dataBean) {
        // The progress dialog closes on both outcomes; an empty image string closes it without
        // opening a preview.
        dismissPostingDialog();
        if (!StringUtil.isEmpty(imgBase64)) {
            showSaveDialog(imgBase64, dataBean);
        }

    }

    @Override
    public void postCreateImageError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(SelectHouseActivity.this, error);
    }

    private void showSaveDialog(String base64, PosterAddListData dataBean) {
        // The returned string is Base64 of an encoded image; it becomes bytes, then a Bitmap that
        // the save button later writes out.
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        //成功生成图片
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        //展示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(SelectHouseActivity.this);
        View layout = View.inflate(getApplication(), R.layout.dialog_save_poster_image, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its views are filled; this works because they live in the
        // inflated layout held in layout.
        dialog.show();
        //标题
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText(dataBean.getHouseName());
        //海报内容
        ImageView imgContent = layout.findViewById(R.id.img_content);
        imgContent.setImageBitmap(decodedByte);
        //使用该模板
        TextView useThis = layout.findViewById(R.id.tv_use_this);
        useThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving leaves the dialog open; only the close icon dismisses it.
                PhotoUtil.saveBitmap(SelectHouseActivity.this, decodedByte);
            }
        });
        //关闭按钮
        ImageView dismiss = layout.findViewById(R.id.img_dialog_close);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
