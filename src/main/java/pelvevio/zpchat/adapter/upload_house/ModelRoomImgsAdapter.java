/*
 * Shows model-room images, loading each URL with Glide or, when the item has no URL, the "addto"
 * drawable as an add-image slot. A delete icon is shown according to the item's canDelete flag,
 * and its clicks go to the base adapter's child click listener.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.ModelRoomImgsData;
import pelvevio.zpchat.util.StringUtil;

//样板间图片列表，无图时显示添加图标
public class ModelRoomImgsAdapter extends BaseQuickAdapter<ModelRoomImgsData, BaseViewHolder> {

    public ModelRoomImgsAdapter(@Nullable List<ModelRoomImgsData> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRoomImgsData item) {
        ImageView iamge = helper.getView(R.id.item_iv);
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            Glide.with(iamge.getContext()).load(item.getImageUrl()).into(iamge);
        } else {
            // The placeholder also goes through Glide, so it replaces any request still pending on
            // a recycled view.
            Glide.with(iamge.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(iamge);
        }
        helper.setVisible(R.id.item_img_delete_iv, item.isCanDelete());
        // The click is registered for every item; the flag above only decides whether the icon is
        // shown.
        helper.addOnClickListener(R.id.item_img_delete_iv);
    }
}
