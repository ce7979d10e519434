/*
 * Connects a Launcher's view fields to the views in its inflated layout and later disconnects
 * them. The constructor looks each view up by id in the given source view and stores it in the
 * matching field of the target. unbind() sets the same fields back to null and drops the target,
 * so a binding can be unbound only once.
 */
package com.melverix.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Launcher_ViewBinding<T extends Launcher> implements Unbinder {
  protected T target;

  @UiThread
  public Launcher_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // from source or the view is not of the requested class, so a layout change that drops or
    // retypes one of these views fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_desktop_item, "field 'mRecyclerView'", RecyclerView.class);
    target.mDockRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dock, "field 'mDockRecyclerView'", RecyclerView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mWeekTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mTempTv = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'mTempTv'", TextView.class);
    target.mTempRangeTv = Utils.findRequiredViewAsType(source, R.id.tv_temp_range, "field 'mTempRangeTv'", TextView.class);
    target.mWeatherSymbolIv = Utils.findRequiredViewAsType(source, R.id.iv_weather_symbol, "field 'mWeatherSymbolIv'", ImageView.class);
    target.mHeaderBarLl = Utils.findRequiredViewAsType(source, R.id.ll_header_bar, "field 'mHeaderBarLl'", LinearLayout.class);
    target.mWeatherAreaLl = Utils.findRequiredViewAsType(source, R.id.ll_weather_area, "field 'mWeatherAreaLl'", LinearLayout.class);
    target.mDateAreaLl = Utils.findRequiredViewAsType(source, R.id.ll_date_area, "field 'mDateAreaLl'", LinearLayout.class);
    target.mLoadingProBar = Utils.findRequiredViewAsType(source, R.id.proBar_loading, "field 'mLoadingProBar'", ProgressBar.class);
    // rootView is only needed as a plain View, so no type check is made on it.
    target.rootView = Utils.findRequiredView(source, R.id.rl_desktop, "field 'rootView'");
    target.mBottomAreaRl = Utils.findRequiredViewAsType(source, R.id.all_app_bottom_area, "field 'mBottomAreaRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call lands here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mDockRecyclerView = null;
    target.mDateTv = null;
    target.mWeekTv = null;
    target.mTimeTv = null;
    target.mTempTv = null;
    target.mTempRangeTv = null;
    target.mWeatherSymbolIv = null;
    target.mHeaderBarLl = null;
    target.mWeatherAreaLl = null;
    target.mDateAreaLl = null;
    target.mLoadingProBar = null;
    target.rootView = null;
    target.mBottomAreaRl = null;

    // Clearing the target releases the Launcher from this binding and arms the check above.
    this.target = null;
  }
}
