/*
 * Connects a Camera2VideoFragment to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores it in the fragment's fields and hooks click handlers that
 * forward to doCaptureClick or doClick. Each clicked view is also kept in one of the view fields
 * so unbind can remove its listener. unbind clears the fragment's fields and listeners and works
 * only once; a second call throws.
 */
package com.melverix.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;
import com.melverix.view.CircleImageView;

public class Camera2VideoFragment_ViewBinding<T extends Camera2VideoFragment> implements Unbinder {
    /**
     * Null once unbind has run, which is what the guard in unbind checks.
     */
    protected T target;

    private View view2131820996;

    private View view2131820858;

    private View view2131820860;

    private View view2131820734;

    @UiThread
    public Camera2VideoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The Utils lookups fail with an exception carrying the quoted description when a view is
        // missing or of another type, so every id here must exist in the layout passed as source.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mTextureView'", AutoFitTextureView.class);
        view = Utils.findRequiredView(source, R.id.imgBtn_capture, "field 'mCaptureImgBtn' and method 'doCaptureClick'");
        target.mCaptureImgBtn = Utils.castView(view, R.id.imgBtn_capture, "field 'mCaptureImgBtn'", ImageButton.class);
        view2131820996 = view;
        // The debouncing listener drops further clicks until the first has been handled on the
        // main thread, so a double tap triggers one capture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCaptureClick();
            }
        });
        // The switch button, the photo view and the back button all call the same doClick, which
        // gets the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.imgBtn_camera_switch, "field 'mSwitchCameraImgBtn' and method 'doClick'");
        target.mSwitchCameraImgBtn = Utils.castView(view, R.id.imgBtn_camera_switch, "field 'mSwitchCameraImgBtn'", ImageButton.class);
        view2131820858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mRecordingTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'mRecordingTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.circleImageView_photo, "field 'mCircleImageVideo' and method 'doClick'");
        target.mCircleImageVideo = Utils.castView(view, R.id.circleImageView_photo, "field 'mCircleImageVideo'", CircleImageView.class);
        view2131820860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The back button is bound for its click only, so no field of the fragment holds it.
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'doClick'");
        view2131820734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextureView = null;
        target.mCaptureImgBtn = null;
        target.mSwitchCameraImgBtn = null;
        target.mRecordingTimeTv = null;
        target.mCircleImageVideo = null;

        // Each listener captures the fragment, so removing the listeners stops the views from
        // keeping the fragment reachable after unbind.
        view2131820996.setOnClickListener(null);
        view2131820996 = null;
        view2131820858.setOnClickListener(null);
        view2131820858 = null;
        view2131820860.setOnClickListener(null);
        view2131820860 = null;
        view2131820734.setOnClickListener(null);
        view2131820734 = null;

        this.target = null;
    }
}
