/*
 * Binds each entry of a ten-item rising-price list to a row: its name, its current average price
 * as whole units per square metre, and a trend icon, colour and unsigned percentage chosen by the
 * sign of its rate.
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

public class PtPriceUpRvAdapter extends BaseQuickAdapter<PtByCityData.UpTop10Bean, BaseViewHolder> {
    public PtPriceUpRvAdapter(@Nullable List<PtByCityData.UpTop10Bean> data) {
        super(R.layout.item_pt_zb_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtByCityData.UpTop10Bean item) {
        helper.setText(R.id.item_name_tv, item.getNewHouse02());
        // The int cast truncates, so an average of 12345.9 shows as 12345.
        helper.setText(R.id.item_price_tv, (int)item.getAvgPriceNow() + "元/㎡");

        ImageView qsIv = helper.getView(R.id.item_qs_iv);
        // A positive rate shows the up icon in red, zero shows grey, and any negative rate shows
        // the down icon in green.
        if (item.getRate() > 0) {
            qsIv.setImageResource(R.drawable.price_up);
            helper.setTextColor(R.id.item_qs_tv, Color.RED);
        } else if (item.getRate() == 0) {
            qsIv.setImageResource(R.drawable.price_no_change);
            helper.setTextColor(R.id.item_qs_tv, Color.GRAY);
        } else {
            qsIv.setImageResource(R.drawable.price_down);
            helper.setTextColor(R.id.item_qs_tv, Color.GREEN);
        }

        // The pattern needs no integer digit, so 0 formats as ".0", which the ".0" removal below
        // empties; the check at the end restores "0".
        DecimalFormat df = new DecimalFormat("###.0");
        String qs = df.format(item.getRate() * 100);
        // The minus sign is dropped because the icon already shows direction: a rate of -0.0523
        // becomes -5.23, formats as "-5.2", and shows as "5.2%".
        qs = qs.replace("-", "");
        // This turns a whole value such as "3.0" into "3".
        qs = qs.replace(".0", "");
        qs = qs.trim();
        if (qs.equals("")) {
            qs = "0";
        }
        helper.setText(R.id.item_qs_tv, qs + "%");
    }
}
