/*
 * Renders the house photos being uploaded. An item with an empty image URL is drawn with the addto
 * drawable, marking the add slot.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.UploadHouseImageData;
import pelvevio.zpchat.util.StringUtil;

public class HouseInfoImagesAdapter extends BaseQuickAdapter<UploadHouseImageData, BaseViewHolder> {

    public HouseInfoImagesAdapter(@Nullable List<UploadHouseImageData> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadHouseImageData item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            Glide.with(item_iv.getContext()).load(item.getImageUrl()).into(item_iv);
        } else {
            Glide.with(item_iv.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(item_iv);
        }
        // BaseViewHolder.setVisible switches between visible and invisible, so a hidden delete
        // icon still keeps its space and the cells stay aligned.
        helper.setVisible(R.id.item_img_delete_iv, item.isCanDelete());

        // Only the delete icon is registered here, so taps on the image itself reach only a
        // whole-item click listener.
        helper.addOnClickListener(R.id.item_img_delete_iv);

    }
}
