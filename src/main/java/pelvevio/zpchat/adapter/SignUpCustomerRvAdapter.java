/*
 * Fills a sign-up customer row with an avatar, name and phone, and one summary line. It registers
 * click listeners on the phone and delete views so the adapter's child-click callback receives
 * those taps.
 */
package pelvevio.zpchat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.SignUpCustomerData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class SignUpCustomerRvAdapter extends BaseQuickAdapter<SignUpCustomerData.DataListBean, BaseViewHolder> {
    public SignUpCustomerRvAdapter(@Nullable List<SignUpCustomerData.DataListBean> data) {
        super(R.layout.item_sign_up_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpCustomerData.DataListBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        //向avatarIv中加载图片
        GlideUtil.loadOfAvatar(avatarIv, "");

        // Name and phone are joined by three spaces without null checks, so a null value prints as
        // "null".
        helper.setText(R.id.name_and_phone_tv, item.getUserName() + "   " + item.getCellPhone());

        String contentStr = "";

        String prices = item.getPrices();
        // Empty or null fields become "" so the summary never shows "null".
        prices = StringUtil.isEmpty(prices) ? "" : prices;

        String remark = item.getRemark();
        remark = StringUtil.isEmpty(remark) ? "" : remark;

        String content = item.getContent();
        content = StringUtil.isEmpty(content) ? "" : content;

        // Separators are kept even for empty fields: prices "A", no remark and content "B" give
        // "A" plus six spaces plus "B".
        contentStr = prices + "   " + remark + "   " + content;

        helper.setText(R.id.content_tv, contentStr);

        // These ids are registered with the adapter so its child-click listener is told which row
        // and view were tapped.
        helper.addOnClickListener(R.id.phone_iv);
        helper.addOnClickListener(R.id.delete_iv);
        helper.addOnClickListener(R.id.delete_tv);
    }

}
