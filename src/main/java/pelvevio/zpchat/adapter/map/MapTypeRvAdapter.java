/*
 * Fills the house-type option list with selectable text rows, labelled with each type's name and
 * colored by its selection flag.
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

public class MapTypeRvAdapter extends BaseQuickAdapter<MapFindHouseOptionData.HouseTypesBean, BaseViewHolder> {

    public MapTypeRvAdapter(@Nullable List<MapFindHouseOptionData.HouseTypesBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionData.HouseTypesBean item) {
        TextView tv = helper.getView(R.id.tv);
        // The color is chosen again on every bind; without the else, a reused row that had been
        // selected would keep the selected color.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getTypeName());
    }
}
