/*
 * Binds the dialpad screen's views from an inflated layout to fields of a DialpadActivity and
 * routes their clicks and long clicks to the activity's handler methods, using ButterKnife's
 * lookup helpers. The constructor looks up each view by resource id and stores it on the target.
 * For clickable views it also keeps a private reference here, so the listener can be detached
 * later. unbind reverses both steps: it nulls the target fields, removes the listeners, then drops
 * the target. It is meant to run once after the constructor, and a second call throws.
 */
package com.melverix.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;
import com.melverix.view.ClearEditText;

public class DialpadActivity_ViewBinding<T extends DialpadActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set in the constructor and nulled as the last step
   * of unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These private copies of each clickable view exist because unbind must clear listeners on them.
   * One of them, the related-contact count row, has no field on the target at all.
   */
  private View mNumber1TvView;

  private View mNumber2TvView;

  private View mNumber3TvView;

  private View mNumber4TvView;

  private View mNumber5TvView;

  private View mNumber6TvView;

  private View mNumber7TvView;

  private View mNumber8TvView;

  private View mNumber9TvView;

  private View mNumberStarTvView;

  private View mNumber0LlView;

  private View mNumberJinTvView;

  private View mBackImgBtnView;

  private View mCallImgBtnView;

  private View mAddNewsContactLlView;

  private View mRelatedContactCountLlView;

  /**
   * Must run on the main thread because it touches views and attaches listeners. Each Utils lookup
   * throws IllegalStateException, with the quoted field or method text in its message, if the id
   * is absent from source. A layout missing any of these ids therefore fails here, not later with
   * a null field.
   */
  @UiThread
  public DialpadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mDigits = Utils.findRequiredViewAsType(source, R.id.edtTxt_input_number, "field 'mDigits'", ClearEditText.class);
    // view is reused for each clickable element in four steps: find it, cast it into the target's
    // field, save it privately, then attach a listener. castView throws if the runtime type
    // differs, for example an ImageView where a TextView is declared.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_number_1, "field 'mNumber1Tv' and method 'doViewClick'");
    target.mNumber1Tv = Utils.castView(view, R.id.tv_number_1, "field 'mNumber1Tv'", TextView.class);
    mNumber1TvView = view;
    // Twelve keys (1 to 9, star, 0 and jin) all call doViewClick, and the clicked view passed as
    // p0 is the only thing that tells them apart. DebouncingOnClickListener ignores a click that
    // arrives before the previous one has been re-enabled, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_2, "field 'mNumber2Tv' and method 'doViewClick'");
    target.mNumber2Tv = Utils.castView(view, R.id.tv_number_2, "field 'mNumber2Tv'", TextView.class);
    mNumber2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_3, "field 'mNumber3Tv' and method 'doViewClick'");
    target.mNumber3Tv = Utils.castView(view, R.id.tv_number_3, "field 'mNumber3Tv'", TextView.class);
    mNumber3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_4, "field 'mNumber4Tv' and method 'doViewClick'");
    target.mNumber4Tv = Utils.castView(view, R.id.tv_number_4, "field 'mNumber4Tv'", TextView.class);
    mNumber4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_5, "field 'mNumber5Tv' and method 'doViewClick'");
    target.mNumber5Tv = Utils.castView(view, R.id.tv_number_5, "field 'mNumber5Tv'", TextView.class);
    mNumber5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_6, "field 'mNumber6Tv' and method 'doViewClick'");
    target.mNumber6Tv = Utils.castView(view, R.id.tv_number_6, "field 'mNumber6Tv'", TextView.class);
    mNumber6TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_7, "field 'mNumber7Tv' and method 'doViewClick'");
    target.mNumber7Tv = Utils.castView(view, R.id.tv_number_7, "field 'mNumber7Tv'", TextView.class);
    mNumber7TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_8, "field 'mNumber8Tv' and method 'doViewClick'");
    target.mNumber8Tv = Utils.castView(view, R.id.tv_number_8, "field 'mNumber8Tv'", TextView.class);
    mNumber8TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_9, "field 'mNumber9Tv' and method 'doViewClick'");
    target.mNumber9Tv = Utils.castView(view, R.id.tv_number_9, "field 'mNumber9Tv'", TextView.class);
    mNumber9TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_star, "field 'mNumberStarTv' and method 'doViewClick'");
    target.mNumberStarTv = Utils.castView(view, R.id.tv_number_star, "field 'mNumberStarTv'", TextView.class);
    mNumberStarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    // The 0 key is the only view here with both a click handler and a long-click handler, and it
    // is declared as a LinearLayout rather than a TextView.
    view = Utils.findRequiredView(source, R.id.ll_number_0, "field 'mNumber0Ll', method 'doViewClick', and method 'doViewLongClick'");
    target.mNumber0Ll = Utils.castView(view, R.id.ll_number_0, "field 'mNumber0Ll'", LinearLayout.class);
    mNumber0LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    // This listener is not debounced. The boolean from doViewLongClick goes back to Android: true
    // consumes the press so the ordinary click does not also fire on release, while false lets
    // doViewClick run as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.doViewLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_jin, "field 'mNumberJinTv' and method 'doViewClick'");
    target.mNumberJinTv = Utils.castView(view, R.id.tv_number_jin, "field 'mNumberJinTv'", TextView.class);
    mNumberJinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doViewClick(p0);
      }
    });
    // The back and call buttons invoke no-argument methods, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
    target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
    mBackImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_call, "field 'mCallImgBtn' and method 'doCall'");
    target.mCallImgBtn = Utils.castView(view, R.id.imgBtn_call, "field 'mCallImgBtn'", ImageButton.class);
    mCallImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCall();
      }
    });
    // Views fetched with findRequiredViewAsType get a target field but no listener and no private
    // reference. That is why unbind only nulls them.
    target.mDialpadLl = Utils.findRequiredViewAsType(source, R.id.ll_dialpad, "field 'mDialpadLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_new_contact, "field 'mAddNewsContactLl' and method 'addNewContact'");
    target.mAddNewsContactLl = Utils.castView(view, R.id.ll_add_new_contact, "field 'mAddNewsContactLl'", LinearLayout.class);
    mAddNewsContactLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewContact();
      }
    });
    target.mRelatedContactLl = Utils.findRequiredViewAsType(source, R.id.ll_relate_contact, "field 'mRelatedContactLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_relate_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_expend, "field 'mArrowIv'", ImageView.class);
    target.mQuickCallImgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn_quick_call, "field 'mQuickCallImgBtn'", ImageButton.class);
    target.mRelatedContactCount = Utils.findRequiredViewAsType(source, R.id.tv_related_contact_count, "field 'mRelatedContactCount'", TextView.class);
    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mContactNameTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mDialpadPanelLl = Utils.findRequiredViewAsType(source, R.id.ll_dialpad_panel, "field 'mDialpadPanelLl'", LinearLayout.class);
    // This row is looked up only to attach its listener. The target has no field for it, so
    // mRelatedContactCountLlView is its sole reference.
    view = Utils.findRequiredView(source, R.id.ll_relate_contact_count, "method 'showRelatedContacts'");
    mRelatedContactCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelatedContacts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail with a clear message instead of a NullPointerException
    // on the private views, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity release its references into the view
    // hierarchy.
    target.mDigits = null;
    target.mNumber1Tv = null;
    target.mNumber2Tv = null;
    target.mNumber3Tv = null;
    target.mNumber4Tv = null;
    target.mNumber5Tv = null;
    target.mNumber6Tv = null;
    target.mNumber7Tv = null;
    target.mNumber8Tv = null;
    target.mNumber9Tv = null;
    target.mNumberStarTv = null;
    target.mNumber0Ll = null;
    target.mNumberJinTv = null;
    target.mBackImgBtn = null;
    target.mCallImgBtn = null;
    target.mDialpadLl = null;
    target.mAddNewsContactLl = null;
    target.mRelatedContactLl = null;
    target.mRecyclerView = null;
    target.mArrowIv = null;
    target.mQuickCallImgBtn = null;
    target.mRelatedContactCount = null;
    target.mContactNameTv = null;
    target.mNumberTv = null;
    target.mDialpadPanelLl = null;

    // Each listener is an anonymous class holding target, so the views keep the activity reachable
    // until their listeners are removed.
    mNumber1TvView.setOnClickListener(null);
    mNumber1TvView = null;
    mNumber2TvView.setOnClickListener(null);
    mNumber2TvView = null;
    mNumber3TvView.setOnClickListener(null);
    mNumber3TvView = null;
    mNumber4TvView.setOnClickListener(null);
    mNumber4TvView = null;
    mNumber5TvView.setOnClickListener(null);
    mNumber5TvView = null;
    mNumber6TvView.setOnClickListener(null);
    mNumber6TvView = null;
    mNumber7TvView.setOnClickListener(null);
    mNumber7TvView = null;
    mNumber8TvView.setOnClickListener(null);
    mNumber8TvView = null;
    mNumber9TvView.setOnClickListener(null);
    mNumber9TvView = null;
    mNumberStarTvView.setOnClickListener(null);
    mNumberStarTvView = null;
    // The 0 key has two listeners, so both must be cleared.
    mNumber0LlView.setOnClickListener(null);
    mNumber0LlView.setOnLongClickListener(null);
    mNumber0LlView = null;
    mNumberJinTvView.setOnClickListener(null);
    mNumberJinTvView = null;
    mBackImgBtnView.setOnClickListener(null);
    mBackImgBtnView = null;
    mCallImgBtnView.setOnClickListener(null);
    mCallImgBtnView = null;
    mAddNewsContactLlView.setOnClickListener(null);
    mAddNewsContactLlView = null;
    mRelatedContactCountLlView.setOnClickListener(null);
    mRelatedContactCountLlView = null;

    // This is cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
