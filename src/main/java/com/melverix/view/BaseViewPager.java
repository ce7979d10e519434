/*
 * A ViewPager whose paging can be switched off. While isCanScroll is false, it neither intercepts
 * nor consumes touch events and reports that it cannot scroll horizontally, so gestures pass to
 * its children or parent. Otherwise it behaves as a plain ViewPager.
 */
package com.melverix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {
  private boolean isCanScroll = true;

  public BaseViewPager(Context context) {
    super(context);
  }

  public void setCanScroll(boolean isCanScroll) {
    this.isCanScroll = isCanScroll;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent arg0) {
    // Not intercepting leaves the whole gesture to the child views.
    if (!isCanScroll) {
      return false;
    } else {
      return super.onInterceptTouchEvent(arg0);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent arg0) {
    if (!isCanScroll) {
      return false;
    } else {
      return super.onTouchEvent(arg0);
    }
  }

  @Override
  @SuppressLint("NewApi")
  public boolean canScrollHorizontally(int direction) {
    // Reporting false stops parent views from treating this pager as horizontally scrollable.
    if (!isCanScroll) {
      return false;
    } else {
      return super.canScrollHorizontally(direction);
    }
  }
}
