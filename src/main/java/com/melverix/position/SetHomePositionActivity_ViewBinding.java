/*
 * Connects SetHomePositionActivity to its layout. findRequiredView fails at once if the root
 * container or either title-bar view is missing. The two title-bar views are kept in fields so
 * unbind can detach their listeners. Their clicks call goBack and saveHomePosition through
 * DebouncingOnClickListener.
 */
package com.melverix.position;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;

/**
 * Butter Knife binding, written by hand in the generated form. The constructor fills the target's
 * view field and click handlers, and unbind undoes both.
 */
public class SetHomePositionActivity_ViewBinding<T extends SetHomePositionActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View viewTitlebarBack;

  private View viewTitlebarRight;

  @UiThread
  public SetHomePositionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "method 'goBack'");
    viewTitlebarBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "method 'saveHomePosition'");
    viewTitlebarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveHomePosition();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;

    viewTitlebarBack.setOnClickListener(null);
    viewTitlebarBack = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;

    this.target = null;
  }
}
