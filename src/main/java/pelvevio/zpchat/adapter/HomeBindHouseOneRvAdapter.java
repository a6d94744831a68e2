/*
 * Binds house entries from business card data into a list, one item_home_bind_house row per
 * HouseBean, showing an image, a name and a price.
 */
package pelvevio.zpchat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.util.GlideUtil;

public class HomeBindHouseOneRvAdapter extends BaseQuickAdapter<BusinessCardData.HouseBean, BaseViewHolder> {
    public HomeBindHouseOneRvAdapter(@Nullable List<BusinessCardData.HouseBean> data) {
        super(R.layout.item_home_bind_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCardData.HouseBean item) {
        ImageView imageView = helper.getView(R.id.house_iv);
        GlideUtil.loadOfZwt(imageView,item.getNewHouse03());
        helper.setText(R.id.house_name_tv, item.getNewHouse02());
        helper.setText(R.id.house_price_tv, item.getPriceInfo());
    }
}
