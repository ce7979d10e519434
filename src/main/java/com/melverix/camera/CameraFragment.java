/*
 * Hosts a camera preview screen. onCreateView binds the layout views and registers a CameraView
 * callback and a touch listener. onResume and onPause start and stop the camera. A picture is
 * requested either from the shutter button or by a one-finger tap on the preview. Both paths
 * disable the shutter and preview until the callback reports a picture, or the camera opening or
 * closing. The picture bytes are saved on a lazily created background thread, mirrored first when
 * the front camera is active. They are then loaded into the round thumbnail through the
 * application's handler. Two-finger gestures on the preview change zoom instead, with the stepping
 * rule chosen by API level.
 */
package com.melverix.camera;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.cameraview.CameraView;
import com.melverix.gallery.GalleryPicker;
import com.melverix.gallery.ImageManager;
import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraFragment extends Fragment {

    @BindView(R.id.camera_preview)
    CameraView  mCameraView;

    @BindView(R.id.imgBtn_back)
    ImageButton mBackImgBtn;

    @BindView(R.id.imgBtn_camera_switch)
    ImageButton mSwitchCameraImgBtn;

    @BindView(R.id.shutter_button)
    ImageButton mShutterImgBtn;

    @BindView(R.id.circleImageView_photo)
    CircleImageView mPhotoIv;

    /**
     * Created on the first picture by getBackgroundHandler and shut down in onDestroy; null means
     * no background thread is running.
     */
    private Handler mBackgroundHandler;

    // auto flash, off flash, on flash
    private static final int[] FLASH_OPTIONS = {
            CameraView.FLASH_AUTO,
            CameraView.FLASH_OFF,
            CameraView.FLASH_ON,
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.camera_fragment, container, false);
        // Fills the @BindView fields and click bindings; every later line here reads those fields,
        // so binding must come first.
        ButterKnife.bind(this, rootView);
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        // With one camera or none, the switch button is hidden with INVISIBLE, which keeps its
        // layout space.
        if (Camera.getNumberOfCameras() > 1) {
            mSwitchCameraImgBtn.setVisibility(View.VISIBLE);
        } else {
            mSwitchCameraImgBtn.setVisibility(View.INVISIBLE);
        }

        // The listener consumes every preview touch (onTouch returns true) and handles both
        // tap-to-shoot and pinch zoom.
        mCameraView.setOnTouchListener(new TouchListener());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened on each resume and released on each pause; the flash is set after
        // start and always to index 0, auto.
        mCameraView.start();
        mCameraView.setFlash(FLASH_OPTIONS[0]);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraView.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely, from API 18, still delivers messages already due, such as a queued save;
            // quit drops pending ones. Nulling the field lets getBackgroundHandler start a fresh
            // thread later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.imgBtn_back, R.id.shutter_button, R.id.imgBtn_camera_switch, R.id.circleImageView_photo})
    void doClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back:
                getActivity().finish();
                break;

            case R.id.shutter_button:
                // Without mounted external storage no capture is requested, only a toast is shown.
                if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    CommonUtils.showCustomToast(getActivity(), getString(R.string.no_storage));
                } else {
                    if(mCameraView != null) {
                        // Disabling both controls blocks a second request until onPictureTaken,
                        // onCameraOpened or onCameraClosed enables them again.
                        mShutterImgBtn.setEnabled(false);
                        mCameraView.setEnabled(false);
                        mCameraView.takePicture();
                    }
                }
                break;

            case R.id.imgBtn_camera_switch:
                if (mCameraView != null) {
                    // The icon is picked from the facing in use before the toggle, so leaving the
                    // front camera shows the front icon, the one a next tap would select.
                    int facing = mCameraView.getFacing();
                    if (facing == CameraView.FACING_FRONT) {
                        mSwitchCameraImgBtn.setImageResource(R.drawable.ic_camera_front_white_24dp);
                    } else {
                        mSwitchCameraImgBtn.setImageResource(R.drawable.ic_camera_rear_white_24dp);
                    }
                    mCameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                }
                break;

            case R.id.circleImageView_photo:
                Intent intent = new Intent(getActivity(), GalleryPicker.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /** camera state and picture callbacks */
    private CameraView.Callback mCallback
            = new CameraView.Callback() {

        // Both open and close re-enable the controls, so a disabled state does not outlive a
        // camera restart such as a facing switch.
        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d("CameraFragment", "onCameraOpened");
            mShutterImgBtn.setEnabled(true);
            mCameraView.setEnabled(true);
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d("CameraFragment", "onCameraClosed");
            mShutterImgBtn.setEnabled(true);
            mCameraView.setEnabled(true);
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d("CameraFragment", "onPictureTaken " + data.length);
            // The save runs on the background thread, and the thumbnail load is posted only after
            // storeImage returns; storeImage catches its own exceptions, so the thumbnail is
            // loaded even when saving fails.
            getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    storeImage(data);
                    LauncherApplication.getApplication().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(LauncherApplication.getApplication()).load(data).into(mPhotoIv);
                        }
                    });
                }
            });
            // The controls come back right after posting, not after the save, so further shots can
            // be taken; their saves run in order on the one background thread.
            mShutterImgBtn.setEnabled(true);
            mCameraView.setEnabled(true);
        }
    };

    /**
     * lazily create a handler on a background thread
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            // The thread must be started before getLooper, or no looper exists to build the
            // handler on.
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * save the picture through ImageManager and return its orientation
     */
    private int storeImage(byte[] data) {
        // Stays 0 when addImage throws; otherwise it takes the orientation that addImage writes
        // back.
        int degree = 0;
        ContentResolver resolver = LauncherApplication.getApplication().getContentResolver();
        Bitmap bmp = null;
        try {
            long dateTaken = System.currentTimeMillis();
            String title = createName(dateTaken);
            String filename = title + ".jpg";
            // One-element out parameter filled by ImageManager.addImage.
            int[] orientation = new int[1];
            //when front camera, then mirror
            if (mCameraView.getFacing() == CameraView.FACING_FRONT) {
                bmp = mirrorImage(data);
                ImageManager.addImage(resolver, title, dateTaken, null, ImageManager.CAMERA_IMAGE_BUCKET_NAME, filename, bmp, null, orientation);
            } else {
                ImageManager.addImage(resolver, title, dateTaken, null, ImageManager.CAMERA_IMAGE_BUCKET_NAME, filename, null, data, orientation);
            }
            degree = orientation[0];
        } catch (Exception ex) {
            Log.e("CameraFragment", "Exception while compressing image.", ex);
        } finally {
            // Only the front-camera path allocates a bitmap, and it is released here whether or
            // not the save succeeded.
            if (bmp != null) {
                bmp.recycle();
            }
        }
        return degree;
    }

    /**
     * create file name
     */
    private String createName(long dateTaken) {
        Date date = new Date(dateTaken);
        // The title follows the date pattern in the image_file_name_format string resource, and
        // storeImage appends ".jpg".
        SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.image_file_name_format));
        return formatter.format(date);
    }

    /**
     * mirror the photo horizontally
     */
    private Bitmap mirrorImage(byte[] rawImage) {
        Matrix m = new Matrix();
        Bitmap bitpicRaw = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
        int width = bitpicRaw.getWidth();
        int height = bitpicRaw.getHeight();
        //mirror
        Matrix mirrorY = new Matrix();
        // Row-major 3x3 matrix that scales x by -1 and leaves y unchanged; m starts as identity,
        // so after postConcat it equals this flip.
        float[] mirrorY_float = new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1};
        mirrorY.setValues(mirrorY_float);
        m.postConcat(mirrorY);
        // createBitmap places the flipped result back at the origin with the same size, so in a
        // 640-wide image the pixel at x=0 ends at x=639; true turns on filtering.
        return Bitmap.createBitmap(bitpicRaw, 0, 0, width, height, m, true);
    }

    //#region ----- touch listener  class, to support zoom for different version
    private class TouchListener implements View.OnTouchListener
    {
        /**
         * mode records whether a second finger went down during the current gesture, which
         * separates a tap from a pinch.
         */
        private final static int MODE_INIT  = 0;
        private final static int MODE_ZOOM  = 1;
        private int              mode       = MODE_INIT;
        /**
         * Baseline finger distance for the pre-Lollipop handler, reset after each applied step.
         */
        private float            startDis;
        /**
         * Used only by the Lollipop-and-later handler; 0 means no earlier spacing was read, and
         * zoom_level starts at 1 and is kept between 1 and getMaxZoom.
         */
        float finger_spacing = 0;
        int zoom_level = 1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Picks the zoom handler by API level; both also take a picture on a plain tap.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                handleCameraZoom(event);
            } else {
                handleCamera2Zoom(event);
            }
            return true;
        }

        void handleCamera2Zoom(MotionEvent event) {
            // ACTION_MASK strips the pointer index bits, so ACTION_POINTER_DOWN matches for any
            // pointer.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_INIT;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    break;
                case MotionEvent.ACTION_MOVE:
                    {
                        if(mode == MODE_ZOOM) {
                            //pinch zooming
                            if (event.getPointerCount() > 1) {
                                float current_finger_spacing = getFingerSpacing(event);
                                // Each move changes zoom by at most one step, whatever the
                                // distance moved: spacing 200 then 230 with zoom_level 3 and max
                                // 10 gives 4.
                                if (finger_spacing != 0) {
                                    if (current_finger_spacing > finger_spacing && mCameraView.getMaxZoom() > zoom_level) {
                                        zoom_level++;
                                    } else if (current_finger_spacing < finger_spacing && zoom_level > 1) {
                                        zoom_level--;
                                    }
                                    mCameraView.setZoom(zoom_level);
                                }
                                finger_spacing = current_finger_spacing;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP: {
                    // An ACTION_UP with no second finger down since ACTION_DOWN counts as a tap
                    // and shoots, with the same storage check and control disabling as the
                    // shutter.
                    if(mode != MODE_ZOOM) {
                        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                            CommonUtils.showCustomToast(getActivity(), getString(R.string.no_storage));
                        } else {
                            mCameraView.setEnabled(false);
                            mShutterImgBtn.setEnabled(false);
                            mCameraView.takePicture();
                        }
                    }
                }
                break;
            }
        }


        void handleCameraZoom(MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_INIT;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    //pinch zooming
                    mode = MODE_ZOOM;
                    // The spacing when the second finger lands is the baseline for the first zoom
                    // step.
                    startDis = distance(event);
                    break;
                case MotionEvent.ACTION_UP: {
                    if(mode != MODE_ZOOM) {
                        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                            CommonUtils.showCustomToast(getActivity(), getString(R.string.no_storage));
                        } else {
                            mCameraView.setEnabled(false);
                            mShutterImgBtn.setEnabled(false);
                            mCameraView.takePicture();
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    if (mode == MODE_ZOOM) {
                        // With fewer than two pointers, this break leaves the switch without
                        // touching zoom.
                        if (event.getPointerCount() < 2) {
                            break;
                        }
                        float endDis = distance(event);
                        // Every 10 px of spacing change is one step, truncated toward zero:
                        // startDis 100 and endDis 135 give 3, so zoom 2 becomes 5 before clamping.
                        int scale = (int) ((endDis - startDis) / 10f);// get scale
                        if (scale >= 1 || scale <= -1) {
                            int zoom = mCameraView.getZoom() + scale;
                            if (zoom > mCameraView.getMaxZoom()) {
                                zoom = mCameraView.getMaxZoom();
                            }
                            if (zoom < 0) {
                                zoom = 0;
                            }
                            mCameraView.setZoom(zoom);
                            // The baseline moves only when a step is applied, so the 5 px left
                            // over in that example is dropped, while moves under 10 px add up
                            // until they make a step.
                            startDis = endDis;
                        }
                    }
                }
                break;
            }
        }

        // get spacing between 2 fingers
        private float getFingerSpacing(MotionEvent event) {
            // Euclidean distance between pointers 0 and 1; squaring makes the order of subtraction
            // irrelevant, so distance returns the same value.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        // get the distance between 2 fingers
        private float distance(MotionEvent event) {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }
    }
    //#endregion
}
