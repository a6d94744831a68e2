/*
 * Shows the top price-drop entries: a name, the average price as a whole number per square metre,
 * and a trend icon and colour chosen by the sign of the rate. The rate is scaled by 100 and shown
 * as a percentage without its sign.
 */
package pelvevio.zpchat.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.PtByCityData;
import pelvevio.zpchat.util.StringUtil;

public class PtPriceDownRvAdapter extends BaseQuickAdapter<PtByCityData.DowmTop10Bean, BaseViewHolder> {
    public PtPriceDownRvAdapter(@Nullable List<PtByCityData.DowmTop10Bean> data) {
        super(R.layout.item_pt_zb_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtByCityData.DowmTop10Bean item) {
        helper.setText(R.id.item_name_tv,item.getNewHouse02());
        // The cast truncates, so 12345.9 is shown as 12345元/㎡.
        helper.setText(R.id.item_price_tv,((int)item.getAvgPriceNow())+"元/㎡");
        ImageView iv= helper.getView( R.id.item_qs_iv);
        if (item.getRate() > 0.0) {
            iv.setImageResource(R.drawable.price_up);
            helper.setTextColor(R.id.item_qs_tv, Color.RED);
        } else if (item.getRate() == 0.0) {
            iv.setImageResource(R.drawable.price_no_change);
            helper.setTextColor(R.id.item_qs_tv, Color.GRAY);
        } else {
            iv.setImageResource(R.drawable.price_down);
            helper.setTextColor(R.id.item_qs_tv, Color.GREEN);
        }

        // With the pattern "###.0", a rate of -0.052 gives "-5.2" and then "5.2%", and 0.05 gives
        // "5.0" and then "5%". A rate of 0 formats as ".0", which the replacements empty, so it
        // falls back to "0%".
        DecimalFormat df = new DecimalFormat("###.0");
        String rates="";
        if (!StringUtil.isEmpty(df.format(item.getRate()*100))){
             rates=df.format(item.getRate() * 100).replace("-", "").replace(".0", "").trim();
        }
        if (rates.equals(""))
            rates="0";
        helper.setText(R.id.item_qs_tv,rates+"%");
    }
}
