/*
 * Records video with the camera2 API. onResume opens the camera once the texture view has a
 * surface; openCamera picks the camera, the video size and the preview ratio and creates a fresh
 * MediaRecorder, and the device's onOpened starts a preview-only capture session. A capture tap
 * prepares the recorder and rebuilds the session with the recorder's surface, and recording starts
 * only when that session is configured. Stopping tears the session down, finalises the file and
 * returns to preview, while onPause stops any recording and closes everything. Camera callbacks
 * are posted to the main-looper handler.
 */
package com.melverix.camera;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melverix.gallery.GalleryPicker;
import com.melverix.gallery.ImageManager;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.view.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Video screen (camera2): preview, record/stop with MediaRecorder, elapsed time, front/back switch,
 * a thumbnail of the last video that opens the gallery, and back.
 */
public class Camera2VideoFragment extends Fragment {

    private static final String TAG = "Camera2VideoFragment";

    @BindView(R.id.camera_preview)
    AutoFitTextureView mTextureView;

    @BindView(R.id.imgBtn_capture)
    ImageButton mCaptureImgBtn;

    @BindView(R.id.imgBtn_camera_switch)
    ImageButton mSwitchCameraImgBtn;

    @BindView(R.id.tv_recording_time)
    TextView mRecordingTimeTv;

    @BindView(R.id.circleImageView_photo)
    CircleImageView mCircleImageVideo;

    /**
     * Set from the texture view and cleared when the texture is destroyed; openCamera and
     * startSession return early while it is null.
     */
    protected SurfaceTexture mSurfaceTexture;
    protected int mViewWidth, mViewHeight;
    /**
     * Which lens openCamera looks for; the switch button toggles it only while not recording.
     */
    protected boolean mFrontFacing;
    protected MediaRecorder mMediaRecorder;
    protected boolean mIsRecordingVideo;
    /**
     * Kept when the camera offers no stream configuration map; otherwise chooseVideoSize replaces
     * it.
     */
    protected Size mVideoSize = new Size(640, 480);

    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    /**
     * Held so closeSession can release the Surface it wrapped around the texture.
     */
    private Surface mPreviewSurface;
    private int mSensorOrientation;
    private File mVideoFile;
    private String mVideoTitle;
    private long mVideoDateTaken;
    /**
     * Taken from elapsedRealtime, which wall-clock changes do not move, so the timer stays
     * correct.
     */
    private long mRecordingStart;
    /**
     * Camera callbacks and the timer are posted here, on the main thread, where the views may be
     * touched.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            mSurfaceTexture = texture;
            mViewWidth = width;
            mViewHeight = height;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the view release the texture; nulling the field keeps later
            // opens and sessions from using it.
            mSurfaceTexture = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    /** Shows the elapsed recording time once a second. */
    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // At 125 s elapsed this shows 02:05; it reposts itself every second until
            // finishRecording removes it.
            long s = (SystemClock.elapsedRealtime() - mRecordingStart) / 1000;
            mRecordingTimeTv.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            mUiHandler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // INVISIBLE keeps the button's space in the layout; with one camera, or 0 when the list
        // cannot be read, there is nothing to switch to.
        mSwitchCameraImgBtn.setVisibility(getNumberOfCameras() > 1 ? View.VISIBLE : View.INVISIBLE);
        mRecordingTimeTv.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the texture may already exist and the listener would not fire again, so
        // the camera is opened directly.
        if (mTextureView.isAvailable()) {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            mViewWidth = mTextureView.getWidth();
            mViewHeight = mTextureView.getHeight();
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // Recording is stopped first so the file is finalised before the camera and recorder are
        // closed.
        if (mIsRecordingVideo) {
            stopRecordingVideo();
        }
        closeCamera();
        super.onPause();
    }

