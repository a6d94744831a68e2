package pelvevio.zpchat.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享: a web page (title, link, text, picture) to WeChat friends, WeChat moments or Weibo; the listener
 * hears how the share ended.
 */
public class ShareUtil {

    public static void shareWechat(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(Wechat.NAME, title, url, text, imageUrl, listener);
    }

    public static void sharepyq(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(WechatMoments.NAME, title, url, text, imageUrl, listener);
    }

    public static void shareWeibo(String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        share(SinaWeibo.NAME, title, url, text, imageUrl, listener);
    }

    private static void share(String platformName, String title, String url, String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setUrl(url);
        params.setText(text);
        params.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
