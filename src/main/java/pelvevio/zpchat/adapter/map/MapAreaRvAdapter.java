/*
 * Fills an area option list with rows from item_check_tv_h60, whose text shows each area's name
 * and whose color shows whether that area is selected.
 */
package pelvevio.zpchat.adapter.map;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;

public class MapAreaRvAdapter extends BaseQuickAdapter<MapFindHouseOptionData.AreasBean, BaseViewHolder> {

    public MapAreaRvAdapter(@Nullable List<MapFindHouseOptionData.AreasBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionData.AreasBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Both branches set the color because the base adapter reuses row views; without the else
        // a deselected row could keep the selected color.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getName());
    }
}
