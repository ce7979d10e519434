/*
 * Binds DialtactsActivity's pager, tab strip, back button and dialpad row from an inflated layout.
 * It wires the back button to goBack and the dialpad row to startDialpad. unbind nulls those
 * fields, detaches the two listeners and clears the target, and a second call throws.
 */
package com.melverix.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;

public class DialtactsActivity_ViewBinding<T extends DialtactsActivity> implements Unbinder {
  protected T target;

  private View mBackImgBtnView;

  private View mDialpadLlView;

  /**
   * Each required lookup throws if its id is missing from source. castView also throws if the
   * found view is not of the declared type.
   */
  @UiThread
  public DialtactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_dialtact, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_dialtact, "field 'mTabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    mBackImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Only this row and the back button get listeners. Both are kept privately so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.ll_dialpad, "field 'mDialpadLl' and method 'startDialpad'");
    target.mDialpadLl = Utils.castView(view, R.id.ll_dialpad, "field 'mDialpadLl'", LinearLayout.class);
    mDialpadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDialpad();
      }
    });
    target.mDialtactsLl = Utils.findRequiredViewAsType(source, R.id.ll_dialtact, "field 'mDialtactsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard rejects a repeated unbind before the already-nulled private views are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBackImgBtn = null;
    target.mDialpadLl = null;
    target.mDialtactsLl = null;

    mBackImgBtnView.setOnClickListener(null);
    mBackImgBtnView = null;
    mDialpadLlView.setOnClickListener(null);
    mDialpadLlView = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
