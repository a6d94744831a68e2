/*
 * Shows the entries of the level log one per row, with time and tag on one line and content below.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.MyLevelPageData;

public class MyLevelLogAdapter extends BaseQuickAdapter<MyLevelPageData.LevelLogBean, BaseViewHolder> {
    private Context mContext;

    public MyLevelLogAdapter(Context context, @Nullable List<MyLevelPageData.LevelLogBean> data) {
        super(R.layout.item_my_level_log, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLevelPageData.LevelLogBean item) {
        // Time and tag are joined with a single space into one text view. A null tag would appear
        // as the word null after the time, since Java string concatenation prints null that way.
        helper.setText(R.id.date_tv, item.getAddTime() + " " + item.getDynamicTag());
        helper.setText(R.id.content_tv, item.getDynamicContent());
    }
}
