/*
 * Fills the status option list with selectable text rows, labelled with each status bean's name
 * and colored by whether it is selected.
 */
package pelvevio.zpchat.adapter.map;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseOptionStatusBean;

public class MapStatusRvAdapter extends BaseQuickAdapter<MapFindHouseOptionStatusBean, BaseViewHolder> {

    public MapStatusRvAdapter(@Nullable List<MapFindHouseOptionStatusBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionStatusBean item) {
        TextView tv = helper.getView(R.id.tv);
        // These selected and unselected colors match the other item_check_tv_h60 option adapters,
        // so changing them here alone would make this list look different from the rest.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getName());
    }
}
