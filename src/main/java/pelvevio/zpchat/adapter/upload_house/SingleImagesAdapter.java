/*
 * Displays SingleImageData images, each loaded by URL with Glide or shown as the "addto"
 * placeholder when the URL is empty, with a title beneath that appears only when the item has one.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.SingleImageData;
import pelvevio.zpchat.util.StringUtil;

//图片列表，有标题时显示标题
public class SingleImagesAdapter extends BaseQuickAdapter<SingleImageData, BaseViewHolder> {

    public SingleImagesAdapter(@Nullable List<SingleImageData> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleImageData item) {
        ImageView iamge = helper.getView(R.id.item_iv);
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            Glide.with(iamge.getContext()).load(item.getImageUrl()).into(iamge);
        } else {
            Glide.with(iamge.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(iamge);
        }

        TextView textView = helper.getView(R.id.title_tv);
        //文字
        if (StringUtil.isNotEmpty(item.getTitle())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getTitle());
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
