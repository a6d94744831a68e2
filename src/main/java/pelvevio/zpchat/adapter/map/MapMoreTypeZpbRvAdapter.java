/*
 * Shows house-type options in the same chip layout as the area options, labelled with each item's
 * C_Name and styled by its selection flag.
 */
package pelvevio.zpchat.adapter.map;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;

public class MapMoreTypeZpbRvAdapter extends BaseQuickAdapter<MapFindHouseTypeZpbBean, BaseViewHolder> {

    public MapMoreTypeZpbRvAdapter(@Nullable List<MapFindHouseTypeZpbBean> data) {
        super(R.layout.item_map_more_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseTypeZpbBean item) {
        TextView tv = helper.getView(R.id.tv);
        // Selected rows get white text on shape_bg_red_cor_10, and unselected rows get gray text
        // on shape_bg_gray_cor_10. Both are reset on every bind because rows are reused across
        // positions.
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.shape_bg_red_cor_10);
        } else {
            tv.setTextColor(Color.parseColor("#74797B"));
            tv.setBackgroundResource(R.drawable.shape_bg_gray_cor_10);
        }
        tv.setText(item.getC_Name());
    }
}
