/*
 * Places a camera preview surface inside this layout, sized to the full device width at the
 * camera's aspect ratio and centered, with a mask view on top. Negative vertical margins make the
 * oversized preview overflow evenly above and below.
 */
package pelvevio.zpchat.activity.news.news.android.features.record.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import iknow.android.utils.DeviceUtil;

public class CameraPreviewLayout extends RelativeLayout {
    private Context mContext;

    public CameraPreviewLayout(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public CameraPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public CameraPreviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, -1);
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        mContext = context;
    }

    public void show(PreviewSurfaceView cameraView) {
        int deviceWidth = DeviceUtil.getDeviceWidth();

        //居中显示
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, -1);
        relativeLayout.setClipChildren(false);

        //按照surfaceView大小固定预览视图大小
        FrameLayout surfaceLayout = new FrameLayout(mContext);
        Camera.Size size = cameraView.getCameraSize();
        // Width divided by height scales the device width. For example, a 1920x1080 camera size on
        // a 1080-pixel-wide device yields a height of 1920.
        int height = (int) ((float) size.width / (float) size.height * deviceWidth);
        LayoutParams surfaceLayoutParams = new LayoutParams(deviceWidth, height);
        surfaceLayoutParams.addRule(CENTER_IN_PARENT, -1);
        surfaceLayout.setLayoutParams(surfaceLayoutParams);
        surfaceLayout.addView(cameraView);

        //预览遮罩
        CameraPreviewMaskView maskView = new CameraPreviewMaskView(mContext);

        //上下负边距，抵消预览高度超出屏幕宽度的部分
        int margin = -(height - deviceWidth) / 2;
        params.setMargins(0, margin, 0, margin);
        relativeLayout.setLayoutParams(params);

        relativeLayout.addView(surfaceLayout);
        // The mask is added after the surface so it is drawn above the preview.
        relativeLayout.addView(maskView);


        this.addView(relativeLayout);
    }
}
