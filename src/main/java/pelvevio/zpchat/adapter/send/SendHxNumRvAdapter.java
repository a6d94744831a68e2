/*
 * Shows one label per layout type with its count, coloring the checked entry differently from the
 * rest. For example, a type name with a count of 3 is rendered as "name(3)".
 */
package pelvevio.zpchat.adapter.send;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.HouseModelCountBean;

public class SendHxNumRvAdapter extends BaseQuickAdapter<HouseModelCountBean, BaseViewHolder> {
    public SendHxNumRvAdapter(@Nullable List<HouseModelCountBean> data) {
        super(R.layout.item_hx_num, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseModelCountBean item) {
        TextView numTv = helper.getView(R.id.num_tv);
        // The color is set in both branches because rows are recycled; setting it only when
        // checked would leave the highlight on reused rows.
        if (item.isCheck()) {
            numTv.setTextColor(Color.parseColor("#488AF4"));
        } else {
            numTv.setTextColor(Color.parseColor("#394043"));
        }
        numTv.setText(item.getModeTypeName() + "(" + item.getCount() + ")");
    }

}
