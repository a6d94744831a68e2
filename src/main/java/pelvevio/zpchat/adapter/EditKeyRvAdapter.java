/*
 * Lists keyword strings, each with edit and delete icons. Taps on either icon go to the adapter's
 * child click listener together with the row position.
 */
package pelvevio.zpchat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;

public class EditKeyRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EditKeyRvAdapter(@Nullable List<String> data) {
        super(R.layout.item_edit_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_content_tv,item);
        helper.addOnClickListener(R.id.item_edit_iv);
        helper.addOnClickListener(R.id.item_delete_iv);
    }
}
