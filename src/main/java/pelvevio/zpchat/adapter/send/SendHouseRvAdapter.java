/*
 * Renders a selectable list of house cards, each with image, title, price and address, plus a
 * choice icon whose image follows the item's check flag. A tap on that icon comes back as a child
 * click on choose_iv. The icon only changes once the item's flag has been updated and the row is
 * bound again.
 */
package pelvevio.zpchat.adapter.send;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.util.GlideUtil;

public class SendHouseRvAdapter extends BaseQuickAdapter<HouseCardData.ModelListBean, BaseViewHolder> {
    public SendHouseRvAdapter(@Nullable List<HouseCardData.ModelListBean> data) {
        super(R.layout.item_send_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseCardData.ModelListBean item) {
        GlideUtil.loadOfZwt((ImageView) helper.getView(R.id.house_iv), item.getImgurl());
        helper.setText(R.id.house_name_tv, item.getTitle());
        helper.setText(R.id.house_price_tv, item.getPrice());
        helper.setText(R.id.house_address_tv, item.getAddress());
        ImageView checkIv = helper.getView(R.id.choose_iv);
        // The icon is reloaded in both branches on every bind, so a recycled row never keeps the
        // previous item's checked image.
        if (item.isCheck()) {
            Glide.with(mContext).load(R.drawable.choice).into(checkIv);
        } else {
            Glide.with(mContext).load(R.drawable.choice2).into(checkIv);
        }
        helper.addOnClickListener(R.id.choose_iv);
    }
}
