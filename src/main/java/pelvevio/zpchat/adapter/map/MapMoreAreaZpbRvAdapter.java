/*
 * Shows area options as chip-style rows from item_map_more_area, labelled with each option's
 * setting name. Both the text color and the background drawable change to mark the selected
 * option.
 */
package pelvevio.zpchat.adapter.map;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;

public class MapMoreAreaZpbRvAdapter extends BaseQuickAdapter<MapFindHouseOptionZpbBean, BaseViewHolder> {

    public MapMoreAreaZpbRvAdapter(@Nullable List<MapFindHouseOptionZpbBean> data) {
        super(R.layout.item_map_more_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionZpbBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Text color and background are set together in each branch because a reused row keeps
        // both. The unselected drawable here differs from the one MapMoreTypeZpbRvAdapter uses.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.shape_bg_red_cor_10);
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
            tv.setBackgroundResource(R.drawable.shape_str_gray_cor_10);
        }
        tv.setText(item.getSetingName());
    }
}
