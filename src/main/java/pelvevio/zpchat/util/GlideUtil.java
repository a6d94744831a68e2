/*
 * Loads images into ImageViews through Glide. Each method first turns a relative path into a full
 * URL by prefixing the image host whenever the string does not contain "http". The Context- and
 * Activity-based loaders skip a null view or a destroyed Activity and only start a load on the
 * main thread. They decode .gif and .png as ARGB_8888 and cross-fade the result in over 250 ms.
 * The avatar loaders crop to a circle, while the gray and zwt loaders keep paths containing
 * "storage" or "sdcard" as local paths; no state is shared, since every call builds its own
 * RequestOptions.
 */
package pelvevio.zpchat.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import pelvevio.zpchat.R;

/**
 * 加载图片
 */
public class GlideUtil {

    /*
     --------------加载图片【默认】
      */
    public static void loadImageDefault(Context context, ImageView imageView, String url){
        // A thumbnail multiplier of 1f asks Glide for a thumbnail as large as the main image, so
        // no smaller preview is made first.
        loadImageSetThumbnail(context,imageView,url,1f);
    }


    public static void loadImageSetThumbnail(Context context, ImageView imageView, String url, float size) {
        //相对路径补全图片域名
        if (!StringUtil.isEmpty(url)&&!url.contains("http")){
            url="http://img-host.example/"+url;
        }
        // A destroyed Activity returns early, because Glide refuses to start a load for one; any
        // other context loads.
        if (imageView == null || (context instanceof Activity && ((Activity) context).isDestroyed())) return;
        // Off the main thread the call silently does nothing, because into(ImageView) has to run
        // on the main thread.
        if (Util.isOnMainThread()) {//如果是在主线程中
            //----------创建选项
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.zwt_pig)
                    .placeholder(R.drawable.zwt_h)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // A null URL gets past the prefix step and goes to Glide, which shows the error image.
            if (url != null && (url.endsWith(".gif") || url.endsWith(".png"))) {
                //使用RGBA_8888格式能显示透明色
                requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
            //----------
            Glide.with(context).load(url)//加载
                    .thumbnail(size)//设置缩略图
                    .transition(new DrawableTransitionOptions().crossFade(250))//设置动画效果
                    .apply(requestOptions)//应用选项
                    .into(imageView);//打入控件
        }
    }


    /*
       --------------加载图片(Bitmap)【默认】
        */
    public static void loadImageH(Activity context, ImageView imageView, String url, float size) {
        //相对路径补全图片域名
        if (!StringUtil.isEmpty(url)&&!url.contains("http")){
            url="http://img-host.example/"+url;
        }
        // The Activity is dereferenced directly here, so a null Activity throws instead of
        // returning.
        if (imageView == null || context.isDestroyed()) return;

        if (Util.isOnMainThread()) {//如果是在主线程中
            //创建选项
            RequestOptions requestOptions;
            requestOptions = new RequestOptions()
                    .error(R.drawable.zwt_pig)
                    .placeholder(R.drawable.zwt_h)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


            // The suffix check is case-sensitive, so "a.PNG" keeps Glide's default format. Because
            // of asBitmap below, a .gif shows only as a still frame.
            if (url != null && (url.endsWith(".gif") || url.endsWith(".png"))) {
                //使用RGBA_8888格式能显示透明色
                requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
            //----------
            Glide.with(context)
                    .asBitmap()
                    .load(url)//加载
                    .thumbnail(size)//设置缩略图
                    .transition(new BitmapTransitionOptions().crossFade(250))//设置动画效果
                    .apply(requestOptions)//应用选项
                    .into(imageView);//打入控件
        }
    }

    //图片容器
    public static void loadImageV(final Activity context, final ImageView imageView, String url, float size) {

        //相对路径补全图片域名
        if (!StringUtil.isEmpty(url)&&!url.contains("http")){
            url="http://img-host.example/"+url;
        }
        // Same guard and steps as loadImageH, so a change to one of them likely belongs in both.
        if (imageView == null || context.isDestroyed()) return;

        if (Util.isOnMainThread()) {//如果是在主线程中
            //创建选项
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.zwt_pig)
                    .placeholder(R.drawable.zwt_h)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


            if (url != null && (url.endsWith(".gif") || url.endsWith(".png"))) {
                //使用RGBA_8888格式能显示透明色
                requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
            }
            //----------
            Glide.with(context)
                    .asBitmap()
                    .load(url)//加载
                    .thumbnail(size)//设置缩略图
                    .transition(new BitmapTransitionOptions().crossFade(250))//设置动画效果
                    .apply(requestOptions)//应用选项
                    .into(imageView);//打入控件
        }
    }


