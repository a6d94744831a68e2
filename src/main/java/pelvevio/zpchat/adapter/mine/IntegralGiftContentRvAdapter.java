/*
 * Shows one gift per row with its picture, name and points price.
 */
package pelvevio.zpchat.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.AllPageGiftData;
import pelvevio.zpchat.util.GlideUtil;

public class IntegralGiftContentRvAdapter extends BaseQuickAdapter<AllPageGiftData.ModelListBean, BaseViewHolder> {
    public IntegralGiftContentRvAdapter(@Nullable List<AllPageGiftData.ModelListBean> data) {
        super(R.layout.item_integral_gift_content_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPageGiftData.ModelListBean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        // The image address is the fixed image host followed by the bean's relative picture path,
        // loaded through GlideUtil.loadImageZwt.
        GlideUtil.loadImageZwt(iv, "http://image.site.example/" + item.getPicUrl());
        helper.setText(R.id.item_title_tv, item.getGiftName());
        // The price is the integral value followed by the 积分 suffix; for example, 200 becomes
        // "200积分".
        helper.setText(R.id.item_price_tv, item.getIntegral() + "积分");
    }
}
