/*
 * Shows image cells like ChoseImgRvAdapter but loads each cell only from the item's bitmap. Each
 * item decides whether its delete button shows, and delete taps are reported through the child
 * click listener.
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

public class DpEditChoseImgRvAdapter extends BaseQuickAdapter<BitmapInfo, BaseViewHolder> {

    public DpEditChoseImgRvAdapter(@Nullable List<BitmapInfo> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BitmapInfo item) {
        ImageView iv = (ImageView) helper.getView(R.id.item_iv);
        // Only the bitmap is used here; unlike ChoseImgRvAdapter, there is no fallback to
        // imageUrl.
        Glide.with(iv.getContext()).load(item.getBitmap()).into(iv);
        helper.setVisible(R.id.item_img_delete_iv, item.isCanDelete());
        helper.addOnClickListener(R.id.item_img_delete_iv);
    }
}
