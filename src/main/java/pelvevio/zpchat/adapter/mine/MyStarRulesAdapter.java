/*
 * Binds each star level rule into an item_my_level_star_level_rules row, one row per rule.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.MyLevelPageData;

public class MyStarRulesAdapter extends BaseQuickAdapter<MyLevelPageData.StarLevelRulesBean, BaseViewHolder> {

    private Context mContext;

    public MyStarRulesAdapter(Context ctx, @Nullable List<MyLevelPageData.StarLevelRulesBean> data) {
        super(R.layout.item_my_level_star_level_rules, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelPageData.StarLevelRulesBean item) {
        // The title reads as the rule id, the ideographic enumeration comma and the title, so id 2
        // with title "T" shows as "2、T"; the details fill the content line.
        helper.setText(R.id.title_tv, item.getId()+"、"+item.getTitle())
                .setText(R.id.content_tv, item.getDetails());
    }
}
