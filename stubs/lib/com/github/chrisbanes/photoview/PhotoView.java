/* Stand-in for PhotoView (not served here): the app only shows an image in it and reads its drawable, so it
 * is a plain ImageView without pinch zoom. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
