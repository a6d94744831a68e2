/*
 * Binds each HouseModelCountListData into a checkbox row whose text is the type name with its
 * count, and whose check state is taken from the item's selection flag.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.HouseModelCountListData;

public class HxRoomNumRvAdapter extends BaseQuickAdapter<HouseModelCountListData, BaseViewHolder> {

    public HxRoomNumRvAdapter(@Nullable List<HouseModelCountListData> data) {
        super(R.layout.item_hx_room_num_rv, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final HouseModelCountListData item) {
        CheckBox itemCb = (CheckBox) helper.getView(R.id.item_cb);
        // Joins name and count, e.g. a count of 3 reads as the name followed by (3).
        itemCb.setText(item.getModeTypeName()+"("+item.getCount()+")");
        itemCb.setChecked(item.isSel());
        // The check state is reapplied from isSel on every bind, so a tap survives recycling only
        // if the item-child click listener updates the item.
        helper.addOnClickListener(R.id.item_cb);
    }
}
