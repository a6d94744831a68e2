package pelvevio.zpchat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.HouseInfoOfAuBean;

public class AuStep3RvAdapter  extends BaseQuickAdapter<HouseInfoOfAuBean, BaseViewHolder> {
    public AuStep3RvAdapter(@Nullable List<HouseInfoOfAuBean> data) {
        super(R.layout.item_au_step3, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HouseInfoOfAuBean item) {
      helper.setText(R.id.item_tv,item.getHouseName());
    }
}
