/*
 * Shows a grid of chosen images, each with an optional delete button whose taps go through the
 * child click listener.
 */
package pelvevio.zpchat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.BitmapInfo;

public class ChoseImgRvAdapter extends BaseQuickAdapter<BitmapInfo, BaseViewHolder> {

    public ChoseImgRvAdapter(@Nullable List<BitmapInfo> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BitmapInfo item) {
        ImageView iv = (ImageView) helper.getView(R.id.item_iv);
        // A bitmap held in memory takes priority, so freshly picked images show without a download
        // and remote ones load from imageUrl.
        if (item.getBitmap() != null) {
            Glide.with(iv.getContext()).load(item.getBitmap()).into(iv);
        } else {
            Glide.with(iv.getContext()).load(item.getImageUrl()).into(iv);
        }
        // The delete button is visible only for deletable items, but its click hook is registered
        // either way.
        helper.setVisible(R.id.item_img_delete_iv, item.isCanDelete());
        helper.addOnClickListener(R.id.item_img_delete_iv);
    }
}
