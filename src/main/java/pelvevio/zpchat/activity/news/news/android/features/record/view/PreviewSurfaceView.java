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
        Camera camera = null;
        Camera.Size size = null;
        try {
            camera = Camera.open(0);
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        mCameraSize = size;
        getHolder().addCallback(this);
    }

    /**
     * The camera's preview size in its own (landscape) orientation, e.g. 1280x720, or null if the
     * camera could not be opened at construction.
     */
    public Camera.Size getCameraSize() {
        return mCameraSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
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
