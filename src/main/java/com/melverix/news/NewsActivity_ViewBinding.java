/*
 * Connects NewsActivity's annotated fields and click methods to the views in an inflated layout.
 * The constructor looks up each view by id, casts it and assigns it to the activity's field. It
 * also attaches debouncing click listeners that call doRefresh, goBack and doClickTitle. Views
 * that receive listeners are kept so unbind can detach them later. unbind clears every field and
 * listener, and calling it a second time throws.
 */
package com.melverix.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the views that got click listeners, so unbind can remove the
   * listeners.
   */
  private View view2131820808;

  private View view2131820734;

  private View view2131820804;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRootViewLl = Utils.findRequiredViewAsType(source, R.id.ll_news_container, "field 'mRootViewLl'", LinearLayout.class);
    View view;
    // The description string is used in the error that ButterKnife throws if this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imgBtn_refresh, "field 'mRefreshImgBtn' and method 'doRefresh'");
    target.mRefreshImgBtn = Utils.castView(view, R.id.imgBtn_refresh, "field 'mRefreshImgBtn'", ImageButton.class);
    view2131820808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mGoBackImgBtn' and method 'goBack'");
    target.mGoBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mGoBackImgBtn'", ImageButton.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'mRecyclerView'", RecyclerView.class);
    target.mRssChannel = Utils.findRequiredViewAsType(source, R.id.tv_rss_from, "field 'mRssChannel'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_news, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_rss_from, "method 'doClickTitle'");
    view2131820804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickTitle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootViewLl = null;
    target.mRefreshImgBtn = null;
    target.mGoBackImgBtn = null;
    target.mRecyclerView = null;
    target.mRssChannel = null;
    target.mSwipeRefreshLayout = null;

    view2131820808.setOnClickListener(null);
    view2131820808 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820804.setOnClickListener(null);
    view2131820804 = null;

    this.target = null;
  }
}
