/*
 * Builds a snapshot of one thread from a threads cursor row. from reads the id, date, snippet and
 * read flag by fixed column index, and turns the recipient ids into contacts through
 * RecipientIdCache and Contact.get. Conversation.init must run first so RecipientIdCache has a
 * context; before that, recipients come back empty. The values are copied when from runs and do
 * not follow later changes to the cursor.
 */
package com.melverix.sms.data;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony.Threads;

/**
 * One message thread: its recipients and the summary of its latest message.
 */
public class Conversation {
    public static final String[] ALL_THREADS_PROJECTION = {
            Threads._ID, Threads.DATE, Threads.MESSAGE_COUNT, Threads.RECIPIENT_IDS,
            Threads.SNIPPET, Threads.SNIPPET_CHARSET, Threads.READ, Threads.ERROR,
            Threads.HAS_ATTACHMENT
    };
    /**
     * These are positions in ALL_THREADS_PROJECTION; a cursor with another column order would be
     * read wrongly.
     */
    private static final int ID = 0, DATE = 1, RECIPIENT_IDS = 3, SNIPPET = 4, READ = 6;

    private long mThreadId;
    private long mDate;
    private String mSnippet;
    private boolean mHasUnreadMessages;
    private ContactList mRecipients;

    public static void init(Context context) {
        RecipientIdCache.init(context);
    }

    /** The conversation of the cursor's current row (columns of ALL_THREADS_PROJECTION). */
    public static Conversation from(Context context, Cursor cursor) {
        Conversation conv = new Conversation();
        conv.mThreadId = cursor.getLong(ID);
        conv.mDate = cursor.getLong(DATE);
        conv.mSnippet = cursor.getString(SNIPPET);
        // READ is 0 for a thread that has unread messages, so any non-zero value counts as read.
        conv.mHasUnreadMessages = cursor.getInt(READ) == 0;
        conv.mRecipients = new ContactList();
        // Each id costs one canonical-address query, plus one contacts query when its number is
        // not cached.
        for (RecipientIdCache.Entry entry : RecipientIdCache.getAddresses(cursor.getString(RECIPIENT_IDS))) {
            conv.mRecipients.add(Contact.get(entry.number, true));
        }
        return conv;
    }

    public long getThreadId() {
        return mThreadId;
    }

    public long getDate() {
        return mDate;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public boolean hasUnreadMessages() {
        return mHasUnreadMessages;
    }

    public ContactList getRecipients() {
        return mRecipients;
    }

    /**
     * Runs operations on AsyncQueryHandler's worker thread; a finished delete triggers nothing
     * further here.
     */
    public static class ConversationQueryHandler extends AsyncQueryHandler {
        public ConversationQueryHandler(ContentResolver cr, Context context) {
            super(cr);
        }

        @Override
        protected void onDeleteComplete(int token, Object cookie, int result) {
        }
    }
}
