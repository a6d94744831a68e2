/*
 * Binds each entry of a bound-house list into the item_bind_house row, filling its image, name and
 * price. It only renders rows and registers no child click targets.
 */
package pelvevio.zpchat.adapter.send;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.util.GlideUtil;

public class BindHouseRvAdapter extends BaseQuickAdapter<BindHouseData.ModelListBean, BaseViewHolder> {
    public BindHouseRvAdapter(@Nullable List<BindHouseData.ModelListBean> data) {
        super(R.layout.item_bind_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindHouseData.ModelListBean item) {
        // The image goes through the shared GlideUtil loader rather than a direct Glide call, as
        // in the other send adapters.
        GlideUtil.loadOfZwt((ImageView) helper.getView(R.id.house_iv), item.getImgurl());
        helper.setText(R.id.house_name_tv, item.getHousename());
        helper.setText(R.id.house_price_tv, item.getPrice());

    }
}
