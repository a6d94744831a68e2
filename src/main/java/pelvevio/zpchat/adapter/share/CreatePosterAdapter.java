/*
 * Renders poster templates where each item is either a DIY slot or a ready poster, both laid out
 * in one item view with two alternative containers. convert shows exactly one container and hands
 * off to initDIY or initDefault. The DIY slot only reports taps on its image. A ready poster fills
 * in title, image, avatar, name and phone, and reports taps on its use button. Both kinds of tap
 * reach the owner as child clicks, told apart by view id.
 */
package pelvevio.zpchat.adapter.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.share.PosterAddListData;

public class CreatePosterAdapter extends BaseQuickAdapter<PosterAddListData, BaseViewHolder> {

    public CreatePosterAdapter(@Nullable List<PosterAddListData> data) {
        super(R.layout.item_share_create_poster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterAddListData item) {
        // Both visibilities are set every time because a recycled row may last have shown the
        // other kind of item.
        if (item.isDIY()){
            helper.getView(R.id.layout_constraint).setVisibility(View.GONE);
            helper.getView(R.id.layout_constraint2).setVisibility(View.VISIBLE);
            initDIY(helper,item);
        }else {
            helper.getView(R.id.layout_constraint).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_constraint2).setVisibility(View.GONE);
            initDefault(helper,item);
        }
    }

    private void initDIY(BaseViewHolder helper, PosterAddListData item){
        helper.addOnClickListener(R.id.img_content2);
    }

    private void initDefault(BaseViewHolder helper, PosterAddListData item){
        /***
         * 设置文字
         */
        helper.setText(R.id.tv_title, item.getTitle());
        /***
         * 设置图片
         */
        //图片
        ImageView img_content = helper.getView(R.id.img_content);
        Glide.with(img_content.getContext()).load(item.getUrl()).apply(new RequestOptions().placeholder(R.drawable.zwt_h).error(R.drawable.zwt_h)).into(img_content);
        //头像
        ImageView img_my_head = helper.getView(R.id.img_my_head);
        // A logo value with no "http" anywhere is treated as a relative path and prefixed with the
        // image host. For example, "a/b.png" becomes the host prefix followed by "a/b.png", while
        // a full URL passes through unchanged.
        String personalLogo = item.getPersonalLogo();
        if (!personalLogo.contains("http")){
            personalLogo = "http://image.host.example/"+personalLogo;
        }
        Glide.with(img_my_head.getContext()).load(personalLogo).apply(new RequestOptions().placeholder(R.drawable.zwt_h).error(R.drawable.zwt_h)).into(img_my_head);
        /***
         * 用户昵称
         */
        helper.setText(R.id.tv_user_name,item.getPersonalName());
        /***
         * 用户电话
         */
        helper.setText(R.id.tv_user_phone,item.getPersonalMobile());
        /***
         * 使用这张
         */
        helper.addOnClickListener(R.id.tv_use_this);
    }
}
