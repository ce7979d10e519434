/*
 * Wires a CameraFragment's fields and click handling to views in an inflated layout. The
 * constructor looks up each required view by id and casts it into the matching field on the
 * target. Four of those views get a debouncing click listener that forwards to the target's
 * doClick. unbind reverses this: it clears the target's fields, removes the listeners and drops
 * the target, so a second call throws.
 */
package com.melverix.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.melverix.launcher.R;
import com.melverix.view.CircleImageView;

public class CameraFragment_ViewBinding<T extends CameraFragment> implements Unbinder {
  protected T target;

  /**
   * Each view given a click listener is kept here so unbind can remove that listener.
   */
  private View view2131820858;

  private View view2131820857;

  private View view2131820860;

  private View view2131820734;

  @UiThread
  public CameraFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The preview gets no click listener, so no view field keeps it.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'doClick'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    view2131820734 = view;
    // The debouncing listener from ButterKnife filters rapid repeated clicks, then passes the view
    // to target.doClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_camera_switch, "field 'mSwitchCameraImgBtn' and method 'doClick'");
    target.mSwitchCameraImgBtn = Utils.castView(view, R.id.imgBtn_camera_switch, "field 'mSwitchCameraImgBtn'", ImageButton.class);
    view2131820858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shutter_button, "field 'mShutterImgBtn' and method 'doClick'");
    target.mShutterImgBtn = Utils.castView(view, R.id.shutter_button, "field 'mShutterImgBtn'", ImageButton.class);
    view2131820857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleImageView_photo, "field 'mPhotoIv' and method 'doClick'");
    target.mPhotoIv = Utils.castView(view, R.id.circleImageView_photo, "field 'mPhotoIv'", CircleImageView.class);
    view2131820860 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCameraView = null;
    target.mBackImgBtn = null;
    target.mSwitchCameraImgBtn = null;
    target.mShutterImgBtn = null;
    target.mPhotoIv = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820858.setOnClickListener(null);
    view2131820858 = null;
    view2131820857.setOnClickListener(null);
    view2131820857 = null;
    view2131820860.setOnClickListener(null);
    view2131820860 = null;

    this.target = null;
  }
}
