/*
 * Renders selectable layout entries from HouseModelData, each with image, structure text and name,
 * plus a choice icon drawn from the item's check flag. The icon's tap comes back as a child click
 * on choose_iv. The row only changes after the item's flag is updated and the row is bound again.
 */
package pelvevio.zpchat.adapter.send;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.util.GlideUtil;

public class SendHxHxListRvAdapter extends BaseQuickAdapter<HouseModelData.ModelListBean, BaseViewHolder> {
    public SendHxHxListRvAdapter(@Nullable List<HouseModelData.ModelListBean> data) {
        super(R.layout.item_send_hx_hx_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseModelData.ModelListBean item) {
        GlideUtil.loadOfZwt((ImageView) helper.getView(R.id.hx_iv), item.getImgurl());
        helper.setText(R.id.area_tv, item.getStructure());
        helper.setText(R.id.no_tv, item.getName());
        ImageView checkIv = helper.getView(R.id.choose_iv);
        // Both branches load into the same view, so a reused row never shows the check state of
        // the item it held before.
        if (item.isCheck()) {
            Glide.with(mContext).load(R.drawable.choice).into(checkIv);
        } else {
            Glide.with(mContext).load(R.drawable.choice2).into(checkIv);
        }
        helper.addOnClickListener(R.id.choose_iv);
    }
}
