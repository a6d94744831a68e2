/*
 * Shows one red-packet card per entry, with its house name and its amount prefixed by a fixed sign
 * character.
 */
package pelvevio.zpchat.adapter.chat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.chat.HouseRedCardData;

public class HouseRedCardAdapter extends BaseQuickAdapter<HouseRedCardData.ModelListBean,BaseViewHolder> {

    private Context mContext;

    public HouseRedCardAdapter(Context context, @Nullable List<HouseRedCardData.ModelListBean> data) {
        super(R.layout.item_house_red_card, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseRedCardData.ModelListBean item) {

        // The amount is concatenated as is, with no formatting or rounding applied.
        helper.setText(R.id.amount_tv,"\uffe5"+ item.getAmount());
        helper.setText(R.id.house_name_tv, item.getHouseName());
    }



}
