/*
 * Binds each reward log entry into an item_my_level_log row. The date line joins the add time and
 * the dynamic tag with one space, so a time "T" and a tag "G" show as "T G". The content line
 * shows the entry's dynamic content.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.MyLevelPageData;

public class MyRewardLogAdapter extends BaseQuickAdapter<MyLevelPageData.RewardLogBean, BaseViewHolder> {

    private Context mContext;

    public MyRewardLogAdapter(Context ctx, @Nullable List<MyLevelPageData.RewardLogBean> data) {
        super(R.layout.item_my_level_log, data);
        this.mContext=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelPageData.RewardLogBean item) {
        helper.setText(R.id.date_tv, item.getAddTime()+" "+item.getDynamicTag())
                .setText(R.id.content_tv, item.getDynamicContent());
    }
}
