/*
 * Renders a read-only house list for the send flow: each HouseCardData entry fills its image,
 * title, price and address into item_send_hx_house_list. Unlike the selectable house adapter, it
 * shows no choice icon and registers no child clicks, so only whole-row clicks can reach a
 * listener.
 */
package pelvevio.zpchat.adapter.send;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.util.GlideUtil;

public class SendHxHouseListRvAdapter extends BaseQuickAdapter<HouseCardData.ModelListBean, BaseViewHolder> {
    public SendHxHouseListRvAdapter(@Nullable List<HouseCardData.ModelListBean> data) {
        super(R.layout.item_send_hx_house_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseCardData.ModelListBean item) {
        GlideUtil.loadOfZwt((ImageView) helper.getView(R.id.house_iv), item.getImgurl());
        helper.setText(R.id.house_name_tv, item.getTitle());
        helper.setText(R.id.house_price_tv, item.getPrice());
        helper.setText(R.id.house_address_tv, item.getAddress());
    }
}
