/*
 * Renders mall gifts from IntegralMallData beans as rows of picture, name and points price.
 */
package pelvevio.zpchat.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.IntegralMallData;
import pelvevio.zpchat.util.GlideUtil;

public class IntegralMallRvAdapter extends BaseQuickAdapter<IntegralMallData.Bean, BaseViewHolder> {
    public IntegralMallRvAdapter(@Nullable List<IntegralMallData.Bean> data) {
        super(R.layout.item_integral_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMallData.Bean item) {
        ImageView iv = helper.getView(R.id.item_iv);
        // The bean's relative picture path is appended to the fixed image host to form the full
        // address.
        GlideUtil.loadImageZwt(iv, "http://image.site.example/" + item.getPicUrl());
        helper.setText(R.id.item_title_tv, item.getGiftName());
        // The price gets the 积分 suffix, so a value of 50 is shown as "50积分".
        helper.setText(R.id.item_price_tv, item.getIntegral() + "积分");
    }
}
