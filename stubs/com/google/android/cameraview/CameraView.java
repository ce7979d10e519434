// Stands in for com.google.android.cameraview.CameraView (not served): a small camera view on android.hardware.Camera.
package com.google.android.cameraview;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    /** Camera state and picture callbacks; all run on the main thread. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final SurfaceView mSurfaceView;
    private Camera mCamera;
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_AUTO;
    private int mCameraOrientation;
    private boolean mSurfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                startPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
            }
        });
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    /** Opens the camera of the current facing and starts the preview once the surface is there. */
    public void start() {
        if (mCamera != null) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                id = i;
                mCameraOrientation = info.orientation;
                break;
            }
        }
        try {
            mCamera = id >= 0 ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            for (Callback c : mCallbacks) {
                c.onCameraClosed(this);
            }
            return;
        }
        applyFlash();
        startPreview();
        for (Callback c : mCallbacks) {
            c.onCameraOpened(this);
        }
    }

    public void stop() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        for (Callback c : mCallbacks) {
            c.onCameraClosed(this);
        }
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setDisplayOrientation(displayOrientation());
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no preview on this surface; pictures still work where the driver allows
        }
    }

    private int displayRotation() {
        if (!(getContext() instanceof Activity)) {
            return 0;
        }
        switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayOrientation() {
        if (mFacing == FACING_FRONT) {
            return (360 - (mCameraOrientation + displayRotation()) % 360) % 360;
        }
        return (mCameraOrientation - displayRotation() + 360) % 360;
    }

    public void setFacing(int facing) {
        if (mFacing == facing) {
            return;
        }
        mFacing = facing;
        if (mCamera != null) {
            stop();
            start();
        }
    }

    public int getFacing() {
        return mFacing;
    }

    public void setFlash(int flash) {
        mFlash = flash;
        applyFlash();
    }

    private void applyFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        // Any flash value other than FLASH_ON or FLASH_OFF falls to auto here, so the library's
        // FLASH_TORCH (2) and FLASH_RED_EYE (4), which this stub does not declare, both give auto.
        String mode = mFlash == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON
                : mFlash == FLASH_OFF ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_AUTO;
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            mCamera.setParameters(params);
        }
    }

    public int getMaxZoom() {
        if (mCamera == null) {
            return 0;
        }
        Camera.Parameters params = mCamera.getParameters();
        return params.isZoomSupported() ? params.getMaxZoom() : 0;
    }

    public int getZoom() {
        return mCamera == null ? 0 : mCamera.getParameters().getZoom();
    }

    public void setZoom(int zoom) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(Math.max(0, Math.min(zoom, params.getMaxZoom())));
            mCamera.setParameters(params);
        }
    }

    /** Takes a JPEG; it ends in onPictureTaken, or in onCameraClosed when no camera is open. */
    public void takePicture() {
        // With no camera open, this stub reports onCameraClosed and returns; the library's Camera1
        // path throws IllegalStateException and asks for start() to be called first.
        if (mCamera == null) {
            for (Callback c : mCallbacks) {
                c.onCameraClosed(this);
            }
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        int rotation = mFacing == FACING_FRONT
                ? (mCameraOrientation - displayRotation() + 360) % 360
                : (mCameraOrientation + displayRotation()) % 360;
        params.setRotation(rotation);
        mCamera.setParameters(params);
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                for (Callback c : mCallbacks) {
                    c.onPictureTaken(CameraView.this, data);
                }
                if (mCamera != null) {
                    startPreview();
                }
            }
        });
    }
}
