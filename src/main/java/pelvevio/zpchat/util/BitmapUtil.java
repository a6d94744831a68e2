/*
 * Turns files, Uris and view drawables into bitmaps, shrinks them by sampling or by JPEG quality,
 * saves them to the temp directory, encodes them as Base64, and draws map marker icons. Each
 * marker icon is built as a plain TextView (bubble or circle, both styled by markerText), then
 * measured, laid out and rendered to a bitmap by fromView, which wraps it for the Baidu map. Sizes
 * in dp pass through dp, which rounds them via DensityUtil.
 */
package pelvevio.zpchat.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：文件/Uri 转 Bitmap、压缩、保存、Base64，以及地图覆盖物图标
 */
public class BitmapUtil {

    /** getBitmapFormUri 的目标尺寸 */
    private static final int URI_MAX_WIDTH = 480;
    private static final int URI_MAX_HEIGHT = 800;

    /**
     * Fills for normal and selected bubbles; the area color is the same blue with an alpha byte in
     * front, so area circles are partly see-through.
     */
    private static final int COLOR_MARKER = Color.parseColor("#3E8EF7");
    private static final int COLOR_MARKER_CHECK = Color.parseColor("#FF6A3D");
    private static final int COLOR_AREA = Color.parseColor("#CC3E8EF7");

    /**
     * Decodes at full size with no sampling; BitmapFactory gives null for data that is not an
     * image, and the stream is closed either way.
     */
    public static Bitmap fileToBitmap(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * PNG 编码后的 Base64（无换行）
     */
    public static String bitmapToBase64String(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored and transparency survives.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reads the image behind a content or file Uri, sampled down to about 480x800.
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size into options and loads no pixels, so the
        // stream has to be opened again for the real decode.
        options.inJustDecodeBounds = true;
        InputStream input = activity.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
        int sample = 1;
        // Doubles the sample while halving once more still leaves both sides at or above 480x800.
        // For 1920x3200 the sample goes 1, 2, 4 and the result is 480x800; for a 4000x3000 photo
        // the height check stops it at 2, giving 2000x1500.
        while (options.outWidth / (sample * 2) >= URI_MAX_WIDTH && options.outHeight / (sample * 2) >= URI_MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        input = activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
    }

    /**
     * Lowers the JPEG quality until the image fits in maxKb (or quality 10) and decodes the result.
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole kilobytes, rounded down, so with maxKb 200 an output of
        // 205,000 bytes (200 KB) already passes. Quality steps 100, 90 and so on down to 10, and
        // stops there even if the image is still too big.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The result is the decoded JPEG, so it carries the quality loss and has no transparency.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Writes the bitmap as JPEG into java.io.tmpdir (the app's cache dir). An empty name gives a new
     * unique file each call.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File file = new File(dir, name);
        try {
            if (StringUtil.isEmpty(name)) {
                file = File.createTempFile("img_", ".jpg", dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 取 ImageView 当前显示的图片，没有图片时返回 null
     */
    public static Bitmap getImageViewBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable hands back its own bitmap directly; any other drawable is drawn into a
        // new bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a plain color, reports -1 and takes the
        // view's size instead; a view not laid out yet has size 0, which ends in null.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageView.getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 地图上楼盘/小区的文字气泡
     */
    public static BitmapDescriptor getViewBitmap(Context context, String text) {
        return fromView(bubble(context, text, COLOR_MARKER));
    }

    /**
     * 选中状态的文字气泡
     */
    public static BitmapDescriptor getMarkerBitmapCheck(Context context, String text) {
        return fromView(bubble(context, text, COLOR_MARKER_CHECK));
    }

    /**
     * 区域圆形图标：区域名和楼盘数
     */
    public static BitmapDescriptor getMarkerBitmapAllArea(Context context, String name, int num) {
        // Name and count go on two lines: name 朝阳 with num 12 gives 朝阳, then 12个楼盘 below it.
        return fromView(circle(context, name + "\n" + num + "个楼盘"));
    }

    /**
     * 区域圆形图标：区域名和已格式化的数量/均价
     */
    public static BitmapDescriptor getMarkerBitmapAllAreaZpb(Context context, String name, String count) {
        // Unlike getMarkerBitmapAllArea, the second line is shown exactly as passed in.
        return fromView(circle(context, name + "\n" + count));
    }

    private static TextView bubble(Context context, String text, int color) {
        TextView tv = markerText(context, text);
        int padH = dp(context, 8);
        int padV = dp(context, 4);
        tv.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(context, 4));
        tv.setBackground(background);
        return tv;
    }

    private static TextView circle(Context context, String text) {
        TextView tv = markerText(context, text);
        int pad = dp(context, 8);
        tv.setPadding(pad, pad, pad, pad);
        // Measured here at its natural size so that the larger side can become both width and
        // height: text measuring 120x60 px gives a 120x120 view, and the oval background becomes a
        // circle.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int size = Math.max(tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.setWidth(size);
        tv.setHeight(size);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(COLOR_AREA);
        tv.setBackground(background);
        return tv;
    }

    private static TextView markerText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Lays the view out at its own size and draws it into the icon bitmap.
     */
    private static BitmapDescriptor fromView(View view) {
        // UNSPECIFIED lets the view take its natural size. The view has no parent, so layout has
        // to be called by hand to give it a size to draw at. Width and height are kept at least 1
        // because Bitmap.createBitmap rejects zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private static int dp(Context context, float value) {
        return DensityUtil.dip2px(context, value);
    }
}
