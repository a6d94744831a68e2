/*
 * Shows each search-history string as the text of one row in the item_search_history layout.
 */
package pelvevio.zpchat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;

public class SearchHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_search_history_tv, item);
    }
}
