/*
 * Fills the price range option list with selectable text rows from item_check_tv_h60, labelled
 * with each price bean's ta_name.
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

public class MapPriceRvAdapter extends BaseQuickAdapter<MapFindHouseOptionData.PricesBean, BaseViewHolder> {

    public MapPriceRvAdapter(@Nullable List<MapFindHouseOptionData.PricesBean> data) {
        super(R.layout.item_check_tv_h60, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseOptionData.PricesBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Color follows the bean's selection flag and is set in both branches because the base
        // adapter reuses rows between positions.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#E93B3D"));
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
        }
        tv.setText(item.getTa_name());
    }
}
