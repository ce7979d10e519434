/*
 * Binds the views of BigConversationListFragment by id into its fields and wires the back button
 * and new-message row to goBack and addNewMessage. The constructor does all the binding at once.
 * unbind reverses it by nulling the fields and detaching both click listeners, and it may run only
 * once, because a second call throws.
 */
package com.melverix.sms.big.ui.conversationlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.sms.R;

public class BigConversationListFragment_ViewBinding<T extends BigConversationListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can clear the click listeners set on these views.
     */
    private View backImgBtnView;

    private View newMessageLlView;

    @UiThread public BigConversationListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the described field when the id is absent
        // from the inflated layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_conversations,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'mEmptyState'");
        View view;
        view = Utils.findRequiredView(source, R.id.imgBtn_back, "field 'mBackImgBtn' and method 'goBack'");
        target.mBackImgBtn = Utils.castView(view, R.id.imgBtn_back, "field 'mBackImgBtn'", ImageButton.class);
        backImgBtnView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run goBack or
        // addNewMessage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_message, "field 'mNewMessageLl' and method 'addNewMessage'");
        target.mNewMessageLl = Utils.castView(view, R.id.ll_new_message, "field 'mNewMessageLl'", LinearLayout.class);
        newMessageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.addNewMessage();
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_conversations, "field 'mRootView'",
                LinearLayout.class);
    }

    @CallSuper @Override public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check is what rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mEmptyState = null;
        target.mBackImgBtn = null;
        target.mNewMessageLl = null;
        target.mRootView = null;

        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
        newMessageLlView.setOnClickListener(null);
        newMessageLlView = null;

        this.target = null;
    }
}
