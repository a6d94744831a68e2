/*
 * Shows each count entry's name as a title, red (#E93B3D) when its isSelect flag is set and black
 * otherwise. The highlight follows only that flag, so moving it means changing the flags on the
 * items and refreshing the list.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.HouseModelCountListData;

//户型标题列表，选中项标红
public class HxSubmitTitleAdapter extends BaseQuickAdapter<HouseModelCountListData.SoldoutsBean, BaseViewHolder> {

    public HxSubmitTitleAdapter(@Nullable List<HouseModelCountListData.SoldoutsBean> data) {
        super(R.layout.item_hx_submit_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseModelCountListData.SoldoutsBean item) {
        TextView titleTv = helper.getView(R.id.title_tv);
        helper.setText(R.id.title_tv, item.getName());

        // Both branches set a color so a recycled view never keeps a previous item's red.
        if (item.isSelect()){
            titleTv.setTextColor(Color.parseColor("#E93B3D"));
        }else {
            titleTv.setTextColor(Color.parseColor("#000000"));
        }
    }
}
