/*
 * Loads the agent's templates and bound houses in one request, using the personal and pass ids
 * kept in SPHelper, and rebuilds posterList and houseList from the answer. A template is chosen
 * either directly or, for the DIY one, after a picture comes back from the image picker. Either
 * way the choice goes through usePoster, which posts the image request itself or hands the choice
 * to SelectHouseActivity. A finished poster comes back as a Base64 string, is decoded to a bitmap
 * and is shown in a dialog that can save it. Each success and error callback closes the posting
 * dialog opened before its request.
 */
package pelvevio.zpchat.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.share.CreatePosterAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.model.share.PosterAddListData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.share.CreatePosterPresenter;
import pelvevio.zpchat.network.view.share.CreatePosterView;
import pelvevio.zpchat.util.PhotoUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 生成海报: the poster templates of getZygwPosterList (type 3 is the DIY template made from a local
 * picture). "Use this" applies a template to a house: with one bound house the image is made here,
 * otherwise SelectHouseActivity lets the user pick the house.
 */
public class CreatePosterActivity extends BaseActivity implements CreatePosterView {

    /**
     * Request code for the picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_DIY_IMAGE = 1;

    private CreatePosterPresenter presenter;
    private CreatePosterAdapter adapter;
    private List<PosterAddListData> posterList = new ArrayList<>();
    /**
     * In usePoster, its size decides between making the poster here and choosing a house on
     * another screen.
     */
    private List<CreatePosterData.ZygwDataBean.HouseBean> houseList = new ArrayList<>();

