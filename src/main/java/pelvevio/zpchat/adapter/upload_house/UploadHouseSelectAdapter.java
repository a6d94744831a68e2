/*
 * Binds one selectable house row. The logo is loaded through GlideUtil.loadOfZwt, and the name,
 * price info, address and type name are written as given, with no placeholder for empty values.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.util.GlideUtil;

public class UploadHouseSelectAdapter extends BaseQuickAdapter<UploadHouseSelectData.DataBean, BaseViewHolder> {

    public UploadHouseSelectAdapter(@Nullable List<UploadHouseSelectData.DataBean> data) {
        super(R.layout.item_send_hx_house_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadHouseSelectData.DataBean item) {
        GlideUtil.loadOfZwt(((ImageView) helper.getView(R.id.house_iv)), item.getLogo());

        // All four texts are set on every bind, so a recycled row always shows the current item's
        // values.
        helper.setText(R.id.house_name_tv, item.getHouseName());
        helper.setText(R.id.house_price_tv, item.getPriceInfo());
        helper.setText(R.id.house_address_tv, item.getHouseAddress());
        helper.setText(R.id.house_type_tv, item.getHouseTypeName());
    }
}
