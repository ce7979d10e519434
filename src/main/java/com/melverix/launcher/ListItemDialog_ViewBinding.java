/*
 * Butter Knife style binding for ListItemDialog: the constructor finds the recycler view and the
 * title text view inside the given source view and stores them in the dialog's fields, and unbind
 * sets both fields back to null.
 */
package com.melverix.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListItemDialog_ViewBinding<T extends ListItemDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ListItemDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_list_item, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
