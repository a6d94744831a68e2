/*
 * Span that shows a face in text. Its drawable (an AnimatedGifDrawable) draws its current frame each
 * time the text is drawn, so the face animates as the drawable's listener redraws the view.
 */
package pelvevio.zpchat.em;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AnimatedImageSpan extends ImageSpan {

    public AnimatedImageSpan(Drawable drawable) {
        super(drawable);
    }
}
