package pelvevio.zpchat.activity.news.news.android.features.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Laid over the camera preview: dims it with a translucent black layer so the text shown on the
 * preview stays readable.
 */
public class CameraPreviewMaskView extends View {

    public CameraPreviewMaskView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.argb(0x66, 0, 0, 0));
    }
}
