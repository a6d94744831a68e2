/*
 * Binds each task entry of the find screen's bottom list to an item_find_bottom row. The title,
 * description, points description and main icon go straight into their views, while a second
 * hot-tips icon appears only when the entry carries one. The list library calls convert once per
 * row it binds, so every field is rewritten on each call.
 */
package pelvevio.zpchat.adapter.find_fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class FindBottomAdapter extends BaseQuickAdapter<FindFmData.ReTaskBean, BaseViewHolder> {

    private Context mContext;

    public FindBottomAdapter(Context context, @Nullable List<FindFmData.ReTaskBean> data) {
        super(R.layout.item_find_bottom, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFmData.ReTaskBean item) {
        helper.setText(R.id.title_1, item.getTitle());
        helper.setText(R.id.describe_tv, item.getDescribe());
        GlideUtil.loadImageGray((ImageView) helper.getView(R.id.content_img), item.getIcon());
        helper.setText(R.id.jf_dec_tv, item.getJfDescribe());

        ImageView hotTipsImg = helper.getView(R.id.hot_tips_img);
        // Recycled rows may still show an earlier hot icon, so both branches set visibility.
        if (StringUtil.isNotEmpty(item.getHotIcon())) {
            hotTipsImg.setVisibility(View.VISIBLE);
            GlideUtil.loadImageGray(hotTipsImg, item.getHotIcon());
        } else {
            hotTipsImg.setVisibility(View.GONE);
        }
    }
}
