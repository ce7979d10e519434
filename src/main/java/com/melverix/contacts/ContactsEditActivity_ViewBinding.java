/*
 * Connects ContactsEditActivity's fields and click handlers to the views inside a source view, and
 * disconnects them in unbind. The constructor looks up each required view by id and casts it into
 * a field on the target. Three of the views also get a debouncing listener that forwards clicks to
 * goBack, doSave or doSetAvatar. Those three clicked views are kept in fields so unbind can detach
 * their listeners. unbind works once; a second call throws.
 */
package com.melverix.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;
import com.melverix.view.CircleImageView;

public class ContactsEditActivity_ViewBinding<T extends ContactsEditActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the back button view only so that unbind can remove its listener.
   */
  private View view2131820734;

  private View view2131820894;

  private View view2131820736;

  @UiThread
  public ContactsEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    view2131820734 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so goBack runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mSaveLl' and method 'doSave'");
    target.mSaveLl = Utils.castView(view, R.id.ll_save, "field 'mSaveLl'", LinearLayout.class);
    view2131820894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSave();
      }
    });
    // Plain field bindings with no listener, so no view reference is kept for unbind.
    target.mNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt_contact_name, "field 'mNameEdtTxt'", EditText.class);
    target.mNumberEdtTxt = Utils.findRequiredViewAsType(source, R.id.edtTxt_contact_number, "field 'mNumberEdtTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts_avatar, "field 'mAvatarIv' and method 'doSetAvatar'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_contacts_avatar, "field 'mAvatarIv'", CircleImageView.class);
    view2131820736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackImgBtn = null;
    target.mSaveLl = null;
    target.mNameEdtTxt = null;
    target.mNumberEdtTxt = null;
    target.mAvatarIv = null;

    // Listeners are removed before the references are cleared, so the views no longer call back
    // into the target after unbind.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820894.setOnClickListener(null);
    view2131820894 = null;
    view2131820736.setOnClickListener(null);
    view2131820736 = null;

    this.target = null;
  }
}
