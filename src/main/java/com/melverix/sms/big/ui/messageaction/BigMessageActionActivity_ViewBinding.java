/*
 * Connects the bound fields and click methods of BigMessageActionActivity to a source view. The
 * constructor finds each required view by resource id and casts it to the field's type. It gives
 * the four clickable views a DebouncingOnClickListener that calls goBack, resendMsg, forwardMsg or
 * deleteMsg. unbind undoes this by nulling the fields and listeners, and it may run only once.
 */
package com.melverix.sms.big.ui.messageaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.sms.R;
import com.melverix.sms.ui.view.AvatarView;

public class BigMessageActionActivity_ViewBinding <T extends BigMessageActionActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755188;

  private View view2131755180;

  private View view2131755181;

  private View view2131755182;

  /**
   * Runs on the UI thread; the description string names the field and method in the error raised
   * when a view is missing.
   */
  @UiThread
  public BigMessageActionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    // One lookup serves both the field and the click listener.
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    view2131755188 = view;
    // The debouncing listener drops a repeat tap that arrives before its reset runs, so a double
    // tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_contacts_avatar, "field 'mAvatarIv'", AvatarView.class);
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mContactNameTv'", TextView.class);
    target.mContactNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'mContactNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_resend_message, "field 'mReSendMsgLl' and method 'resendMsg'");
    target.mReSendMsgLl = Utils.castView(view, R.id.ll_resend_message, "field 'mReSendMsgLl'", LinearLayout.class);
    view2131755180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_message, "field 'mDeliveryMsgLl' and method 'forwardMsg'");
    target.mDeliveryMsgLl = Utils.castView(view, R.id.ll_delivery_message, "field 'mDeliveryMsgLl'", LinearLayout.class);
    view2131755181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_message, "field 'mDeleteMsgLl' and method 'deleteMsg'");
    target.mDeleteMsgLl = Utils.castView(view, R.id.ll_delete_message, "field 'mDeleteMsgLl'", LinearLayout.class);
    view2131755182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMsg();
      }
    });
    target.mMsgBodyTv = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mMsgBodyTv'", TextView.class);
    target.mMmsView = Utils.findRequiredViewAsType(source, R.id.mms_view, "field 'mMmsView'", FrameLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mSlideShowButton = Utils.findRequiredViewAsType(source, R.id.play_slideshow_button, "field 'mSlideShowButton'", ImageButton.class);
    target.mMsgBlockLl = Utils.findRequiredViewAsType(source, R.id.ll_msg_block, "field 'mMsgBlockLl'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_message_action, "field 'mRootView'", LinearLayout.class);
  }

  /**
   * After this returns, every bound field of the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackImgBtn = null;
    target.mAvatarIv = null;
    target.mContactNameTv = null;
    target.mContactNumberTv = null;
    target.mReSendMsgLl = null;
    target.mDeliveryMsgLl = null;
    target.mDeleteMsgLl = null;
    target.mMsgBodyTv = null;
    target.mMmsView = null;
    target.mImageView = null;
    target.mSlideShowButton = null;
    target.mMsgBlockLl = null;
    target.mRootView = null;

    // Clearing the listeners drops their references to target, whose fields were already nulled
    // above.
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;
    view2131755182.setOnClickListener(null);
    view2131755182 = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
