package pelvevio.zpchat.activity.news.news.android.features.record.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the back camera. The preview size is read at construction, so getCameraSize()
 * can size the preview before the view is laid out; the camera itself is held only while the
 * surface exists: opened when it is created and released when it goes (e.g. when the view is
 * removed).
 */
public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private final Camera.Size mCameraSize;

    public PreviewSurfaceView(Context context) {
        super(context);
        Camera camera = Camera.open(0);
        mCameraSize = camera.getParameters().getPreviewSize();
        camera.release();
        getHolder().addCallback(this);
    }

    /**
     * The camera's preview size in its own (landscape) orientation, e.g. 1280x720.
     */
    public Camera.Size getCameraSize() {
        return mCameraSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mCamera = Camera.open(0);
        try {
            // The screen is portrait while the sensor is landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
