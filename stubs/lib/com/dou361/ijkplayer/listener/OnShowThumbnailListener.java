/* Stand-in for dou361 ijkplayer (not served here): asked to fill the thumbnail shown before playback
 * starts; the thumbnail sits in a LinearLayout. */
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
