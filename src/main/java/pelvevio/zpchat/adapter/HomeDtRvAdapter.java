/*
 * Binds personal news posts into item_home_dt rows: title, optional house name, update time, like
 * count, an optional tag, a three-column grid of images and an optional video cover. Image taps
 * open ShowImageActivity directly, while taps on the more icon and the video views are reported
 * through BaseQuickAdapter's child-click listener. Each branch sets or clears its view, because
 * rows are recycled and would otherwise keep a previous post's data.
 */
package pelvevio.zpchat.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ShowImageActivity;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class HomeDtRvAdapter extends BaseQuickAdapter<PersonalNewsData.DataListBean, BaseViewHolder> {
    public HomeDtRvAdapter(@Nullable List<PersonalNewsData.DataListBean> data) {
        super(R.layout.item_home_dt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalNewsData.DataListBean item) {
        helper.setText(R.id.title_tv, item.getNewsTitle());

        // An empty house name clears the field; otherwise it is shown after a middle dot, so
        // "Garden" appears as "·Garden".
        if (StringUtil.isEmpty(item.getHouseName())) {
            helper.setText(R.id.house_name_tv, "");
        } else {
            helper.setText(R.id.house_name_tv, "·" + item.getHouseName());
        }


        helper.setText(R.id.time_tv, item.getUpdateTime());
        helper.setText(R.id.like_num_tv, item.getLikeNum() + "");
        TextView tagTv = helper.getView(R.id.tag_tv);


        // With no tag the label is hidden, though the video check below can show it again.
        if (StringUtil.isEmpty(item.getNewsTag())) {
            tagTv.setVisibility(View.GONE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(item.getNewsTag());
            tagTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_str_blue_cor_5));
            tagTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        }

        RecyclerView imgRv = helper.getView(R.id.img_rv);
        String newsImgs = item.getNewsImgs();
        // newsImgs is a comma-separated list of URLs, and each bind builds a fresh ImgRvAdapter
        // and grid layout for the nested list. Both branches below give the same list:
        // "a.jpg,b.jpg" yields two entries, and a string without commas yields one.
        if (!StringUtil.isEmpty(newsImgs)) {
            imgRv.setVisibility(View.VISIBLE);
            List<String> urlList = new ArrayList<>();
            urlList.clear();
            String[] imgUrlsArry = newsImgs.split(",");
            Log.e(TAG, "convert: " + newsImgs);
            Log.e(TAG, "convert: " + imgUrlsArry.length);
            if (imgUrlsArry.length == 1) {
                urlList.add(imgUrlsArry[0]);
            } else {
                for (int i = 0; i < imgUrlsArry.length; i++) {
                    urlList.add(imgUrlsArry[i]);
                }
            }

            ImgRvAdapter adapter = new ImgRvAdapter(urlList);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            imgRv.setLayoutManager(manager);
            // The handler reads the URL from the list built for this bind and passes it as the
            // image_url extra.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 查看点击的图片
                    Intent intent = new Intent(view.getContext(), ShowImageActivity.class);
                    intent.putExtra("image_url", urlList.get(position));
                    view.getContext().startActivity(intent);
                }
            });

            imgRv.setAdapter(adapter);

        } else {
            imgRv.setVisibility(View.GONE);
        }
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        if (StringUtil.isNotEmpty(item.getCoverUrl())) {
            String coverUrl = item.getCoverUrl();
            // Cover paths without "http" are treated as relative and prefixed with the fixed media
            // host; full URLs are loaded as given.
            if (!coverUrl.contains("http")) {
                coverUrl = "http://media.example/" + item.getCoverUrl();
            }
            ImageView previewIv = helper.getView(R.id.video_preview_img);
            GlideUtil.loadImageZwt(previewIv, coverUrl);
        } else {
            // Clearing the image stops a recycled row from showing another post's cover.
            ImageView previewIv = helper.getView(R.id.video_preview_img);
            previewIv.setImageDrawable(null);
        }

        // Because this runs after the tag logic, a post with a media URL always shows the video
        // tag and its style, overriding any news tag set above.
        if (StringUtil.isNotEmpty(item.getMediaUrl())) {
            rlVideo.setVisibility(View.VISIBLE);
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText("视频");
            tagTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_str_pure_cor_5));
            tagTv.setTextColor(mContext.getResources().getColor(R.color.login_submit_center));
        } else {
            rlVideo.setVisibility(View.GONE);
        }

        helper.setText(R.id.audit_reason_tv, StringUtil.isNotEmpty(item.getAuditStr()) ? item.getAuditStr() : "");

        // These child views are only registered here; their clicks reach the
        // OnItemChildClickListener that the owner sets on this adapter.
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.rl_video);
        helper.addOnClickListener(R.id.video_preview_img);
        helper.addOnClickListener(R.id.top_video_iv);
    }
}
