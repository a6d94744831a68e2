/*
 * Renders the houses a poster can be built from, each showing name, home image and price. The use
 * button is reported as a child click carrying the row position.
 */
package pelvevio.zpchat.adapter.share;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.share.PosterAddListData;

public class SelectHouseAdapter extends BaseQuickAdapter<PosterAddListData, BaseViewHolder> {

    public SelectHouseAdapter(@Nullable List<PosterAddListData> data) {
        super(R.layout.item_create_poster_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterAddListData item) {

        /***
         * 设置文字
         */
        helper.setText(R.id.tv_house_name, item.getHouseName());
        /***
         * 设置图片
         */
        ImageView img_content = helper.getView(R.id.img_content);
        String houseHomeImageUrl =  item.getHouseHomeImageUrl();
        // A value that does not contain "http" is taken as a path on the image host, and the host
        // prefix is added. For example, "img/1.jpg" becomes the prefix followed by "img/1.jpg".
        if (!houseHomeImageUrl.contains("http")){
            houseHomeImageUrl = "http://image.host.example/"+houseHomeImageUrl;
        }
        // The same drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        Glide.with(img_content.getContext()).load(houseHomeImageUrl).apply(new RequestOptions().placeholder(R.drawable.zwt_h).error(R.drawable.zwt_h)).into(img_content);

        /***
         * 设置房价
         */
        helper.setText(R.id.tv_house_price, item.getHousePrice());
        /***
         * 点击事件
         */
        helper.addOnClickListener(R.id.tv_use_this);
    }
}
