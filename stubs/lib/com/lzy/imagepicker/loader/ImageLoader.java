/* Stand-in for lzy ImagePicker (not served here): how the picker's grid draws an image file into a cell;
 * the app gives one to ImagePicker.setImageLoader. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
