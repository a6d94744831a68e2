/*
 * Fills a house search result list in which each row shows a logo loaded through GlideUtil, plus
 * the house name, price text and address, with no click handling of its own.
 */
package pelvevio.zpchat.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.util.GlideUtil;

public class SelectHouseListAdapter extends BaseQuickAdapter<BindHouseSearchData.DataBean, BaseViewHolder> {


    public SelectHouseListAdapter(@Nullable List<BindHouseSearchData.DataBean> data) {
        super(R.layout.item_send_hx_house_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindHouseSearchData.DataBean item) {
        // The view is cast to ImageView because GlideUtil's loader takes that type, so the layout
        // must declare house_iv as an image view.
        GlideUtil.loadOfZwt((ImageView) helper.getView(R.id.house_iv), item.getLogo());
        helper.setText(R.id.house_name_tv, item.getHouseName());
        helper.setText(R.id.house_price_tv, item.getPriceInfo());
        helper.setText(R.id.house_address_tv, item.getHouseAddress());
    }
}
