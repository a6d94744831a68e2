/*
 * Lists selectable gift criteria as text items, coloring each red when its bean is checked and
 * grey otherwise.
 */
package pelvevio.zpchat.adapter.mine;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.IntegralSearchCriteriaData;

public class IntegralGiftChooseRvAdapter extends BaseQuickAdapter<IntegralSearchCriteriaData.Bean, BaseViewHolder> {
    public IntegralGiftChooseRvAdapter(@Nullable List<IntegralSearchCriteriaData.Bean> data) {
        super(R.layout.item_check_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSearchCriteriaData.Bean item) {
        TextView tv = helper.getView(R.id.tv);
        // The color comes only from the bean's checked flag, so after toggling a flag the caller
        // has to notify the adapter for the row to redraw. Both branches set a color because views
        // are recycled.
        if (item.isChecked()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getTa_name());
    }
}
