/*
 * Lets the user pick up to four images for a model room, starting from the list passed in as
 * "image_list", and returns the edited list under the same key. While fewer than four images are
 * present, the list ends with one placeholder entry that has an empty image URL and cannot be
 * deleted. Tapping the placeholder opens the image picker; onActivityResult appends the picked
 * images and then re-adds the placeholder. Deleting a row restores the placeholder when needed.
 * The confirm button checks that every real image has a name of at least two characters before
 * sending the list back with result code TAG_INTENT_RESULT.
 */
package pelvevio.zpchat.activity.upload_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.upload_house.SelectModelRoomImgAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.upload_house.ModelRoomImgsData;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class ModelRoomImgSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the image picker launched from the placeholder row.
     */
    private static final int TAG_ADD_IMAGE = 2001;
    /**
     * Result code handed to setResult on confirm, so the caller must compare against this value
     * rather than RESULT_OK.
     */
    private static final int TAG_INTENT_RESULT = 6009;
    RecyclerView rvImage;
    private SelectModelRoomImgAdapter selectImgAdapter;
    /**
     * Backing list given to the adapter. The code reads its size right after adapter remove and
     * addData calls, so it treats those calls as editing this same list.
     */
    private ArrayList<ModelRoomImgsData> bitmapList = new ArrayList<>();
    private String modelId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_house_image);
        setTitleStr("上传户型关联图片");
        initView();
        initData();
    }

    private void initData() {
        // Fills bitmapList in place rather than replacing the field, because the adapter built in
        // initView already holds this list object; an absent or empty extra leaves the list empty.
        Intent intent = getIntent();
        ArrayList<ModelRoomImgsData> intentList = intent.getParcelableArrayListExtra("image_list");
        // modelId is stamped onto every image later added from the picker.
        modelId = intent.getStringExtra("model_id");
        if (intentList != null && intentList.size() > 0) {
            bitmapList.clear();
            bitmapList.addAll(intentList);
        }
    }

    private void initView() {
        findViewById(R.id.select_confirm_tv).setOnClickListener(this);
        rvImage = findViewById(R.id.image_rv);
        selectImgAdapter = new SelectModelRoomImgAdapter(this, bitmapList);
        rvImage.setLayoutManager(new LinearLayoutManager(this));
        selectImgAdapter.bindToRecyclerView(rvImage);
        selectImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the placeholder row (empty image URL) opens the picker; tapping a real image
            // does nothing here.
            if (view.getId() == R.id.content_img && !StringUtil.isNotEmpty(bitmapList.get(position).getImageUrl())) {
                // Keeps the total at four images. With only the placeholder present the limit is
                // 4; with two images plus the placeholder (size 3) it is 5 - 3 = 2.
                int position_fresher = 4;
                if (bitmapList.size() > 1) {
                    position_fresher = 5 - bitmapList.size();
                }
                ZPApplication.imagePicker.setSelectLimit(position_fresher);
                ZPApplication.imagePicker.setCrop(false);
                ZPApplication.imagePicker.setMultiMode(true);//多选模式
                Intent intent = new Intent(ModelRoomImgSelectActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, TAG_ADD_IMAGE);
            }
            if (view.getId() == R.id.item_img_delete_iv) {
                //移除数据
                selectImgAdapter.remove(position);
                // An emptied list gets a fresh placeholder so the user can still add images.
                if (bitmapList.size() == 0) {
                    //重新加载数据
                    ModelRoomImgsData itemSelectedImageBean = new ModelRoomImgsData();
                    itemSelectedImageBean.setContent("");
                    itemSelectedImageBean.setCanDelete(false);
                    itemSelectedImageBean.setImageUrl("");
                    selectImgAdapter.addData(itemSelectedImageBean);
                } else if (bitmapList.size() < 4) {
                    // If the last row is already the placeholder, no second one is added.
                    if (!StringUtil.isNotEmpty(bitmapList.get(bitmapList.size() - 1).getImageUrl())) {
                        return;
                    }
                    //重新加载数据
                    ModelRoomImgsData itemSelectedImageBean = new ModelRoomImgsData();
                    itemSelectedImageBean.setContent("");
                    itemSelectedImageBean.setCanDelete(false);
                    itemSelectedImageBean.setImageUrl("");
                    selectImgAdapter.addData(itemSelectedImageBean);
                }
            }
        });
        // Keeps up to six off-screen rows before they are recycled.
        rvImage.setItemViewCacheSize(6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-null data intent with selected items changes the
        // list.
        if (requestCode == TAG_ADD_IMAGE) {
            if (data != null) {
                ArrayList<ImageItem> adImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //选中的图片
                if (adImageList != null && adImageList.size() > 0) {
                    //最后一条是空的占位项时先删除
                    if (StringUtil.isEmpty(bitmapList.get(bitmapList.size() - 1).getImageUrl())) {
                        selectImgAdapter.remove(bitmapList.size() - 1);
                    }
                    //刷新数据
                    for (int i = 0; i < adImageList.size(); i++) {
                        ModelRoomImgsData selectedImageBean = new ModelRoomImgsData();
                        // Picker items with an empty path are skipped. New entries get an empty
                        // name, are deletable and carry type id "-1".
                        if (StringUtil.isNotEmpty(adImageList.get(i).path)) {
                            selectedImageBean.setContent("");
                            selectedImageBean.setCanDelete(true);
                            selectedImageBean.setModelID(modelId);
                            selectedImageBean.setImageTypeId("-1");
                            selectedImageBean.setImageUrl(adImageList.get(i).path);
                            selectImgAdapter.addData(selectedImageBean);
                        }
                    }
                    // A placeholder is appended only while there are fewer than four entries. At
                    // four images it is left out, so nothing more can be picked.
                    if (bitmapList.size() < 4) {
                        ModelRoomImgsData itemSelectedImageBean = new ModelRoomImgsData();
                        itemSelectedImageBean.setContent("");
                        itemSelectedImageBean.setCanDelete(false);
                        itemSelectedImageBean.setImageUrl("");
                        selectImgAdapter.addData(itemSelectedImageBean);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_confirm_tv) {
            //校验数据
            for (int i = 0; i < bitmapList.size(); i++) {
                String path = bitmapList.get(i).getContent();
                if (!StringUtil.isEmpty(bitmapList.get(i).getImageUrl())) {
                    if (path.length() < 2) {
                        ToastUtil.showShort(this, "图片名称不能为空");
                        return;
                    }
                }
            }

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_list", bitmapList);
            setResult(TAG_INTENT_RESULT, intent);
            // Finish runs 200 ms after the result is set, posted through the application handler.
            ZPApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);

        }
    }
}
