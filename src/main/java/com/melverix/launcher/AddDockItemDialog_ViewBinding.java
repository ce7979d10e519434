/*
 * ButterKnife binding for AddDockItemDialog. The constructor assigns the four view fields from the
 * source view and hooks the two rows to doAddApps and doAddWidgets through debounced listeners. It
 * keeps references to those rows so unbind can remove the listeners and clear every field. A
 * binding can be unbound only once.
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

public class AddDockItemDialog_ViewBinding<T extends AddDockItemDialog> implements Unbinder {
  protected T target;

  private View view2131820951;

  private View view2131820953;

  @UiThread
  public AddDockItemDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type, so an incomplete layout fails during binding.
    target.mAddAppsIv = Utils.findRequiredViewAsType(source, R.id.iv_add_apps, "field 'mAddAppsIv'", ImageView.class);
    target.mAddWidgetsIv = Utils.findRequiredViewAsType(source, R.id.iv_add_widgets, "field 'mAddWidgetsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_apps, "field 'mAddAppsLl' and method 'doAddApps'");
    target.mAddAppsLl = Utils.castView(view, R.id.ll_add_apps, "field 'mAddAppsLl'", LinearLayout.class);
    view2131820951 = view;
    // Repeat clicks arriving before the previous click is released on the main thread are dropped,
    // so a fast double tap calls doAddApps once.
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
    // Calling unbind again fails here, since the first call sets target to null last.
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
