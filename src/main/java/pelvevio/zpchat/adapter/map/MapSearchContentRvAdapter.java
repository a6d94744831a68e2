/*
 * Shows map search results as rows giving the place name and address of each MapSearchContentInfo,
 * with no selection state or image.
 */
package pelvevio.zpchat.adapter.map;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.map.MapSearchContentInfo;

public class MapSearchContentRvAdapter extends BaseQuickAdapter<MapSearchContentInfo, BaseViewHolder> {

    public MapSearchContentRvAdapter(@Nullable List<MapSearchContentInfo> data) {
        super(R.layout.item_search_content_map, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchContentInfo item) {
        // Both fields are set on every bind, so a reused row never keeps the previous result's
        // text.
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.address_tv, item.getAddress());
    }
}