    /*
     --------------加载图片
      */
    public static void loadOfZwt(ImageView iv, String icon_url) {
        //相对路径补全图片域名
        if (icon_url != null && !icon_url.contains("http")){
            // A null URL goes to Glide, which shows the error image; an empty one becomes the bare
            // host.
            icon_url="http://img-host.example/"+icon_url;
        }
        // Unlike the loaders above, this one has no destroyed-Activity or main-thread check; it
        // takes its context from the view and has no thumbnail or cross-fade.
        Glide.with(iv.getContext())
                .load(icon_url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bg_my_show)
                        .error(R.drawable.empty_cry)
                )
                .into(iv);
    }


/*
 --------------加载图片【头像】
  */
    public static void loadOfAvatar(ImageView iv, String icon_url) {
        //相对路径补全图片域名
        if (icon_url != null && !icon_url.contains("http")){
            // Only null is excluded from prefixing here, so an empty string turns into the bare
            // host.
            icon_url="http://img-host.example/"+icon_url;
        }
        // The placeholder and the error image are the same drawable, so a failed avatar looks the
        // same as one still loading.
        Glide.with(iv.getContext())
                .load(icon_url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.default_avatar_gray)
                        .error(R.drawable.default_avatar_gray)
                )
                .into(iv);
    }


/*
   --------------加载图片【头像】
    */
    public static void loadAvatarOfPig(ImageView iv, String icon_url) {
        //相对路径补全图片域名
        if (!StringUtil.isEmpty(icon_url)&&!icon_url.contains("http")){
            // Uses StringUtil.isEmpty rather than a null check, so an empty string is not turned
            // into the bare host as it is in loadOfAvatar.
            icon_url="http://img-host.example/"+icon_url;
        }
        Glide.with(iv.getContext())
                .load(icon_url)
                .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.zwt_pig)
                                .error(R.drawable.zwt_pig)
                )
                .into(iv);
    }

    /*
      --------------加载图片【默认为灰色】
       */
    public static void loadImageGray(ImageView imageView, String url){
        //相对路径补全图片域名，本地路径除外
        if (!StringUtil.isEmpty(url)&&!url.contains("http")&&!url.contains("storage")&&!url.contains("sdcard")){
            // For example, "/storage/emulated/0/a.jpg" and "/sdcard/a.jpg" load unchanged as local
            // files, while "img/a.jpg" gets the host prefix.
            url="http://img-host.example/"+url;
        }
        // A color resource serves as both placeholder and error, so the view shows a flat
        // hint-colored block until or unless the image arrives.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .error(R.color.text_hint)
                        .placeholder(R.color.text_hint)
                )
                .into(imageView);
    }


    /*
      --------------加载图片
       */
    public static void loadImageZwt(ImageView imageView, String url){
        //相对路径补全图片域名，本地路径除外
        if (!StringUtil.isEmpty(url)&&!url.contains("http")&&!url.contains("storage")&&!url.contains("sdcard")){
            url="http://img-host.example/"+url;
        }
        // Same local-path rule as loadImageGray, but it uses the drawable placeholder and error
        // images.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.zwt_h)
                        .error(R.drawable.zwt_pig)
                )
                .into(imageView);
    }
}
