/*
 * Lists level dynamics; each row shows the add time and tag, joined by a space, above the
 * dynamic's content.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.PersonalLevelDynamicData;

public class LevelDynamicAdapter extends BaseQuickAdapter<PersonalLevelDynamicData.LevelDynamic, BaseViewHolder> {
    private Context mContext;

    public LevelDynamicAdapter(Context context, @Nullable List<PersonalLevelDynamicData.LevelDynamic> data) {
        super(R.layout.item_my_level_log, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalLevelDynamicData.LevelDynamic item) {
        // Uses the same item_my_level_log row layout as MyLevelLogAdapter, so both fill the same
        // date_tv and content_tv ids.
        helper.setText(R.id.date_tv, item.getAddTime() + " " + item.getDynamicTag());
        helper.setText(R.id.content_tv, item.getDynamicContent());
    }
}
