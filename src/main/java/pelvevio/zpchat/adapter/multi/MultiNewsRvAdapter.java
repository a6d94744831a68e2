/*
 * Shows a mixed news feed in one RecyclerView and picks one of four layouts for each item by its
 * view type. Types 1 to 3 are news rows read from the item's news bean; they differ in where an
 * image sits or whether one is shown at all. Type 4 is an inline ad read from the item's ad bean,
 * with an optional title, short text and a horizontal strip of images. Clicks on ad parts go to
 * AdUtil with the ad or image bean, and news rows get no click handling here.
 */
package pelvevio.zpchat.adapter.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.AdImgRvAdapter;
import pelvevio.zpchat.model.ad.ListAdBean;
import pelvevio.zpchat.model.multi.MultiNewsItem;
import pelvevio.zpchat.model.news.NewsListData;
import pelvevio.zpchat.util.AdUtil;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class MultiNewsRvAdapter extends BaseMultiItemQuickAdapter<MultiNewsItem, BaseViewHolder> {

    /**
     * Registers which layout each view type uses. Each item's type comes from the MultiNewsItem
     * itself, so every item must report a type from 1 to 4.
     */
    public MultiNewsRvAdapter(List<MultiNewsItem> data) {
        super(data);
        addItemType(1, R.layout.item_news_pager_img_center);
        addItemType(2, R.layout.item_news_pager_img_left);
        addItemType(3, R.layout.item_news_pager_no_img);
        addItemType(4, R.layout.item_list_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiNewsItem item) {
        // Read once up front, this may be null for ad items. Each news case stops without binding
        // when it is null.
        NewsListData.DataListBean newsItemBean=item.getNewsItemBean();

        switch (helper.getItemViewType()){
            //有图，布局居中
            case 1:
                if(newsItemBean==null){
                    return;
                }
                ImageView bigIv=helper.getView(R.id.big_iv);
                // Only the first of the comma-separated paths is shown. For "a.jpg,b.jpg", the
                // fixed image host prefix plus "a.jpg" is loaded, while a path containing "http"
                // anywhere is used as given.
                String[] imagesUrl=newsItemBean.getContentImgsPath().split(",");

                if(imagesUrl!=null && imagesUrl.length>0){
                    if(imagesUrl[0].indexOf("http")>-1){
                        GlideUtil.loadImageGray(bigIv, imagesUrl[0]);
                    }
                    else{
                        GlideUtil.loadImageGray(bigIv,"http://image.newsimg.example/"+imagesUrl[0]);
                    }
                }
                helper.setText(R.id.item_news_pager_images_title_tv, newsItemBean.getTitle());
                helper.setText(R.id.item_news_pager_images_type_tv, newsItemBean.getTypeName());
                helper.setText(R.id.item_news_pager_images_time_tv, newsItemBean.getCreateDate());
                break;
            //有图，图片在左
            case 2:
                if(newsItemBean==null){
                    return;
                }
                ImageView oneImgIv=helper.getView(R.id.item_news_pager_one_img_iv);
                // Applies the same absolute-or-relative test as case 1 to the single picture URL,
                // which must be non-null.
                if(newsItemBean.getPicUrl().indexOf("http")>-1){
                    GlideUtil.loadImageGray(oneImgIv, newsItemBean.getPicUrl());
                }
                else{
                    GlideUtil.loadImageGray(oneImgIv,"http://image.newsimg.example/"+newsItemBean.getPicUrl());
                }
                helper.setText(R.id.item_news_pager_one_img_title_tv, newsItemBean.getTitle());
                helper.setText(R.id.item_news_pager_one_img_type_tv, newsItemBean.getTypeName());
                helper.setText(R.id.item_news_pager_one_img_time_tv, newsItemBean.getCreateDate());
                break;
            //无图
            case 3:
                if(newsItemBean==null){
                    return;
                }
                helper.setText(R.id.item_news_pager_no_img_title_tv, newsItemBean.getTitle());
                helper.setText(R.id.item_news_pager_no_img_type_tv, newsItemBean.getTypeName());
                helper.setText(R.id.item_news_pager_no_img_time_tv, newsItemBean.getCreateDate());
                break;
            //列表广告
            case 4:
                final ListAdBean adBean=item.getListAdBean();
                if (adBean==null){
                    return;
                }
                //广告标题
                TextView adTitleTv=helper.getView(R.id.ad_title_tv);
                // An empty title or empty content hides that view; otherwise the view is shown
                // again, since a recycled ad row may have hidden it.
                if(StringUtil.isEmpty(adBean.getTitle())){
                    adTitleTv.setVisibility(View.GONE);
                }
                else{
                    adTitleTv.setVisibility(View.VISIBLE);
                    adTitleTv.setText(adBean.getTitle());
                    // The listener captures the final adBean, so each click refers to the ad bound
                    // at that time. The title and the content share the same content-click action.
                    adTitleTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdUtil.listAdOfContentClick(v.getContext(), adBean);
                        }
                    });
                }
                //广告内容
                TextView adContentTv=helper.getView(R.id.ad_content_tv);
                if(StringUtil.isEmpty(adBean.getShortContent())){
                    adContentTv.setVisibility(View.GONE);
                }
                else{
                    adContentTv.setVisibility(View.VISIBLE);
                    adContentTv.setText(adBean.getShortContent());
                    adContentTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdUtil.listAdOfContentClick(v.getContext(), adBean);
                        }
                    });
                }
                // Without images the method hides ad_rv and returns early.
                if(adBean.getAdImgs()==null || adBean.getAdImgs().size()<=0){
                    helper.getView(R.id.ad_rv).setVisibility(View.GONE);
                    return;
                }
                //广告图片
                RecyclerView adRv=helper.getView(R.id.ad_rv);
                adRv.setVisibility(View.VISIBLE);
                // A new inner adapter and layout manager are created on every bind, so the strip
                // always shows this ad's images.
                AdImgRvAdapter adRvAdapter=new AdImgRvAdapter(adBean.getAdImgs());
                adRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                adRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        // The clicked position indexes the same image list that was handed to the
                        // inner adapter, so it maps to the image that was tapped.
                        AdUtil.listAdOfImgClick(view.getContext(), adBean.getAdImgs().get(position));
                    }
                });
                adRv.setAdapter(adRvAdapter);
                break;
        }
    }
}
