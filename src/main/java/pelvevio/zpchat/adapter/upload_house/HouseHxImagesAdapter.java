/*
 * Renders the layout images being uploaded. An item without a local path stands for the add slot
 * and shows the addto drawable instead of a photo.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.util.StringUtil;

public class HouseHxImagesAdapter extends BaseQuickAdapter<UploadHxData, BaseViewHolder> {

    public HouseHxImagesAdapter(@Nullable List<UploadHxData> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadHxData item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        if (StringUtil.isNotEmpty(item.getImgLocalPath())) {
            Glide.with(item_iv.getContext()).load(item.getImgLocalPath()).into(item_iv);
        } else {
            Glide.with(item_iv.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(item_iv);
        }

        // Both the image and the delete icon are registered as child clicks, so the owner tells an
        // add or preview tap from a delete by view id.
        helper.addOnClickListener(R.id.item_iv);

        // The delete icon is shown or hidden per item from isCanDelete, which lets the add slot
        // appear without one.
        helper.setVisible(R.id.item_img_delete_iv, item.isCanDelete());
        helper.addOnClickListener(R.id.item_img_delete_iv);
    }
}
