/*
 * Lets the user build a list of up to ten house images, each with a name and a type, and returns
 * that list to the calling screen. The list arrives through the "image_list" extra and is shared
 * by reference with UploadHouseImageAdapter, so adapter add and remove calls change bitmapList
 * directly. An entry with an empty image URL is the "add" placeholder row. Tapping it opens the
 * multi-select picker, and onActivityResult appends the picked paths and then re-adds the
 * placeholder. The image types are fetched once in onCreate, with one retry, and the type dialog
 * needs them. The confirm button checks every real image and then returns the list under result
 * code 1009.
 */
package pelvevio.zpchat.activity.upload_house;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.util.ImageLookActivity;
import pelvevio.zpchat.adapter.upload_house.UploadHouseImageAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.upload_house.HouseImageTypeData;
import pelvevio.zpchat.model.upload_house.UploadHouseImageData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.upload_house.UploadHouseImagePresenter;
import pelvevio.zpchat.network.view.upload_house.UploadHouseImageView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 上传楼盘图片
 */
public class UploadHouseImageActivity extends BaseActivity implements UploadHouseImageView {

    RecyclerView rvImage;
    /**
     * Backing list owned jointly with the adapter; real images come first, and a placeholder with
     * an empty URL may follow them at the end.
     */
    private ArrayList<UploadHouseImageData> bitmapList = new ArrayList<>();
    private UploadHouseImageAdapter uploadAdapter;

