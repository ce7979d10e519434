/*
 * Exercises CameraActivity with its photo fragment (tag "1", a CameraFragment) and its video
 * fragment (tag "2", a Camera2VideoFragment) under Robolectric. Saved pictures and videos are
 * checked through the MediaStore provider that Host.install registers and through the files in
 * ImageManager.CAMERA_IMAGE_BUCKET_NAME. The tests reach straight into the fragments' fields for
 * buttons, views and the recorder.
 */
package com.melverix.camera;

import android.app.Application;
import android.app.Fragment;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.gallery.GalleryPicker;
import com.melverix.gallery.ImageManager;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HostCamera is installed as a shadow for every test. The pinch test reads its static shots
 * counter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostCamera.class)
public class CameraTest {

    private Application app;
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() {
        app = Host.install();
        // A back camera (id 0) and a front camera (id 1) are registered before the activity is
        // built, so the photo fragment finds two cameras and shows its switch button.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        // shots is static, so it carries over between tests unless it is reset here.
        HostCamera.shots = 0;
        // setup runs create, start and resume, so the fragments are showing when each test begins.
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
    }

    private Cursor images() {
        // The DATA column holds each image's file path.
        return app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
    }

    private void click(View v) {
        v.performClick();
        // Idling after the click lets any work the click posted run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPhotosAreSavedAndShownAndOpenTheGallery() throws Exception {
        final CameraFragment photo = (CameraFragment) activity.getFragmentManager().findFragmentByTag("1");
        assertEquals(View.VISIBLE, photo.mSwitchCameraImgBtn.getVisibility());
        click(photo.mShutterImgBtn);
        click(photo.mSwitchCameraImgBtn);
        assertEquals(com.google.android.cameraview.CameraView.FACING_FRONT, photo.mCameraView.getFacing());
        click(photo.mShutterImgBtn);
        // Saving finishes on other threads, so the test waits until both rows exist and the
        // thumbnail shows something other than a GradientDrawable.
        Host.waitFor(() -> {
            Cursor c = images();
            int n = c.getCount();
            c.close();
            return n == 2 && !(photo.mPhotoIv.getDrawable() instanceof GradientDrawable);
        });
        Cursor c = images();
        while (c.moveToNext()) {
            File file = new File(c.getString(0));
            // Every picture sits directly in the camera bucket directory.
            assertEquals(new File(ImageManager.CAMERA_IMAGE_BUCKET_NAME), file.getParentFile());
            // The name is IMG_, eight digits, six digits and three digits separated by
            // underscores, then .jpg.
            assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}_\\d{3}\\.jpg"));
            FileInputStream in = new FileInputStream(file);
            // 0xFF 0xD8 is the JPEG start-of-image marker, so each file holds a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
            in.close();
        }
        c.close();
        // The shutter is enabled again once the saves are done.
        assertTrue(photo.mShutterImgBtn.isEnabled());

