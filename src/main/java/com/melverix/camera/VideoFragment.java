/*
 * Records video through android.hardware.Camera while keeping the screen of Camera2VideoFragment,
 * replacing only its camera hooks. openCamera picks the first camera facing the wanted way, stores
 * its sensor orientation, creates the recorder and starts the preview. startRecordingVideo unlocks
 * the camera and hands it to the recorder, and stopRecordingVideo locks it back and restarts the
 * preview. A null mCamera makes open, preview and record do nothing.
 */
package com.melverix.camera;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * The video screen on the older camera API (before Lollipop): same layout and controls as
 * Camera2VideoFragment, with android.hardware.Camera feeding the recorder.
 */
public class VideoFragment extends Camera2VideoFragment {

    private static final String TAG = "VideoFragment";

    private Camera mCamera;
    private int mCameraOrientation;

    @Override
    protected int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    @Override
    protected void openCamera() {
        // A missing texture means there is nothing to preview into yet, and an open camera must
        // not be opened twice.
        if (mSurfaceTexture == null || mCamera != null) {
            return;
        }
        int wanted = mFrontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With no camera facing the wanted way, camera 0 is used and mCameraOrientation keeps its
        // previous value.
        int id = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                id = i;
                mCameraOrientation = info.orientation;
                break;
            }
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            // mCamera stays null, so later preview and record calls return at once.
            Log.e(TAG, "Cannot open the camera", e);
            return;
        }
        mMediaRecorder = new MediaRecorder();
        startPreview();
    }

    @Override
    protected void startPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            // A front camera's preview is mirrored, so the rotation is inverted; e.g. front sensor
            // 270 at display 90 gives (360 - 0) % 360 = 0, and back sensor 90 at display 0 gives
            // 90.
            mCamera.setDisplayOrientation(mFrontFacing
                    ? (360 - (mCameraOrientation + displayRotation()) % 360) % 360
                    : (mCameraOrientation - displayRotation() + 360) % 360);
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Cannot start the preview", e);
        }
    }

    @Override
    protected void closeCamera() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void startRecordingVideo() {
        if (mCamera == null) {
            return;
        }
        // The camera must be unlocked before the recorder can take it; on failure it is reset and
        // locked again so the preview keeps working.
        mCamera.unlock();
        mMediaRecorder.setCamera(mCamera);
        try {
            // The recorder hint is not mirrored, so the front camera adds the rotations; e.g.
            // front 270 with display 90 gives (270 + 90) % 360 = 0.
            setUpMediaRecorder(MediaRecorder.VideoSource.CAMERA, mFrontFacing
                    ? (mCameraOrientation + displayRotation()) % 360
                    : (mCameraOrientation - displayRotation() + 360) % 360);
        } catch (IOException e) {
            Log.e(TAG, "Cannot prepare the recorder", e);
            mMediaRecorder.reset();
            mCamera.lock();
            return;
        }
        mMediaRecorder.start();
        onRecordingStarted();
    }

    @Override
    protected void stopRecordingVideo() {
        finishRecording();
        // Taking the camera back from the recorder must come before the preview restarts.
        mCamera.lock();
        startPreview();
    }
}
