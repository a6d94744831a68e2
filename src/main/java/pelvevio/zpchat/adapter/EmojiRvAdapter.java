/*
 * Shows an emoji picker grid in which each cell plays the item's GIF resource.
 */
package pelvevio.zpchat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.EmojiInfo;

public class EmojiRvAdapter extends BaseQuickAdapter<EmojiInfo, BaseViewHolder> {

    public EmojiRvAdapter(@Nullable List<EmojiInfo> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiInfo item) {
        ImageView emoji_iv = helper.getView(R.id.item_emoji_iv);
        // asGif makes Glide decode the resource as an animated GIF so it plays instead of showing
        // one frame; under asGif, a resource that is not a GIF fails to load.
        Glide.with(emoji_iv.getContext()).asGif().load(item.getResId()).into(emoji_iv);
    }
}
