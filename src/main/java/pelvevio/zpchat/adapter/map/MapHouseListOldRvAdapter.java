/*
 * Binds each sale listing into item_map_find_house_list_old: the image, the title, the total price
 * in 万, a derived price per square metre, the room, parlor and toilet counts joined with their
 * unit characters, and the floor area.
 */
package pelvevio.zpchat.adapter.map;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.util.GlideUtil;

public class MapHouseListOldRvAdapter extends BaseQuickAdapter<MapFindHouseListZpbData.SalesBean, BaseViewHolder> {

    public MapHouseListOldRvAdapter(@Nullable List<MapFindHouseListZpbData.SalesBean> data) {
        super(R.layout.item_map_find_house_list_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseListZpbData.SalesBean item) {
        GlideUtil.loadImageZwt((ImageView) helper.getView(R.id.iv), item.getImgUrl());

        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.total_price_tv, item.getPrice() + "万");

        // Price is in 万, so it is multiplied by 10000.0 in floating point, divided by area and
        // then truncated to an int; for example, price 150 and area 89 give 1500000 / 89 =
        // 16853.9, which shows as 16853元/㎡.
        int averagePrice = (int) (item.getPrice() * 10000.0 / item.getArea());
        helper.setText(R.id.average_price_tv, averagePrice + "元/㎡");
        helper.setText(R.id.num_tv, item.getRoom() + "房" + item.getParlor() + "厅" + item.getToilet() + "卫");
        helper.setText(R.id.area_tv, item.getArea() + "㎡");
    }
}
