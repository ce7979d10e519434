/*
 * Finds the row's child views once, so binding does not search the layout again. It also
 * implements Contact.UpdateListener, so a changed contact name can be written into the row.
 */
package com.melverix.sms.big.ui.conversationlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverix.sms.R;
import com.melverix.sms.data.Contact;
import com.melverix.sms.ui.view.AvatarView;

/**
 * One row of the thread list: avatar, name, date, snippet and the unread mark.
 */
public class BigConversationsListViewHolder extends RecyclerView.ViewHolder implements Contact.UpdateListener {
    /**
     * The ids must exist in the inflated layout with these view types, or the casts below fail.
     */
    final AvatarView mAvatarView;
    final TextView mFromView;
    final TextView mDateView;
    final TextView mSnippetView;
    final ImageView mUnreadView;

    public BigConversationsListViewHolder(View view) {
        super(view);
        mAvatarView = (AvatarView) view.findViewById(R.id.iv_contacts_avatar);
        mFromView = (TextView) view.findViewById(R.id.tv_sms_from);
        mDateView = (TextView) view.findViewById(R.id.tv_sms_date);
        mSnippetView = (TextView) view.findViewById(R.id.tv_sms_body);
        mUnreadView = (ImageView) view.findViewById(R.id.iv_unRead_sms);
    }

    @Override
    public void onUpdate(final Contact updated) {
        // post runs the change on the view's UI thread, so onUpdate may be called from any thread;
        // it writes only the one updated name, replacing the joined names the adapter bound.
        mFromView.post(new Runnable() {
            @Override
            public void run() {
                mFromView.setText(updated.getName());
            }
        });
    }
}
