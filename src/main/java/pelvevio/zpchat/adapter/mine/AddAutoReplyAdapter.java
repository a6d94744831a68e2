/*
 * Binds auto-reply entries to list rows. Each row shows a title, the reply content, a four-column
 * grid of its keywords and an enable switch. Switch flips go to the one SwitchStatus callback
 * registered through setSwitchStatus, along with the row's current adapter position, so the owner
 * can map the flip back to its data list. The nested InnerAdapter draws each keyword string into
 * the grid.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.AutoReplyRvAdapter;
import pelvevio.zpchat.model.mine.AddFragmentData;
import pelvevio.zpchat.util.StringUtil;

public class AddAutoReplyAdapter extends BaseQuickAdapter<AddFragmentData.ModelListBean, BaseViewHolder> {
    private Context mContext;

    public AddAutoReplyAdapter(Context context, @Nullable List<AddFragmentData.ModelListBean> data) {
        super(R.layout.item_add_auto_reply, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddFragmentData.ModelListBean item) {
        // The title falls back to the keyword when no separate key title is set, so a row without
        // a title still shows text.
        if (StringUtil.isEmpty(item.getKeyTitle())) {
            helper.setText(R.id.tv_title_key, item.getKeyWord());
        } else {
            helper.setText(R.id.tv_title_key, item.getKeyTitle());
        }
        helper.setText(R.id.tv_key_content, item.getContent());


        RecyclerView recyclerView = helper.getView(R.id.recycler_inner);
        List<String> keyWords = item.getKeyWords();
        if (keyWords != null && keyWords.size() > 0) {
            // A new inner adapter and grid manager are built on every bind, so the grid shows this
            // item's keywords and not those of a recycled row.
            InnerAdapter adapter = new InnerAdapter(keyWords);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        Switch aSwitch = helper.getView(R.id.switch_item);
        aSwitch.setOnCheckedChangeListener(null);
        if (item.isIsEnable()) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (status != null) {
                    if (isChecked) {
                        // The position is read when the switch changes rather than captured at
                        // bind time, so it stays correct after rows are inserted or removed above
                        // this one.
                        status.yes(helper.getAdapterPosition());
                    } else {
                        status.no(helper.getAdapterPosition());
                    }
                }
            }
        });
    }

    private AutoReplyRvAdapter.SwitchStatus status;

    /**
     * Only the first callback registered is kept; later calls are ignored while one is set.
     */
    public void setSwitchStatus(AutoReplyRvAdapter.SwitchStatus status) {
        if (this.status == null) {
            this.status = status;
        }
    }

    public interface SwitchStatus {
        void yes(int pos);

        void no(int pos);
    }

    class InnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InnerAdapter(@Nullable List<String> data) {
            super(R.layout.item_inner_single_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_single_text, item);
        }
    }
}
