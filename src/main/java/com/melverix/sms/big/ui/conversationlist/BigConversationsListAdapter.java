/*
 * Binds thread rows from the cursor held by RecyclerCursorAdapter. getItem moves that cursor to a
 * position and builds a Conversation from the row, and onBindViewHolder fills the row's views from
 * it. Each bind builds a new Conversation, which queries recipient addresses and, for numbers not
 * yet cached, contacts. Selection state and click handling come from the base class through
 * isSelected and setClickListeners.
 */
package com.melverix.sms.big.ui.conversationlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverix.sms.R;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.Conversation;
import com.melverix.sms.ui.base.RecyclerCursorAdapter;

/**
 * The thread list: one row per thread of the cursor.
 */
public class BigConversationsListAdapter extends RecyclerCursorAdapter<BigConversationsListViewHolder, Conversation> {
    /**
     * Loaded once and shared by every row that shows the default avatar.
     */
    private final Drawable mDefaultAvatar;

    public BigConversationsListAdapter(Context context) {
        super(context);
        mDefaultAvatar = context.getResources().getDrawable(R.drawable.ic_avatar_default);
    }

    @Override
    protected Conversation getItem(int position) {
        // The cursor is shared, so the row is read into a Conversation at once, before any other
        // position is requested.
        mCursor.moveToPosition(position);
        return Conversation.from(mContext, mCursor);
    }

    @Override
    public BigConversationsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_conversation_big, parent, false);
        return new BigConversationsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BigConversationsListViewHolder holder, int position) {
        Conversation conversation = getItem(position);
        StringBuilder names = new StringBuilder();
        for (Contact contact : conversation.getRecipients()) {
            // Recipients named "Ann" and "555" give "Ann, 555"; a thread with no recipients shows
            // empty text.
            names.append(names.length() > 0 ? ", " : "").append(contact.getName());
        }
        holder.mFromView.setText(names);
        // Group threads and threads with no recipients use the default avatar; a single
        // recipient's photo lookup itself falls back to that default.
        holder.mAvatarView.setImageDrawable(conversation.getRecipients().size() == 1
                ? conversation.getRecipients().get(0).getAvatar(mContext, mDefaultAvatar) : mDefaultAvatar);
        // TextUtils.isEmpty also treats a null snippet as empty, so the view never receives null.
        holder.mSnippetView.setText(TextUtils.isEmpty(conversation.getSnippet()) ? "" : conversation.getSnippet());
        // The minimum resolution is one minute, so recent messages show as abbreviated relative
        // minutes or hours rather than seconds.
        holder.mDateView.setText(DateUtils.getRelativeTimeSpanString(conversation.getDate(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
        // INVISIBLE rather than GONE keeps the space, so rows with and without the unread mark
        // line up.
        holder.mUnreadView.setVisibility(conversation.hasUnreadMessages() ? View.VISIBLE : View.INVISIBLE);
        // The activated state draws the selection, which is looked up by thread id rather than by
        // position.
        holder.itemView.setActivated(isSelected(conversation.getThreadId()));
        setClickListeners(holder.itemView, conversation);
    }
}
