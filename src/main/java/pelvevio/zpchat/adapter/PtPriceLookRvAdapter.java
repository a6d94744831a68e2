/*
 * Shows area price-index rows: the area name, the ctime without its midnight time part, the
 * average price truncated to a whole number, and a trend icon and colour chosen by the sign of tb.
 * Unlike the price-drop rows, tb is printed without being scaled by 100.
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

public class PtPriceLookRvAdapter extends BaseQuickAdapter<PtByCityData.HouseZSListBean, BaseViewHolder> {
    public PtPriceLookRvAdapter(@Nullable List<PtByCityData.HouseZSListBean> data) {
        super(R.layout.item_price_look_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtByCityData.HouseZSListBean item) {
        helper.setText(R.id.item_title_tv,item.getAreaName());
        // A ctime ending in 00:00:00 shows only its date part; any other time of day is kept.
        helper.setText(R.id.item_date_tv,item.getCtime().replace("00:00:00","").trim());
        helper.setText(R.id.item_price_tv,((int)item.getAvgprice2())+"元/㎡");

        ImageView iv= helper.getView( R.id.item_rate_iv);
        if (item.getTb() > 0.0) {
            iv.setImageResource(R.drawable.price_up);
            helper.setTextColor(R.id.item_rate_tv, Color.RED);
        } else if (item.getTb() == 0.0) {
            iv.setImageResource(R.drawable.price_no_change);
            helper.setTextColor(R.id.item_rate_tv, Color.GRAY);
        } else {
            iv.setImageResource(R.drawable.price_down);
            helper.setTextColor(R.id.item_rate_tv, Color.GREEN);
        }

        DecimalFormat df = new DecimalFormat("###.0");
        // A tb of -1.0 formats as "-1.0" and is shown as "1%". A tb of 0 formats as ".0", which
        // becomes empty and is replaced by "0".
        String rates=df.format(item.getTb()).replace("-","").replace(".0","").trim();
        if (rates.equals(""))
            rates="0";
        helper.setText(R.id.item_rate_tv,rates+"%");
    }
}
