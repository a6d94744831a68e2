/*
 * Shows the same selectable text row as the area option list, but for MapFindHouseAreaZpbBean
 * items labelled with their area name.
 */
package pelvevio.zpchat.adapter.map;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;

public class MapAreaZpbRvAdapter extends BaseQuickAdapter<MapFindHouseAreaZpbBean, BaseViewHolder> {

    public MapAreaZpbRvAdapter(@Nullable List<MapFindHouseAreaZpbBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseAreaZpbBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Selection is read from the item on every bind, and the unselected color must also be set
        // because a reused row keeps whatever color it last had.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getAreaName());
    }
}
