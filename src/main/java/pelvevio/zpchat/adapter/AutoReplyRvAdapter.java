/*
 * Lists auto-reply keyword entries, each with an enable switch, a default marker and delete and
 * modify buttons. Switch toggles are reported through the SwitchStatus callback, which is set once
 * by setSwitchStatus. The other controls report through the adapter's child click listener.
 */
package pelvevio.zpchat.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.AutoReplyListData;

public class AutoReplyRvAdapter extends BaseQuickAdapter<AutoReplyListData.ContentBean.ListBean, BaseViewHolder> {

    public AutoReplyRvAdapter(@Nullable List<AutoReplyListData.ContentBean.ListBean> data) {
        super(R.layout.item_auto_reply_key_rv, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AutoReplyListData.ContentBean.ListBean item) {
        // Commas become three spaces; for example "price,loan" shows as "price   loan".
        helper.setText(R.id.item_keys_tv, item.getKeyword().replaceAll(",","   "));
        final Switch item_switch = helper.getView(R.id.item_switch);
        // The switch reflects the item's isenable flag every time the row is bound.
        item_switch.setOnCheckedChangeListener(null);
        if (item.isIsenable()) {
            item_switch.setChecked(true);
        } else {
            item_switch.setChecked(false);
        }
        // Toggles call yes or no with the row's adapter position, looked up at toggle time rather
        // than captured at bind time.
        item_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // If no SwitchStatus has been set, a toggle only changes how the switch looks.
                if (status != null) {
                    if (isChecked) {
                        status.yes(helper.getAdapterPosition());
                    } else {
                        status.no(helper.getAdapterPosition());
                    }
                }
            }
        });
        ImageView item_choose_iv = helper.getView(R.id.item_choose_iv);
        // zd_zc02 marks the default entry and zd_zc marks all the others.
        if (item.isIsdefault()) {
            item_choose_iv.setImageResource(R.drawable.zd_zc02);
        } else {
            item_choose_iv.setImageResource(R.drawable.zd_zc);
        }
        helper.addOnClickListener(R.id.item_switch);
        helper.addOnClickListener(R.id.item_choose_iv);
        helper.addOnClickListener(R.id.item_delete_tv);
        helper.addOnClickListener(R.id.item_modify_tv);
    }
    /**
     * Only the first listener is kept; later calls are ignored once one is set.
     */
    public void setSwitchStatus(SwitchStatus status) {
        if (this.status == null) {
            this.status = status;
        }
    }

    private AutoReplyRvAdapter.SwitchStatus status;

    /**
     * Receives switch toggles with the adapter position: yes when turned on, no when turned off.
     */
    public interface SwitchStatus {
        void no(int pos);
        void yes(int pos);
    }
}
