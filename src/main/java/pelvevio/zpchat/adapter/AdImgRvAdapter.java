/*
 * Fills a RecyclerView with ad images, one Glide-loaded image per row, using the
 * item_ad_iv_w210_h160 layout.
 */
package pelvevio.zpchat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.ad.ListAdBean;

public class AdImgRvAdapter extends BaseQuickAdapter<ListAdBean.AdImgsBean, BaseViewHolder> {
    public AdImgRvAdapter(@Nullable List<ListAdBean.AdImgsBean> data) {
        super(R.layout.item_ad_iv_w210_h160, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ListAdBean.AdImgsBean item) {
        ImageView item_iv = helper.getView(R.id.item_iv);
        // The same drawable serves as placeholder and error image, so a URL that fails to load
        // leaves the placeholder showing instead of an empty cell.
        Glide.with(item_iv.getContext()).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.zwt_h).error(R.drawable.zwt_h)).into(item_iv);
    }
}
