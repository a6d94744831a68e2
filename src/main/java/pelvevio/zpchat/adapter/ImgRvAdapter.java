/*
 * Shows a list of image URLs, one item_iv cell each, loading every URL with Glide.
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

public class ImgRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_iv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);

        // The same zwt_h drawable is shown while a load is pending and when it fails, so a broken
        // URL still leaves a filled cell.
        Glide.with(iv.getContext())
                .load(item)
                .apply(new RequestOptions().placeholder(R.drawable.zwt_h).error(R.drawable.zwt_h))
                .into(iv);


    }
}