        click(photo.mPhotoIv);
        assertEquals(GalleryPicker.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(photo.mBackImgBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageATapOrTheShutterOnlyTells() {
        // Storage is removed after setUp, so the fragment is already running when the state
        // changes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        CameraFragment photo = (CameraFragment) activity.getFragmentManager().findFragmentByTag("1");
        File dir = new File(ImageManager.CAMERA_IMAGE_BUCKET_NAME);
        // The file count before the attempts, or 0 if the directory does not exist.
        int files = dir.exists() ? dir.list().length : 0;
        click(photo.mShutterImgBtn);
        // The toast uses a custom view, so its text is read from toast_content.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content);
        assertEquals(app.getString(R.string.no_storage), text.getText().toString());
        ShadowToast.reset();
        long t = SystemClock.uptimeMillis();
        // A tap, down and up at the same point, on the preview also tries to take a picture, so it
        // shows the same toast.
        photo.mCameraView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.mCameraView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // Because of the reset, this count covers only the tap's toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(photo.mShutterImgBtn.isEnabled());
        Cursor c = images();
        assertEquals(0, c.getCount());
        c.close();
        // Neither attempt wrote a file or added a row.
        assertEquals(files, dir.exists() ? dir.list().length : 0);
    }

    @Test
    public void videoModeRecordsAndStopsThenPhotoModeComesBack() throws Exception {
        // The video side lists its cameras through CameraManager, so a back-facing camera "0" is
        // registered before switching.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(CameraManager.class)).addCamera("0", back);
        Fragment photo = activity.getFragmentManager().findFragmentByTag("1");

        click(activity.mVideoBtn);
        Camera2VideoFragment video = (Camera2VideoFragment) activity.getFragmentManager().findFragmentByTag("2");
        // The photo fragment is detached, not removed, so switching back later reattaches the same
        // instance.
        assertTrue(photo.isDetached());
        assertTrue(video.isResumed());
        // the display hands the preview its surface
        video.mTextureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        shadowOf(Looper.getMainLooper()).idle();

        click(video.mCaptureImgBtn);
        ShadowMediaRecorder recorder = shadowOf(video.mMediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(recorder.getOutputPath().startsWith(ImageManager.CAMERA_IMAGE_BUCKET_NAME + "/VID_"));
        assertEquals(View.VISIBLE, video.mRecordingTimeTv.getVisibility());
        // After 3500 ms the timer shows "00:03": it shows whole seconds elapsed as mm:ss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", video.mRecordingTimeTv.getText().toString());
        // The camera cannot be switched while recording.
        assertFalse(video.mSwitchCameraImgBtn.isEnabled());

        click(video.mCaptureImgBtn);
        // The second tap stops the recording, and the shadow recorder is back in its initial
        // state.
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        assertEquals(View.INVISIBLE, video.mRecordingTimeTv.getVisibility());
        Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        assertTrue(c.moveToFirst());
        // The stopped video is added to the video store under the recorder's output path.
        assertEquals(recorder.getOutputPath(), c.getString(0));
        c.close();

        click(activity.mCameraBtn);
        assertTrue(video.isDetached());
        assertNotNull(photo.getView());
        assertTrue(photo.isResumed());

        // recreated, as on a rotation: the restored photo fragment is the one shown, no second one
        controller.recreate();
        activity = controller.get();
        assertEquals(1, Host.count(activity.getFragmentManager().getFragments(), CameraFragment.class));
        assertTrue(activity.getFragmentManager().findFragmentByTag("1").isResumed());
    }

    private static MotionEvent touch(int action, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Two pointers, ids 0 and 1, sit at (100,100) and (100+spread,100), so their distance
            // equals spread. For example, 300 puts the second pointer at (400,100).
            coords[i].x = 100 + i * spread;
            coords[i].y = 100;
        }
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchZoomsOneStepPerMoveWithinTheRangeAndTakesNoPicture() {
        Camera.Parameters params = Camera.open(0).getParameters();
        // The back camera's parameters report zoom support with a maximum of 2, which caps the
        // zoom asserted below.
        params.set("zoom-supported", "true");
        params.set("max-zoom", "2");
        CameraFragment photo = (CameraFragment) activity.getFragmentManager().findFragmentByTag("1");
        View view = photo.mCameraView;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer index goes into the action's index bits: ACTION_POINTER_DOWN 5 with 1 << 8
        // gives 0x105, a second finger going down as pointer 1.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        // The first move keeps the spread of 50 that the second finger went down with.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50));
        // Spreading from 50 to 300 must bring the zoom to 2.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        assertEquals(2, photo.mCameraView.getZoom());
        // Spreading further to 400 stays at 2, the maximum.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400));
        assertEquals(2, photo.mCameraView.getZoom());
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100));
        // Two closing moves, 400 to 100 and then 100 to 60, leave the zoom at 1.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
        assertEquals(1, photo.mCameraView.getZoom());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        // A plain tap on the preview tries to take a picture, as the storage test shows, so a shot
        // count of 0 means the pinch ending in ACTION_UP was not taken as a tap.
        assertEquals(0, HostCamera.shots);
    }
}
