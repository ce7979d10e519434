/*
 * ButterKnife binding for AddDesktopItemDialog. The constructor fills the dialog's four view
 * fields from the source view and attaches debounced click listeners that call doAddApps and
 * doAddWidgets. It keeps the two rows so unbind can later detach those listeners and null every
 * field. unbind can run only once per binding.
 */
package com.melverix.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDesktopItemDialog_ViewBinding<T extends AddDesktopItemDialog> implements Unbinder {
  protected T target;

  private View view2131820951;

  private View view2131820953;

  @UiThread
  public AddDesktopItemDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, citing the quoted description, if an id is absent or of the
    // wrong type, so a layout lacking any of these views fails here.
    target.mAddAppsIv = Utils.findRequiredViewAsType(source, R.id.iv_add_apps, "field 'mAddAppsIv'", ImageView.class);
    target.mAddWidgetsIv = Utils.findRequiredViewAsType(source, R.id.iv_add_widgets, "field 'mAddWidgetsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_apps, "field 'mAddAppsLl' and method 'doAddApps'");
    target.mAddAppsLl = Utils.castView(view, R.id.ll_add_apps, "field 'mAddAppsLl'", LinearLayout.class);
    view2131820951 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // released on the main thread, so a rapid double tap reaches doAddApps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_widgets, "field 'mAddWidgetsLl' and method 'doAddWidgets'");
    target.mAddWidgetsLl = Utils.castView(view, R.id.ll_add_widgets, "field 'mAddWidgetsLl'", LinearLayout.class);
    view2131820953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddWidgets();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddAppsIv = null;
    target.mAddWidgetsIv = null;
    target.mAddAppsLl = null;
    target.mAddWidgetsLl = null;

    view2131820951.setOnClickListener(null);
    view2131820951 = null;
    view2131820953.setOnClickListener(null);
    view2131820953 = null;

    this.target = null;
  }
}
