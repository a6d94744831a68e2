/*
 * Renders each layout entry with a thumbnail, a title split into name and type parts, area, price,
 * and an optional horizontal strip of related images. For the strip, it converts each
 * AllModelImgsBean into a TextWImgData and binds a new ImgTextAdapter to the nested RecyclerView,
 * so the strip is rebuilt each time the row is bound. The section is hidden when the entry has no
 * related images.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;
import pelvevio.zpchat.model.upload_house.TextWImgData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class HxContentRvAdapter extends BaseQuickAdapter<HxTypeHouseModelListData.ModelListBean, BaseViewHolder> {
    public HxContentRvAdapter(@Nullable List<HxTypeHouseModelListData.ModelListBean> data) {
        super(R.layout.item_hx_content_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HxTypeHouseModelListData.ModelListBean item) {
        ImageView itemIv = helper.getView(R.id.item_iv);
        // The thumbnail prefers the small image and falls back to the big one when the small path
        // is empty.
        String smallImgPath = StringUtil.isNotEmpty(item.getSmallImgPath())?item.getSmallImgPath():item.getBigImgPath();
        GlideUtil.loadImageDefault(itemIv.getContext(), itemIv, smallImgPath);
        // The title is split on a literal pipe, escaped because split takes a regex. For "A|3室2厅"
        // with area 89, the first line shows "A" and the second shows "3室2厅89㎡".
        String[] titles = item.getTitle().split("\\|");
        helper.setText(R.id.item_title_tv, titles[0]);
        // Without a second part the type and area text is cleared.
        if (titles.length>1){
            helper.setText(R.id.item_type_area_tv, titles[1] + item.getArea() + "㎡");
        } else {
            helper.setText(R.id.item_type_area_tv, "");
        }
        helper.setText(R.id.item_price_tv, item.getPricestr());

        LinearLayout moreLl = helper.getView(R.id.more_ll);
        // The else branch must hide the section explicitly, because a recycled row may still show
        // the strip of a previous entry.
        if (item.getAllModelImgs() != null && item.getAllModelImgs().size() > 0) {
            moreLl.setVisibility(View.VISIBLE);
            helper.setText(R.id.more_title, titles[0] + " 更多相关图片");
            List<HxTypeHouseModelListData.ModelListBean.AllModelImgsBean> allModelImgs = item.getAllModelImgs();
            ArrayList<TextWImgData> imgData = new ArrayList<>();
            for (int i = 0; i < allModelImgs.size(); i++) {
                HxTypeHouseModelListData.ModelListBean.AllModelImgsBean allModelImgsBean = allModelImgs.get(i);
                TextWImgData textWImgData = new TextWImgData();
                // Empty paths are skipped, which leaves that field of the TextWImgData unset. Only
                // the first titleFormat entry becomes the caption.
                if (StringUtil.isNotEmpty(allModelImgsBean.getBigImgPath())){
                    textWImgData.setImgBig(allModelImgsBean.getBigImgPath());
                }
                if (StringUtil.isNotEmpty(allModelImgsBean.getSmallImgPath())){
                    textWImgData.setImgSmall(allModelImgsBean.getSmallImgPath());
                }
                if (allModelImgsBean.getTitleFormat() != null && allModelImgsBean.getTitleFormat().size() > 0) {
                    textWImgData.setTitle(allModelImgsBean.getTitleFormat().get(0));
                }
                imgData.add(textWImgData);
            }
            RecyclerView moreImgsRecycler = helper.getView(R.id.more_imgs_recycler);
            // A fresh horizontal layout manager and adapter are set on every bind, replacing
            // whatever the recycled row's strip held before.
            moreImgsRecycler.setLayoutManager(new LinearLayoutManager(moreImgsRecycler.getContext(), RecyclerView.HORIZONTAL, false));
            ImgTextAdapter imgTextAdapter = new ImgTextAdapter(moreImgsRecycler.getContext(), imgData);
            imgTextAdapter.bindToRecyclerView(moreImgsRecycler);
            imgTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        } else {
            moreLl.setVisibility(View.GONE);
        }
    }
}
