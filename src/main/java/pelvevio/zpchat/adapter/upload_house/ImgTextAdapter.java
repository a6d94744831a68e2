/*
 * Binds a thumbnail and caption for each TextWImgData item, preferring the small image and falling
 * back to the big one only when the small path is empty. Loading goes through GlideUtil's default
 * loader with the Context given to the constructor.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.TextWImgData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

//图片和文字列表
public class ImgTextAdapter extends BaseQuickAdapter<TextWImgData, BaseViewHolder> {

    private Context mContext;

    public ImgTextAdapter(Context context, @Nullable List<TextWImgData> data) {
        super(R.layout.item_single_text_img, data);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextWImgData item) {
        ImageView imageView = helper.getView(R.id.item_iv); //图片
        String img = "";
        // When both paths are empty, the big image value is passed on as it is, whether empty or
        // null.
        if (StringUtil.isNotEmpty(item.getImgSmall())) {
            img = item.getImgSmall();
        } else {
            img = item.getImgBig();
        }
        GlideUtil.loadImageDefault(mContext, imageView, img);
        TextView textView = helper.getView(R.id.tv); //文字
        // A missing title shows as empty text, clearing a caption left by a recycled view.
        String title = "";
        if (StringUtil.isNotEmpty(item.getTitle())) {
            title = item.getTitle();
        }
        textView.setText(title);
    }
}
