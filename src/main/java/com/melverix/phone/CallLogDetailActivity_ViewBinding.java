/*
 * Connects CallLogDetailActivity's layout views to its fields and click methods. The constructor
 * finds each required view in the source, casts it to the field's type and assigns it to the
 * target. Each of the seven clickable views is also kept in a field of its own here, and its click
 * calls the matching method on the activity. unbind clears the activity's fields, removes those
 * click listeners and drops the target, so it can succeed only once.
 */
package com.melverix.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;
import com.melverix.view.CircleImageView;

public class CallLogDetailActivity_ViewBinding<T extends CallLogDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can remove its click
   * listener later.
   */
  private View view2131820741;

  private View view2131820742;

  private View view2131820743;

  private View view2131820734;

  private View view2131820744;

  private View view2131820739;

  private View view2131820740;

  @UiThread
  public CallLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that is raised when the
    // layout lacks this view.
    view = Utils.findRequiredView(source, R.id.ll_send_sms, "field 'mSendSmsLl' and method 'doSendSms'");
    target.mSendSmsLl = Utils.castView(view, R.id.ll_send_sms, "field 'mSendSmsLl'", LinearLayout.class);
    view2131820741 = view;
    // The debouncing listener forwards the click to the activity and ignores clicks that repeat in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_position, "field 'mSendPositionLl' and method 'doSendPosition'");
    target.mSendPositionLl = Utils.castView(view, R.id.ll_send_position, "field 'mSendPositionLl'", LinearLayout.class);
    view2131820742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'mDelLl' and method 'doDeleteCallLog'");
    target.mDelLl = Utils.castView(view, R.id.ll_del, "field 'mDelLl'", LinearLayout.class);
    view2131820743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeleteCallLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_call, "field 'mCallImgBtn' and method 'doCall'");
    target.mCallImgBtn = Utils.castView(view, R.id.imgBtn_call, "field 'mCallImgBtn'", ImageButton.class);
    view2131820744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_call_edit, "field 'mEditImgBtn' and method 'doEditContact'");
    target.mEditImgBtn = Utils.castView(view, R.id.imgBtn_call_edit, "field 'mEditImgBtn'", ImageButton.class);
    view2131820739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEditContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_call_add, "field 'mAddImgBtn' and method 'doAddContact'");
    target.mAddImgBtn = Utils.castView(view, R.id.imgBtn_call_add, "field 'mAddImgBtn'", ImageButton.class);
    view2131820740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddContact();
      }
    });
    // These four views have no click handlers, so they are only found, cast and assigned, with no
    // copy kept here.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mNameTv'", TextView.class);
    target.mCallDateTv = Utils.findRequiredViewAsType(source, R.id.tv_call_date, "field 'mCallDateTv'", TextView.class);
    target.mCallLogDetailLl = Utils.findRequiredViewAsType(source, R.id.ll_calllog_detail, "field 'mCallLogDetailLl'", LinearLayout.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_contacts_avatar, "field 'mAvatarIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSendSmsLl = null;
    target.mSendPositionLl = null;
    target.mDelLl = null;
    target.mBackImgBtn = null;
    target.mCallImgBtn = null;
    target.mEditImgBtn = null;
    target.mAddImgBtn = null;
    target.mNameTv = null;
    target.mCallDateTv = null;
    target.mCallLogDetailLl = null;
    target.mAvatarIv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131820741.setOnClickListener(null);
    view2131820741 = null;
    view2131820742.setOnClickListener(null);
    view2131820742 = null;
    view2131820743.setOnClickListener(null);
    view2131820743 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820744.setOnClickListener(null);
    view2131820744 = null;
    view2131820739.setOnClickListener(null);
    view2131820739 = null;
    view2131820740.setOnClickListener(null);
    view2131820740 = null;

    // Clearing target last is what makes any later call to unbind fail at the check above.
    this.target = null;
  }
}