    private static final int TAG_ADD_IMAGE = 2001;
    private static final int TAG_INTENT_RESULT = 1009;
    /**
     * Set to false once ten or more entries exist and back to true when a placeholder is re-added;
     * nothing in this class reads it.
     */
    private boolean isCanAdd = true;//是否还能添加图片
    private UploadHouseImagePresenter mPresenter;
    private List<HouseImageTypeData.ImgTypesBean> imgTypesList = new ArrayList<>();
    /**
     * Allows exactly one repeat of the type request, whether the first reply was empty or failed.
     */
    private boolean getImageType = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_house_image);
        mPresenter = new UploadHouseImagePresenter(this);
        mPresenter.getZygwNewsImgTypeList();
        setTitleStr("上传楼盘图片");
        initView();
        initData();
    }

    private void initData() {
        // Any non-empty incoming list replaces the default contents; a null or empty extra leaves
        // bitmapList as it was.
        ArrayList arrayList = getIntent().getParcelableArrayListExtra("image_list");
        if (arrayList != null && arrayList.size() > 0) {
            bitmapList.clear();
            bitmapList.addAll(arrayList);
        }

        if (bitmapList.size() >= 10) {
            isCanAdd = false;
        }
    }

    private void initView() {
        findViewById(R.id.select_confirm_tv).setOnClickListener(v -> {
            //校验参数是否完善
            for (int i = 0; i < bitmapList.size(); i++) {
                String title = bitmapList.get(i).getContent();
                if (!StringUtil.isEmpty(bitmapList.get(i).getImageUrl()) && title.length() < 2) {//校验图片名称
                    ToastUtil.showShort(this, "图片名称不能为空");
                    return;
                }
            }
            for (int i = 0; i < bitmapList.size(); i++) {
                String imageTypeID = bitmapList.get(i).getImageTypeId();
                if (!StringUtil.isEmpty(bitmapList.get(i).getImageUrl()) && StringUtil.isEmpty(imageTypeID)) {//校验图片类型
                    ToastUtil.showShort(this, "请选择图片类型");
                    return;
                }
            }

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("image_list", bitmapList);
            // The caller sees 1009 rather than RESULT_OK, so it has to match on that code.
            setResult(TAG_INTENT_RESULT, intent);

            // Finishing is delayed 200 ms, so the toast-free exit happens after the result is set.
            ZPApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
        });

        rvImage = (RecyclerView) findViewById(R.id.image_rv);
        uploadAdapter = new UploadHouseImageAdapter(this, bitmapList);
        rvImage.setLayoutManager(new LinearLayoutManager(this));
        uploadAdapter.bindToRecyclerView(rvImage);
        uploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.content_img) {
                if (StringUtil.isEmpty(bitmapList.get(position).getImageUrl())) {
                    // The picker limit keeps the total at ten images: for example, 3 entries (2
                    // images plus the placeholder) give 11 - 3 = 8 more picks; a lone placeholder
                    // gives 10.
                    int selectLimit = 10;
                    if (bitmapList.size() > 1) {
                        selectLimit = 11 - bitmapList.size();
                    }
                    ZPApplication.imagePicker.setSelectLimit(selectLimit);
                    ZPApplication.imagePicker.setCrop(false);  // 不裁剪
                    ZPApplication.imagePicker.setMultiMode(true);//是否多选
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, TAG_ADD_IMAGE);
                } else if (StringUtil.isNotEmpty(bitmapList.get(position).getImageUrl())) {
                    Intent intent = new Intent(this, ImageLookActivity.class);
                    intent.putExtra("img_url", bitmapList.get(position).getImageUrl());
                    startActivity(intent);
                }
            }
            if (view.getId() == R.id.item_img_delete_iv) {
                uploadAdapter.remove(position);

                // After a removal a placeholder is restored only when the list is empty or ends in
                // a real image. For example, deleting one of ten images leaves nine real entries,
                // and the placeholder is appended as the tenth row.
                if (bitmapList.size() == 0 || (bitmapList.size() < 12 && StringUtil.isNotEmpty(bitmapList.get(bitmapList.size() - 1).getImageUrl()))) {
                    UploadHouseImageData uploadHouseImageData = new UploadHouseImageData();
                    uploadHouseImageData.setContent("");
                    uploadHouseImageData.setCanDelete(false);//是否可以删除
                    uploadHouseImageData.setImageUrl("");
                    uploadAdapter.addData(uploadHouseImageData);//添加到集合中
                }
            }
            if (view.getId() == R.id.image_type_tv) {
                if (imgTypesList.size() == 0) {
                    ToastUtil.showShort(this, "获取图片类型失败");
                } else {
                    // The dialog is shown only once the type list has loaded; otherwise a toast
                    // tells the user the types could not be fetched.
                    showSelectDialog(position, bitmapList.get(position).getImgTypeName());
                }
            }
        });
        // Caches up to 15 off-screen rows, more than the ten images plus placeholder this screen
        // builds, so rows scrolled away are reattached instead of rebound.
        rvImage.setItemViewCacheSize(15);
    }

    private void showSelectDialog(int position, String imgTypeName) {
        final String[] items = new String[imgTypesList.size()];
        // Preselects the entry whose name equals the row's current type name and falls back to the
        // first entry when none matches.
        int checkItem = 0;
        for (int i = 0; i < imgTypesList.size(); i++) {
            items[i] = imgTypesList.get(i).getImgTypeName();
            if (imgTypeName.equals(imgTypesList.get(i).getImgTypeName())) {
                checkItem = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择图片类型")
                .setSingleChoiceItems(items, checkItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bitmapList.get(position).setImgTypeName(items[which]);
                        // Name and id are copied from the same index, so they stay paired, and the
                        // row is redrawn to show the new type.
                        bitmapList.get(position).setImageTypeId(imgTypesList.get(which).getImgTypeID());
                        uploadAdapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled, and a cancelled pick with no data changes nothing.
        if (requestCode == TAG_ADD_IMAGE && data != null) {
            ArrayList<ImageItem> selectImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectImages != null && selectImages.size() > 0) {
                //移除末尾的添加占位项
                if (StringUtil.isEmpty(bitmapList.get(bitmapList.size() - 1).getImageUrl())) {
                    uploadAdapter.remove(bitmapList.size() - 1);
                }

                for (int i = 0; i < selectImages.size(); i++) {
                    // Picked items with an empty path are skipped; real images are added as
                    // deletable rows.
                    if (StringUtil.isNotEmpty(selectImages.get(i).path)) {
                        UploadHouseImageData uploadHouseImageData = new UploadHouseImageData();
                        uploadHouseImageData.setContent("");
                        uploadHouseImageData.setCanDelete(true);//是否可以删除
                        uploadHouseImageData.setImageUrl(selectImages.get(i).path);
                        uploadAdapter.addData(uploadHouseImageData);//添加到集合中
                    }
                }

                // At ten or more entries no placeholder is added, so the picker can no longer be
                // opened.
                if (bitmapList.size() >= 10) {
                    isCanAdd = false;
                } else {
                    UploadHouseImageData uploadHouseImageData = new UploadHouseImageData();
                    uploadHouseImageData.setContent("");
                    uploadHouseImageData.setCanDelete(false);
                    uploadHouseImageData.setImageUrl("");
                    uploadAdapter.addData(uploadHouseImageData);
                    isCanAdd = true;
                }
            }
        }
    }

    @Override
    public void getImageTypeListSuccess(Response<HouseImageTypeData> response) {
        if (response.getContent() != null && response.getContent().getImgTypes() != null && response.getContent().getImgTypes().size() > 0) {
            // Types are appended rather than replaced, and a successful retry fills the list the
            // dialog reads.
            imgTypesList.addAll(response.getContent().getImgTypes());
        } else {
            if (getImageType) {
                mPresenter.getZygwNewsImgTypeList();
                getImageType = false;
            }
        }
    }

    @Override
    public void getImageTypeListError(String msg) {
        if (getImageType) {
            mPresenter.getZygwNewsImgTypeList();
            getImageType = false;
        }
    }
}
