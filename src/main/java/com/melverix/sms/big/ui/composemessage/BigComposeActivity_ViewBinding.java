/*
 * Connects BigComposeActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view, casts it where a field needs a specific type, and stores
 * it on the target. For the five clickable views it also keeps a reference and attaches a listener
 * that calls the matching activity method. unbind reverses this: it clears the target's fields,
 * removes those listeners and drops the target.
 */
package com.melverix.sms.big.ui.composemessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.sms.R;

public class BigComposeActivity_ViewBinding<T extends BigComposeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners it attached.
   */
  private View selectContactView;
  private View relateContactView;
  private View relateContactCountView;
  private View backView;
  private View sendView;

  /**
   * Both the select-contact row and the related-contact row call doSelectContact.
   * DebouncingOnClickListener ignores a further click that arrives before the current one has been
   * handled.
   */
  @UiThread
  public BigComposeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_contact, "field 'mSelectContactLl' and method 'doSelectContact'");
    target.mSelectContactLl = Utils.castView(view, R.id.ll_select_contact, "field 'mSelectContactLl'", LinearLayout.class);
    selectContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectContact();
      }
    });
    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type, with the quoted field name in the message.
    target.mInputPhoneEdtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt_input_number, "field 'mInputPhoneEdtTxt'", EditText.class);
    target.mSmsBodyEdtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt_msg_body, "field 'mSmsBodyEdtTxt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_relate_contacts, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_relate_contact, "field 'mRelateContactLl' and method 'doSelectContact'");
    target.mRelateContactLl = Utils.castView(view, R.id.ll_relate_contact, "field 'mRelateContactLl'", LinearLayout.class);
    relateContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relate_contact_count, "field 'mRelateContactCountLl' and method 'showRelatedContacts'");
    target.mRelateContactCountLl = Utils.castView(view, R.id.ll_relate_contact_count, "field 'mRelateContactCountLl'", LinearLayout.class);
    relateContactCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelatedContacts();
      }
    });
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mContactNameTv'", TextView.class);
    target.mRelateContactCountTv = Utils.findRequiredViewAsType(source, R.id.tv_relate_contact_count, "field 'mRelateContactCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_send, "field 'mSendTv' and method 'doSendSms'");
    target.mSendTv = Utils.castView(view, R.id.tv_msg_send, "field 'mSendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendSms();
      }
    });
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'mArrowIv'", ImageView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'mRootView'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectContactLl = null;
    target.mInputPhoneEdtTxt = null;
    target.mSmsBodyEdtTxt = null;
    target.mRecyclerView = null;
    target.mRelateContactLl = null;
    target.mRelateContactCountLl = null;
    target.mContactNameTv = null;
    target.mRelateContactCountTv = null;
    target.mBackImgBtn = null;
    target.mSendTv = null;
    target.mArrowIv = null;
    target.mNumberTv = null;
    target.mRootView = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding. A listener
    // the activity has already replaced, such as the one initData clears on the related-contact
    // row, is cleared again here.
    selectContactView.setOnClickListener(null);
    selectContactView = null;
    relateContactView.setOnClickListener(null);
    relateContactView = null;
    relateContactCountView.setOnClickListener(null);
    relateContactCountView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
