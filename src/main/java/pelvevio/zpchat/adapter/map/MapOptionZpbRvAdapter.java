/*
 * Lists MapFindHouseOptionZpbBean options as plain selectable text rows; the chip adapter shows
 * the same bean, but here only the text color changes with selection.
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

public class MapOptionZpbRvAdapter extends BaseQuickAdapter<MapFindHouseOptionZpbBean, BaseViewHolder> {

    public MapOptionZpbRvAdapter(@Nullable List<MapFindHouseOptionZpbBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionZpbBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Each bind sets the color again from isSelect, so after a flag changes the row takes the
        // new color once it is rebound.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getSetingName());
    }
}
