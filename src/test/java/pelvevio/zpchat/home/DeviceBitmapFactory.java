package pelvevio.zpchat.home;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * BitmapFactory as on a device: decodeResource answers null for a resource that is no image (the app
 * decodes a colour for a popup background), where Robolectric's throws.
 */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
        try {
            return ShadowBitmapFactory.decodeResource(res, id, options);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
