/*
 * Glide helpers that center-crop a URL or a resource id into an ImageView, block to fetch a URL as
 * a Drawable off the main thread, and wrap a Bitmap in a BitmapDrawable.
 */
package pelvevio.zpchat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

public class ImageLoader {


    /*
       --------------加载图片
        */
    public static void loadImage(ImageView imageView, String url, int... argv){
        // The argv values are ignored here.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                )
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, int... argv){
        String url;
        // Only argv[0] is used; with no arguments the call does nothing.
        if (argv.length == 0) return;
        url = String.valueOf(argv[0]);
        // The value reaches Glide as an Integer, which Glide treats as a resource id rather than a
        // URL string.
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(url))
                .apply(new RequestOptions()
                        .centerCrop()
                )
                .into(imageView);
    }


    /*
       --------------将图片地址同步加载为Drawable（需在子线程调用）
        */
    public static Drawable imgToDrawable(Context context, String url, int... argv) {
        if (TextUtils.isEmpty(url))return null;
        ThreadUtil.assertBackgroundThread();
        // The request targets 300x300, so Glide decodes the image at that size rather than full
        // size.
        FutureTarget<Drawable> future = Glide.with(context)
                .load(url)
                .into(300, 300);
        try {
            // get() blocks until the load ends. An interrupt or a failed load is printed and ends
            // in null, the same as an empty URL.
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
       --------------将bitmap转成drawTable
        */
    public static Drawable bitmapToDrawble(Bitmap bitmap, Context context) {
        //参数一BitMap:设置为需要变成drawable的bitmap
        //返回Drawable
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
