/*
 * Renders points history rows with the reason, a shortened time and a signed amount.
 */
package pelvevio.zpchat.adapter.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.IntegralRecordData;
import pelvevio.zpchat.util.StringUtil;

public class IntegralRecordRvAdapter extends BaseQuickAdapter<IntegralRecordData.DataListBean, BaseViewHolder> {
    public IntegralRecordRvAdapter(@Nullable List<IntegralRecordData.DataListBean> data) {
        super(R.layout.item_integral_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordData.DataListBean item) {
        helper.setText(R.id.content_tv, item.getReason());
        if (!StringUtil.isEmpty(item.getAddTime())) {
            // Every ":00" is removed, not just the seconds. So "12:30:00" shows as "12:30", while
            // "10:00:00" shows as "10".
            helper.setText(R.id.time_tv, item.getAddTime().replace(":00", ""));
        }
        // Positive amounts get an explicit plus, so 5 shows as "+5". Zero and negative values
        // print as they are, giving "0" and "-3".
        helper.setText(R.id.num_tv, item.getIntegral() > 0 ? "+" + item.getIntegral() : item.getIntegral() + "");
    }
}