    @OnClick(R.id.imgBtn_capture)
    void doCaptureClick() {
        if (mIsRecordingVideo) {
            stopRecordingVideo();
        } else if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            CommonUtils.showCustomToast(getActivity(), getString(R.string.no_storage));
        } else {
            startRecordingVideo();
        }
    }

    @OnClick({R.id.imgBtn_camera_switch, R.id.circleImageView_photo, R.id.imgBtn_back})
    void doClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_camera_switch:
                if (!mIsRecordingVideo) {
                    // The icon is picked from the facing before the toggle: going from rear to
                    // front sets the rear icon, the camera the next tap switches to.
                    mSwitchCameraImgBtn.setImageResource(mFrontFacing
                            ? R.drawable.ic_camera_front_white_24dp : R.drawable.ic_camera_rear_white_24dp);
                    mFrontFacing = !mFrontFacing;
                    // Switching reopens the device from scratch, with a new recorder and ratio for
                    // the other lens.
                    closeCamera();
                    openCamera();
                }
                break;
            case R.id.circleImageView_photo:
                startActivity(new Intent(getActivity(), GalleryPicker.class));
                break;
            case R.id.imgBtn_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    protected int getNumberOfCameras() {
        try {
            return cameraManager().getCameraIdList().length;
        } catch (CameraAccessException e) {
            return 0;
        }
    }

    private CameraManager cameraManager() {
        return (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
    }

    /** Degrees the display is turned from its natural orientation. */
    protected int displayRotation() {
        // getRotation returns 0 to 3 for the quarter turns, so times 90 gives 0, 90, 180 or 270.
        return getActivity().getWindowManager().getDefaultDisplay().getRotation() * 90;
    }

    /** Opens the camera of the chosen facing; the preview starts when it is open. */
    protected void openCamera() {
        if (mSurfaceTexture == null || getActivity() == null) {
            return;
        }
        CameraManager manager = cameraManager();
        try {
            String cameraId = null;
            int wanted = mFrontFacing ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first id is taken as a fallback, and every later id with the wanted facing
                // replaces it. With ids 0 (back) and 1 (front), asking for front gives 1 and
                // asking for back keeps 0; with no such lens, the first camera is used.
                if (cameraId == null || (facing != null && facing == wanted)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            mSensorOrientation = sensor == null ? 0 : sensor;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                mVideoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            }
            // When sensor and display differ by a quarter turn, the ratio is swapped: a sensor at
            // 90 on a display at 0 gives 90 ≠ 0, so 640×480 becomes 480:640 and the preview stands
            // upright.
            if (mSensorOrientation % 180 == displayRotation() % 180) {
                mTextureView.setAspectRatio(mVideoSize.getWidth(), mVideoSize.getHeight());
            } else {
                mTextureView.setAspectRatio(mVideoSize.getHeight(), mVideoSize.getWidth());
            }
            mMediaRecorder = new MediaRecorder();
            // The device opens asynchronously: startPreview runs from onOpened, and on disconnect
            // or error the device is closed and cleared, so later sessions and recordings return
            // early.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCameraDevice = null;
                }
            }, mUiHandler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "Cannot open the camera", e);
        }
    }

    /** The largest 4:3 size up to 1080 wide, else the first one offered. */
    private static Size chooseVideoSize(Size[] choices) {
        for (Size size : choices) {
            // Returns the first offered size that is 4:3 and at most 1080 wide; for example,
            // 1440×1080 fails on width while 1024×768 passes. If none qualifies, it returns the
            // first size offered.
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        return choices[0];
    }

    protected void closeCamera() {
        closeSession();
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // A released recorder cannot be reused, which is why openCamera always makes a new one.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void closeSession() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
    }

    protected void startPreview() {
        // Preview-only session, also used to return to preview after a recording.
        startSession(false);
    }

    /** A session on the preview surface, and on the recorder's surface when recording. */
    private void startSession(final boolean record) {
        // Without an open device or a texture there is nothing to build a session on, so the call
        // is dropped.
        if (mCameraDevice == null || mSurfaceTexture == null) {
            return;
        }
        // The old session and its preview surface are closed first, since each call makes a new
        // Surface around the same texture.
        closeSession();
        try {
            // Sizing the texture buffer to the video size keeps preview frames the same shape as
            // the recording, matching the ratio openCamera gave the view.
            mSurfaceTexture.setDefaultBufferSize(mVideoSize.getWidth(), mVideoSize.getHeight());
            final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(
                    record ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(mSurfaceTexture);
            mPreviewSurface = previewSurface;
            builder.addTarget(previewSurface);
            java.util.List<Surface> surfaces = Collections.singletonList(previewSurface);
            if (record) {
                // The recorder's surface exists only after prepare, so setUpMediaRecorder must run
                // before this session is built.
                Surface recorderSurface = mMediaRecorder.getSurface();
                builder.addTarget(recorderSurface);
                surfaces = Arrays.asList(previewSurface, recorderSurface);
            }
            mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device may have been closed while the session was being configured, as
                    // on a pause.
                    if (mCameraDevice == null) {
                        return;
                    }
                    mSession = session;
                    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    try {
                        mSession.setRepeatingRequest(builder.build(), null, mUiHandler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "Cannot start the preview", e);
                    }
                    // The recorder starts only once the repeating request is sending frames to its
                    // surface, and onRecordingStarted then switches the controls into recording
                    // state.
                    if (record) {
                        mMediaRecorder.start();
                        onRecordingStarted();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, "Capture session failed");
                }
            }, mUiHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Cannot start a capture session", e);
        }
    }

    protected void startRecordingVideo() {
        if (mCameraDevice == null || mSurfaceTexture == null) {
            return;
        }
        try {
            // The hint turns the saved video upright: a back sensor at 90 with display rotation 0
            // gives (90 − 0 + 360) % 360 = 90, and a front sensor at 270 with rotation 90 gives
            // (270 + 90) % 360 = 0.
            setUpMediaRecorder(MediaRecorder.VideoSource.SURFACE,
                    mFrontFacing ? (mSensorOrientation + displayRotation()) % 360
                            : (mSensorOrientation - displayRotation() + 360) % 360);
        } catch (IOException e) {
            Log.e(TAG, "Cannot prepare the recorder", e);
            // If prepare fails, the preview session is left running and nothing is recorded.
            return;
        }
        startSession(true);
    }

    /** Sets the recorder up to write a new file in the camera directory. */
    protected void setUpMediaRecorder(int videoSource, int orientationHint) throws IOException {
        // One timestamp serves both as the file name, through the date pattern, and as the date
        // given to the media store.
        mVideoDateTaken = System.currentTimeMillis();
        mVideoTitle = new SimpleDateFormat(getString(R.string.video_file_name_format)).format(new Date(mVideoDateTaken));
        File dir = new File(ImageManager.CAMERA_IMAGE_BUCKET_NAME);
        dir.mkdirs();
        mVideoFile = new File(dir, mVideoTitle + ".mp4");
        // MediaRecorder needs this order: sources, then output format, then output file, sizes and
        // encoders, then prepare; another order throws IllegalStateException.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setVideoSource(videoSource);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(mVideoFile.getPath());
        // 10000000 bit/s is 10 Mbit/s, at 30 frames a second.
        mMediaRecorder.setVideoEncodingBitRate(10000000);
        mMediaRecorder.setVideoFrameRate(30);
        mMediaRecorder.setVideoSize(mVideoSize.getWidth(), mVideoSize.getHeight());
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setOrientationHint(orientationHint);
        mMediaRecorder.prepare();
    }

    protected void onRecordingStarted() {
        mIsRecordingVideo = true;
        mRecordingStart = SystemClock.elapsedRealtime();
        mCaptureImgBtn.setSelected(true);
        mSwitchCameraImgBtn.setEnabled(false);
        mRecordingTimeTv.setVisibility(View.VISIBLE);
        // Running the timer once directly shows 00:00 at once; it then reposts itself every
        // second.
        mTimerRunnable.run();
    }

    protected void stopRecordingVideo() {
        finishRecording();
        // After the recorder stops, a preview-only session is built again.
        startPreview();
    }

    /** Stops the recorder, adds the video to the media store and shows its thumbnail. */
    protected void finishRecording() {
        mIsRecordingVideo = false;
        mUiHandler.removeCallbacks(mTimerRunnable);
        mCaptureImgBtn.setSelected(false);
        mSwitchCameraImgBtn.setEnabled(true);
        mRecordingTimeTv.setVisibility(View.INVISIBLE);
        // The session is closed before stop so the camera no longer feeds the recorder's surface.
        closeSession();
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any data came: there is no valid video
            Log.e(TAG, "Recording stopped without data", e);
            mVideoFile.delete();
            mVideoFile = null;
        }
        // reset returns the recorder to its initial state, so setUpMediaRecorder can configure it
        // again for the next video.
        mMediaRecorder.reset();
        // A null file means stop failed and the file was deleted, so nothing is added to the media
        // store or shown.
        if (mVideoFile != null) {
            ImageManager.addVideo(getActivity().getContentResolver(), mVideoTitle, mVideoDateTaken, mVideoFile);
            Glide.with(this).load(Uri.fromFile(mVideoFile)).into(mCircleImageVideo);
        }
    }
}