    private int personalId;
    private int passId;
    /**
     * The DIY template waiting for its local picture.
     */
    private PosterAddListData diyPoster;
    /**
     * Set when an image request is sent, because the reply carries only the image; the save dialog
     * reads it as its heading.
     */
    private String posterTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_poster);
        setTitleStr("生成海报");
        presenter = new CreatePosterPresenter(this);

        RecyclerView posterRv = findViewById(R.id.create_poster_rv);
        posterRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CreatePosterAdapter(posterList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PosterAddListData item = posterList.get(position);
                switch (view.getId()) {
                    case R.id.tv_use_this:
                        // A template's own button passes no local picture.
                        usePoster(item, "");
                        break;
                    case R.id.img_content2:
                        // Remembered across the picker round trip because onActivityResult
                        // receives only the pictures, not the row.
                        diyPoster = item;
                        // The picker is a static shared by the app, so one uncropped picture is
                        // set again before each DIY pick.
                        ZPApplication.imagePicker.setSelectLimit(1);
                        ZPApplication.imagePicker.setCrop(false);
                        startActivityForResult(new Intent(CreatePosterActivity.this, ImageGridActivity.class), REQUEST_DIY_IMAGE);
                        break;
                }
            }
        });
        posterRv.setAdapter(adapter);

        personalId = SPHelper.getInt(this, SPHelper.KEY_PersonalId);
        passId = SPHelper.getInt(this, SPHelper.KEY_pass_id);
        presenter.getPosterData(personalId, passId);
        // Opened after the request is sent; getCreatePostSuccess or getCreatePostError closes it.
        showPostingDialog();
    }

    /**
     * One house: the poster is made at once for it; several: the house is chosen on
     * SelectHouseActivity, which takes the same ids and template.
     */
    private void usePoster(PosterAddListData item, String localImagePath) {
        // Only exactly one house is handled here; zero houses goes to SelectHouseActivity, the
        // same as two or more.
        if (houseList.size() == 1) {
            CreatePosterData.ZygwDataBean.HouseBean house = houseList.get(0);
            JSONObject jsonObject = new JSONObject();
            try {
                // A DIY poster sends the picture itself as Base64 with ID -1 in place of a
                // template id; every other type sends its template id.
                if (item.getType() == 3) {
                    jsonObject.put("Base64", PhotoUtil.imageToBase64(localImagePath));
                    jsonObject.put("ID", -1);
                } else {
                    jsonObject.put("ID", item.getId());
                }
                jsonObject.put("Type", item.getType());
                jsonObject.put("Pid", personalId);
                jsonObject.put("Hid", house.getNewHouse01());
                // A house without a type flag is sent as "newhouse".
                jsonObject.put("HouseType", house.getHouseTypeFlag() != null ? house.getHouseTypeFlag() : "newhouse");
                jsonObject.put("HouseName", house.getNewHouse02());
                posterTitle = item.getTitle();
                presenter.postCreateImage(jsonObject.toString());
                showPostingDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(this, SelectHouseActivity.class);
            intent.putExtra("dataPassId", passId);
            intent.putExtra("dataPersonalID", personalId);
            intent.putExtra("dataID", item.getId());
            intent.putExtra("dataType", item.getType());
            if (item.getType() == 3) {
                // Only DIY templates carry a picture path to the next screen.
                intent.putExtra("local_image_path", localImagePath);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DIY_IMAGE && resultCode == RESULT_OK && data != null) {
            // The picker returns its selection as a serializable list under this key; with the
            // select limit set to 1, only the first item is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // If diyPoster is null, no DIY tap started this pick, so the result is dropped.
            if (images != null && images.size() > 0 && diyPoster != null) {
                usePoster(diyPoster, images.get(0).path);
            }
        }
    }

    @Override
    public void getCreatePostSuccess(Response<CreatePosterData> response) {
        dismissPostingDialog();
        CreatePosterData content = response.getContent();
        if (content == null) {
            return;
        }
        // Both lists are replaced, not appended, so they reflect only the latest answer; null
        // content returns above and leaves the old lists as they were.
        posterList.clear();
        houseList.clear();
        CreatePosterData.ZygwDataBean.PersonalBean personal = null;
        if (content.getZygwData() != null) {
            personal = content.getZygwData().getPersonal();
            if (content.getZygwData().getHouse() != null) {
                houseList.addAll(content.getZygwData().getHouse());
            }
        }
        if (content.getPosterList() != null) {
            for (CreatePosterData.PosterListBean bean : content.getPosterList()) {
                PosterAddListData item = new PosterAddListData();
                item.setId(bean.getId());
                item.setType(bean.getType());
                item.setTitle(bean.getTitle());
                item.setUrl(bean.getUrl());
                // Type 3 marks the DIY template. Every item also copies the agent's ids and, when
                // personal data is present, the logo, name and mobile.
                item.setDIY(bean.getType() == 3);
                item.setPersonalID(personalId);
                item.setPassId(passId);
                if (personal != null) {
                    item.setPersonalLogo(personal.getPersonalLogo());
                    item.setPersonalName(personal.getPersonalName());
                    item.setPersonalMobile(personal.getPersonalMobile());
                }
                posterList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCreatePostError(String msg) {
        dismissPostingDialog();
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void postCreateImageSuccess(String imgBase64) {
        dismissPostingDialog();
        // An empty string produces no dialog and no message.
        if (!StringUtil.isEmpty(imgBase64)) {
            showSaveDialog(imgBase64);
        }
    }

    @Override
    public void postCreateImageError(String msg) {
        dismissPostingDialog();
        ToastUtil.showShort(this, msg);
    }

    /**
     * The made poster, with a button that saves it to the gallery.
     */
    private void showSaveDialog(String base64) {
        // Base64.DEFAULT accepts line breaks in the text; decodeByteArray returns null when the
        // bytes are not an image.
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        View layout = View.inflate(this, R.layout.dialog_save_poster_image, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
        dialog.show();
        ((TextView) layout.findViewById(R.id.tv_title)).setText(posterTitle);
        ((ImageView) layout.findViewById(R.id.img_content)).setImageBitmap(bitmap);
        layout.findViewById(R.id.tv_use_this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the bitmap decoded above, the same one the dialog shows.
                PhotoUtil.saveBitmap(CreatePosterActivity.this, bitmap);
            }
        });
        layout.findViewById(R.id.img_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
