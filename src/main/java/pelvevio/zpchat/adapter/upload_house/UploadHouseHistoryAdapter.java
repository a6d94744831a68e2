/*
 * Fills one row of a house upload-history list from a UploadHouseHistoryData.DataBean. It sets the
 * name and creation time, then shows or hides six sections: news text, general images, floor-plan
 * images, building news, opening and delivery dates, and floor-plan-linked images. A section
 * appears only when its bean is non-null and holds text or a non-empty image list. Each visible
 * section gets a status line coloured by its isAuditied code, with the fail reason appended for
 * code 2. Image sections get a new nested four-column grid and adapter on every bind, and taps on
 * delete_img go to the base adapter's child-click listener.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.SingleImageData;
import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.model.upload_house.UploadHouseImageData;
import pelvevio.zpchat.util.StringUtil;

public class UploadHouseHistoryAdapter extends BaseQuickAdapter<UploadHouseHistoryData.DataBean, BaseViewHolder> {
    /**
     * Held for the adapter's lifetime and used only to resolve status colours and to build the
     * grid layout managers for the nested image lists.
     */
    private Context mContext;

    /**
     * Every row is inflated from item_upload_house_history; data may be null and is passed to
     * BaseQuickAdapter unchanged.
     */
    public UploadHouseHistoryAdapter(Context context, @Nullable List<UploadHouseHistoryData.DataBean> data) {
        super(R.layout.item_upload_house_history, data);
        this.mContext = context;
    }

    /**
     * Called by the base adapter on each bind. Rows are recycled, so each section sets both
     * VISIBLE and GONE explicitly; without that, a section shown for one item would stay visible
     * for the next item bound into the same row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final UploadHouseHistoryData.DataBean item) {
        // 楼盘名称
        if (StringUtil.isNotEmpty(item.getHouseName())){
            helper.setText(R.id.house_name_tv, item.getHouseName());
        }else {
            // The placeholder is written when the name is null or empty, so text from a previously
            // bound item never stays in the recycled view.
            helper.setText(R.id.house_name_tv, "-_-");
        }
        // 时间
        if (StringUtil.isNotEmpty(item.getCreateTime())){
            helper.setText(R.id.date_tv, item.getCreateTime());
        }else {
            helper.setText(R.id.date_tv, "-_-");
        }

        // 楼盘动态内容
        if (item.getDynamic() == null ||StringUtil.isEmpty(item.getDynamic().getNews())) {
            // 没有内容
            helper.getView(R.id.content_ll).setVisibility(View.GONE);
        } else {
            // 有内容
            UploadHouseHistoryData.DataBean.DynamicBean dynamicBean = item.getDynamic();
            // The section is shown only when news text exists, so an audit status without text is
            // never displayed.
            helper.getView(R.id.content_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.content_tv, item.getDynamic().getNews());

            // 审核状态
            TextView stateTv = helper.getView(R.id.content_auditied_describe_tv);
            // The description is used as is; if it is null, the string concatenation below prints
            // "null" after the prefix.
            String stateStr = dynamicBean.getAuditiedDescribe();
            // Codes 0, 1 and 2 pick green, blue and red. Any other code leaves whatever colour
            // this recycled TextView had before. For code 2 with description "X" and fail reason
            // "Y", the line reads "状态: X Y"; with an empty reason it is just "状态: X".
            if (dynamicBean.getIsAuditied() == 0) {
                // 绿色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
            } else if (dynamicBean.getIsAuditied() == 1) {
                // 蓝色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else if (dynamicBean.getIsAuditied() == 2) {
                // 失败 红色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                if (StringUtil.isNotEmpty(dynamicBean.getFailReason())){
                    stateStr += " " + dynamicBean.getFailReason();
                }
            }
            stateTv.setText("状态: " + stateStr);
        }

        // 楼盘图片信息内容
        if (item.getImg() == null || item.getImg().getImgList().size() == 0) {
            helper.getView(R.id.images_ll).setVisibility(View.GONE);
        } else {
            // 有图片信息--
            helper.getView(R.id.images_ll).setVisibility(View.VISIBLE);
            UploadHouseHistoryData.DataBean.ImgBean imgBean = item.getImg();

            final List<String> imageList = imgBean.getImgList();// 图片List集合
            // The count comes straight from the URL list, so three URLs give "上传的图片(3)".
            helper.setText(R.id.image_num_tv, "上传的图片("+imageList.size()+")");

            // Each URL is wrapped as a non-deletable UploadHouseImageData whose content is the
            // index written twice as text. Index 0 gives "00" and index 12 gives "1212".
            List<UploadHouseImageData> images = new ArrayList<>();
            images.clear();
            for (int i =0; i < imageList.size(); i++) {
                UploadHouseImageData imageData = new UploadHouseImageData();
                imageData.setCanDelete(false);
                imageData.setContent("" + i + i);
                imageData.setImageUrl(imageList.get(i));
                images.add(imageData);
            }

            // A fresh HouseInfoImagesAdapter and GridLayoutManager are set on every bind,
            // replacing whatever the recycled row's nested list showed. With four columns, seven
            // URLs lay out as two grid rows.
            RecyclerView imagesRecycler = helper.getView(R.id.images_recycler);
            HouseInfoImagesAdapter houseInfoImagesAdapter = new HouseInfoImagesAdapter(images);
            imagesRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            imagesRecycler.setAdapter(houseInfoImagesAdapter);

            // 状态文字
            TextView stateTv = helper.getView(R.id.images_auditied_describe_tv);
            String stateStr = imgBean.getAuditiedDescribe();
            // Same colour and fail-reason rule as the news status above.
            if (imgBean.getIsAuditied() == 0) {
                // 绿色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
            } else if (imgBean.getIsAuditied() == 1) {
                // 蓝色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else if (imgBean.getIsAuditied() == 2) {
                // 失败 红色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                if (StringUtil.isNotEmpty(imgBean.getFailReason())){
                    stateStr += " " + imgBean.getFailReason();
                }
            }
            stateTv.setText("状态: " + stateStr);
        }

        // 上传户型图图片信息
        RelativeLayout hxImageLl = helper.getView(R.id.hx_image_ll);
        // A null floor-plan bean hides the block; the inner branch also hides it when the image
        // list is empty.
        if (item.getHuXin() == null){
            // 没有户型图图片信息
            hxImageLl.setVisibility(View.GONE);
        }else {
            // 有户型图图片信息
            if (item.getHuXin() == null || item.getHuXin().getImgList().size() == 0){
                hxImageLl.setVisibility(View.GONE);
            }else {
                // 有图片信息--
                hxImageLl.setVisibility(View.VISIBLE);

                UploadHouseHistoryData.DataBean.HuXinBean hxImgBean = item.getHuXin();
                final List<String> hxImageList = hxImgBean.getImgList();// 图片List集合
                helper.setText(R.id.hx_images_tv, "上传的户型图片("+hxImageList.size()+")");

                // Floor-plan images are wrapped as SingleImageData with an empty title and shown
                // through SingleImagesAdapter, still in a four-column grid.
                List<SingleImageData> singleImages = new ArrayList<>();
                singleImages.clear();
                for (int i =0; i < hxImageList.size(); i++) {
                    SingleImageData imageData = new SingleImageData();
                    imageData.setTitle("");
                    imageData.setImageUrl(hxImageList.get(i));
                    singleImages.add(imageData);
                }

                RecyclerView hxImagesRecycler = helper.getView(R.id.hx_images_recycler);
                SingleImagesAdapter singleImagesAdapter = new SingleImagesAdapter(singleImages);
                hxImagesRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                hxImagesRecycler.setAdapter(singleImagesAdapter);

                // 状态文字
                TextView stateTv = helper.getView(R.id.hx_images_state_tv);
                String stateStr = hxImgBean.getAuditiedDescribe();
                // Same colour and fail-reason rule as the news status.
                if (hxImgBean.getIsAuditied() == 0) {
                    // 绿色
                    stateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
                } else if (hxImgBean.getIsAuditied() == 1) {
                    // 蓝色
                    stateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                } else if (hxImgBean.getIsAuditied() == 2) {
                    // 失败 红色
                    stateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    if (StringUtil.isNotEmpty(hxImgBean.getFailReason())){
                        stateStr += " " + hxImgBean.getFailReason();
                    }
                }
                stateTv.setText("状态: " + stateStr);
            }
        }

        // 楼栋信息
        LinearLayout loudongLl = helper.getView(R.id.loudong_ll);
        // The building block is hidden when the bean is missing or its news text is empty, even if
        // the bean carries an audit status.
        if (item.getNewsBuilding() == null || StringUtil.isEmpty(item.getNewsBuilding().getNews())){
            loudongLl.setVisibility(View.GONE);
        }else {
            loudongLl.setVisibility(View.VISIBLE);

            UploadHouseHistoryData.DataBean.NewsBuildingBean newsBuildingBean = item.getNewsBuilding();
            helper.setText(R.id.loudong_tv, newsBuildingBean.getNews());
            // 审核状态
            TextView loudongStateTv = helper.getView(R.id.loudong_state_tv);
            String loudStateStr = newsBuildingBean.getAuditiedDescribe();
            // Same colour and fail-reason rule as the news status.
            if (newsBuildingBean.getIsAuditied() == 0) {
                // 绿色
                loudongStateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
            } else if (newsBuildingBean.getIsAuditied() == 1) {
                // 蓝色
                loudongStateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else if (newsBuildingBean.getIsAuditied() == 2) {
                // 失败 红色
                loudongStateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                if (StringUtil.isNotEmpty(newsBuildingBean.getFailReason())){
                    loudStateStr += " " + newsBuildingBean.getFailReason();
                }
            }
            loudongStateTv.setText("状态: " + loudStateStr);
        }


        // 楼盘时间
        if (item.getNewsTime() == null){
            helper.getView(R.id.date_ll).setVisibility(View.GONE);
        }else {
            UploadHouseHistoryData.DataBean.NewsTimeBean newsTimeBean = item.getNewsTime();
            // The block is hidden only when both dates are empty. With an opening time but no
            // delivery time, the block shows "开盘: " plus the time, and the delivery line is gone.
            if (!StringUtil.isNotEmpty(newsTimeBean.getOpenTime()) && !StringUtil.isNotEmpty(newsTimeBean.getDeliveryTime())){
                // 都没有值
                helper.getView(R.id.date_ll).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.date_ll).setVisibility(View.VISIBLE);
                // 有开盘时间
                if (StringUtil.isNotEmpty(newsTimeBean.getOpenTime())){
                    // Each date line sets its own visibility both ways, because the row may be
                    // recycled from an item that had only the other date.
                    helper.getView(R.id.opening_time_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.opening_time_tv, "开盘: " + newsTimeBean.getOpenTime());
                }else {
                    // 没有开盘时间
                    helper.getView(R.id.opening_time_tv).setVisibility(View.GONE);
                }
                // 有交房时间
                if (StringUtil.isNotEmpty(newsTimeBean.getDeliveryTime())){
                    helper.getView(R.id.deliver_time_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.deliver_time_tv, "交房: " + newsTimeBean.getDeliveryTime());
                }else {
                    helper.getView(R.id.deliver_time_tv).setVisibility(View.GONE);
                }

                // 审核状态
                TextView dateStateTv = helper.getView(R.id.date_auditied_describe_tv);
                String stateStr = newsTimeBean.getAuditiedDescribe();
                // Same colour and fail-reason rule as the news status.
                if (newsTimeBean.getIsAuditied() == 0) {
                    // 绿色
                    dateStateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
                } else if (newsTimeBean.getIsAuditied() == 1) {
                    // 蓝色
                    dateStateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                } else if (newsTimeBean.getIsAuditied() == 2) {
                    // 失败 红色
                    dateStateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    if (StringUtil.isNotEmpty(newsTimeBean.getFailReason())){
                        stateStr += " " + newsTimeBean.getFailReason();
                    }
                }
                dateStateTv.setText("状态: " + stateStr);
            }
        }

        // 上传的户型图关联图片信息
        if (item.getHxImg() == null || item.getHxImg().getImgList().size() == 0) {
            helper.getView(R.id.model_room_rl).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.model_room_rl).setVisibility(View.VISIBLE);

            // 户型图关联的图片
            UploadHouseHistoryData.DataBean.ModelRoomImgsBean hxImgBean = item.getHxImg();

            final List<String> modelImgList = hxImgBean.getImgList();// 图片List集合
            helper.setText(R.id.model_room_img_num_tv, "上传的户型关联图片("+modelImgList.size()+")");

            // The URLs are wrapped exactly like the general images: non-deletable, with the
            // doubled index as content.
            List<UploadHouseImageData> modelImages = new ArrayList<>();
            modelImages.clear();
            for (int i =0; i < modelImgList.size(); i++) {
                UploadHouseImageData imageData = new UploadHouseImageData();
                imageData.setCanDelete(false);
                imageData.setContent("" + i + i);
                imageData.setImageUrl(modelImgList.get(i));
                modelImages.add(imageData);
            }

            // As with the other grids, a new adapter and four-column layout manager replace the
            // recycled row's nested list on each bind.
            RecyclerView modelRoomRecycler = helper.getView(R.id.model_room_imgs_recycler);
            HouseInfoImagesAdapter modelRoomAdapter = new HouseInfoImagesAdapter(modelImages);
            modelRoomRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            modelRoomRecycler.setAdapter(modelRoomAdapter);

            // 状态文字
            TextView stateTv = helper.getView(R.id.model_room_auditied_tv);
            String stateStr = hxImgBean.getAuditiedDescribe();
            // Same colour and fail-reason rule as the news status.
            if (hxImgBean.getIsAuditied() == 0) {
                // 绿色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.color_default_green));
            } else if (hxImgBean.getIsAuditied() == 1) {
                // 蓝色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else if (hxImgBean.getIsAuditied() == 2) {
                // 失败 红色
                stateTv.setTextColor(mContext.getResources().getColor(R.color.red));
                if (StringUtil.isNotEmpty(hxImgBean.getFailReason())){
                    stateStr += " " + hxImgBean.getFailReason();
                }
            }
            stateTv.setText("状态: " + stateStr);
        }

        // 删除按钮点击
        helper.addOnClickListener(R.id.delete_img);
    }

}
