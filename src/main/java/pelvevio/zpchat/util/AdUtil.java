/*
 * Sets up ad banners with a picture adapter and a circle indicator, and sends taps on banner and
 * list ads to openLink, which starts WebActivity with the link as its "url" extra. Only banner
 * taps post a click report first; list-ad taps just open the link.
 */
package pelvevio.zpchat.util;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.model.ad.ListAdBean;
import pelvevio.zpchat.network.presenter.ad.AdPresenter;

/**
 * 广告: fills the banners with their pictures, and opens an ad's link in the in-app web page when it is
 * tapped (a banner tap is also reported to setAdHit).
 */
public class AdUtil {

    /**
     * The top and center banners both get the same setup from initBanner.
     */
    public static void initBannerTop(Banner banner, List<AdBean> ads) {
        initBanner(banner, ads);
    }

    public static void initBannerCenter(Banner banner, List<AdBean> ads) {
        initBanner(banner, ads);
    }

    private static void initBanner(Banner banner, List<AdBean> ads) {
        banner.setAdapter(new BannerImageAdapter<AdBean>(ads) {
            @Override
            public void onBindView(BannerImageHolder holder, AdBean data, int position, int size) {
                Glide.with(holder.imageView).load(data.getImgUrl()).into(holder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(banner.getContext()));
        // The banner hands back the item from the list given to the adapter, so the cast to AdBean
        // holds. The click is posted with the id as a string before the page opens.
        banner.setOnBannerListener((data, position) -> {
            AdBean ad = (AdBean) data;
            new AdPresenter(null).postAdClick(String.valueOf(ad.getId()));
            openLink(banner.getContext(), ad.getLinkUrl());
        });
    }

    public static void listAdOfContentClick(Context context, ListAdBean ad) {
        openLink(context, ad.getLinkUrl());
    }

    public static void listAdOfImgClick(Context context, ListAdBean.AdImgsBean adImg) {
        openLink(context, adImg.getLinkUrl());
    }

    private static void openLink(Context context, String url) {
        // An ad with no link does nothing when tapped.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
