/* Stand-in for the Baidu map SDK (not served here): the image of a marker. A resource image is
   decoded when a marker takes it; recycle() lets go of the image (markers keep their own reference). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private Bitmap bitmap;
    private int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            Drawable drawable = context.getDrawable(resourceId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    public void recycle() {
        bitmap = null;
        resourceId = 0;
    }
}
