package pelvevio.zpchat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;

/**
 * Shows each string as one row of text (house, class and tag choices).
 */
public class TvRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TvRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_tv_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv, item);
    }
}
