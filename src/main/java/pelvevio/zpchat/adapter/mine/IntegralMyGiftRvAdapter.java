/*
 * Displays the user's own gifts with picture, name and a points figure taken from getSumIntergte.
 */
package pelvevio.zpchat.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.MyGiftsData;
import pelvevio.zpchat.util.GlideUtil;

public class IntegralMyGiftRvAdapter extends BaseQuickAdapter<MyGiftsData.DataListBean, BaseViewHolder> {
    public IntegralMyGiftRvAdapter(@Nullable List<MyGiftsData.DataListBean> data) {
        super(R.layout.item_integral_my_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftsData.DataListBean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        // Picture paths are relative and get the fixed image host as a prefix here.
        GlideUtil.loadImageZwt(iv, "http://image.site.example/" + item.getPicUrl());
        helper.setText(R.id.item_title_tv, item.getGiftName());
        // Unlike the mall and gift lists, the figure comes from getSumIntergte rather than
        // getIntegral, followed by the 积分 suffix.
        helper.setText(R.id.item_price_tv, item.getSumIntergte() + "积分");
    }
}
