/*
 * Fills each customer sign-up card row with name, phone, activity title and claim time. An upload
 * button appears only for one sign-up type, and taps on it go to the adapter's child-click
 * listener.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;

public class CustomerSignCardAdapter extends BaseQuickAdapter<CustomerSignCardDetailData.ModelListBean, BaseViewHolder> {
    private Context mContext;

    public CustomerSignCardAdapter(Context context, @Nullable List<CustomerSignCardDetailData.ModelListBean> data) {
        super(R.layout.item_customer_sign_card, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSignCardDetailData.ModelListBean item) {
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_user_phone, item.getPhone());
        helper.setText(R.id.tv_activity_title, item.getSignUpTitle());
        // The claim time is shown after the fixed label 领取时间：, exactly as the model returns it.
        helper.setText(R.id.tv_date, "领取时间：" + item.getAddTime());
        TextView tv_upload = helper.getView(R.id.upload_sign_tv);
        // The upload control is visible only when the type equals the exact literal 自行红包. Any
        // other value hides it, and both branches set visibility because rows are recycled.
        if (item.getSignUpType().equals("自行红包")) {
            tv_upload.setVisibility(View.VISIBLE);
        } else {
            tv_upload.setVisibility(View.GONE);
        }
        // Registering this child id routes its clicks to the item-child click listener that the
        // owner sets on this adapter.
        helper.addOnClickListener(R.id.upload_sign_tv);
    }
}
