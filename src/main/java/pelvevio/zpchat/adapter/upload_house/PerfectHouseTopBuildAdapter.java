/*
 * Renders the building tabs at the top of the perfect-house screen: each item's name on a
 * background colored by its sale state, inside a red rounded border when selected. Selection is
 * read only from the item's isSelect flag.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.MinLouDongData;

//完善楼盘-顶部楼栋列表
public class PerfectHouseTopBuildAdapter extends BaseQuickAdapter<MinLouDongData.LdListBean, BaseViewHolder> {

    public PerfectHouseTopBuildAdapter(@Nullable List<MinLouDongData.LdListBean> data) {
        super(R.layout.item_house_build_grld_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinLouDongData.LdListBean item) {
        TextView contentTv = helper.getView(R.id.content_tv);
        contentTv.setText(item.getName());

        // "在售" gives red, "待售" green and "售罄" gray; any other value sets nothing, so the view
        // keeps the background it already had.
        if (item.getHouseInfoSellUp().equals("在售")) {
            contentTv.setBackgroundResource(R.drawable.shape_bg_red_cor_10);
        } else if (item.getHouseInfoSellUp().equals("待售")) {
            contentTv.setBackgroundResource(R.drawable.shape_bg_green_cor_10);
        } else if (item.getHouseInfoSellUp().equals("售罄")) {
            contentTv.setBackgroundResource(R.drawable.shape_bg_gray_cor_10);
        }

        RelativeLayout relativeLayout = helper.getView(R.id.parent_rl);
        //按选中状态设置边框
        if (item.isSelect()) {
            relativeLayout.setBackgroundResource(R.drawable.shape_str_red_cor_25);
        } else {
            relativeLayout.setBackground(null);
        }
    }
}
