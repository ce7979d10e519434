/*
 * Binds ten views of a ContactDetailActivity layout into the activity's fields and routes clicks
 * on six of them to its do* handlers. The constructor fails at once if any required id is missing
 * or has the wrong type. Each clickable view is also kept in a private field so that unbind can
 * remove its listener. unbind clears the activity fields, then the listeners and private fields,
 * then target, so a second call throws.
 */
package com.melverix.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;

public class ContactDetailActivity_ViewBinding <T extends ContactDetailActivity> implements Unbinder {
    protected T target;

    private View editContactView;
    private View sendSmsView;
    private View sendPositionView;
    private View deleteContactView;
    private View backView;
    private View callView;

    @UiThread
    public ContactDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This looks up the view and casts it in one step. The quoted description names the field
        // in the error if the lookup fails.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_contacts_avatar, "field 'mAvatarIv'", ImageView.class);
        target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mContactNameTv'", TextView.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View. The
        // same instance is then cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.imgBtn_contact_edit, "field 'mEditImgBtn' and method 'doEditContact'");
        target.mEditImgBtn = Utils.castView(view, R.id.imgBtn_contact_edit, "field 'mEditImgBtn'", ImageButton.class);
        editContactView = view;
        // Each listener is debounced, so a quick double tap runs its handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doEditContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_sms, "field 'mSendSmsLl' and method 'doSendSms'");
        target.mSendSmsLl = Utils.castView(view, R.id.ll_send_sms, "field 'mSendSmsLl'", LinearLayout.class);
        sendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSendSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_position, "field 'mSendPositionLl' and method 'doSendPosition'");
        target.mSendPositionLl = Utils.castView(view, R.id.ll_send_position, "field 'mSendPositionLl'", LinearLayout.class);
        sendPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSendPosition();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_del, "field 'mDelLl' and method 'doDeleteContact'");
        target.mDelLl = Utils.castView(view, R.id.ll_del, "field 'mDelLl'", LinearLayout.class);
        deleteContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the no-argument handler, which opens the confirmation dialog. The
                // deleting overload runs only after the dialog is confirmed.
                target.doDeleteContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'doBack'");
        target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtn_call, "field 'mCallImgBtn' and method 'doCall'");
        target.mCallImgBtn = Utils.castView(view, R.id.imgBtn_call, "field 'mCallImgBtn'", ImageButton.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCall();
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_contact_detail, "field 'mRootView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the null check and the field clearing work on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the activity drop its references to the view tree.
        target.mAvatarIv = null;
        target.mContactNameTv = null;
        target.mNumberTv = null;
        target.mEditImgBtn = null;
        target.mSendSmsLl = null;
        target.mSendPositionLl = null;
        target.mDelLl = null;
        target.mBackImgBtn = null;
        target.mCallImgBtn = null;
        target.mRootView = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds target and would keep the activity reachable from the view.
        editContactView.setOnClickListener(null);
        editContactView = null;
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        sendPositionView.setOnClickListener(null);
        sendPositionView = null;
        deleteContactView.setOnClickListener(null);
        deleteContactView = null;
        backView.setOnClickListener(null);
        backView = null;
        callView.setOnClickListener(null);
        callView = null;

        // Clearing target last marks the bindings as cleared for the guard above.
        this.target = null;
    }
}
