/*
 * Binds each rental listing into the same row layout the sale list uses, showing the price as a
 * monthly amount and hiding the per-square-metre price view that the sale adapter fills.
 */
package pelvevio.zpchat.adapter.map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.util.GlideUtil;

public class MapHouseListRentRvAdapter extends BaseQuickAdapter<MapFindHouseListZpbData.SalesBean, BaseViewHolder> {

    public MapHouseListRentRvAdapter(@Nullable List<MapFindHouseListZpbData.SalesBean> data) {
        super(R.layout.item_map_find_house_list_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapFindHouseListZpbData.SalesBean item) {
        GlideUtil.loadImageZwt((ImageView) helper.getView(R.id.iv), item.getImgUrl());

        helper.setText(R.id.title_tv, item.getTitle());
        // Price is shown as it comes, with the monthly unit appended and no scaling, unlike the
        // sale adapter's 万 total.
        helper.setText(R.id.total_price_tv, item.getPrice() + "元/月");

        // The view is hidden on every bind and this adapter never shows it again, so reused rows
        // stay the same; no per-area price is worked out here.
        helper.getView(R.id.average_price_tv).setVisibility(View.GONE);

        helper.setText(R.id.num_tv, item.getRoom() + "房" + item.getParlor() + "厅" + item.getToilet() + "卫");
        helper.setText(R.id.area_tv, item.getArea() + "㎡");
    }
}
