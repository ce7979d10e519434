package com.melverix.sms.ui.messagelist;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.Telephony.Sms;

import com.melverix.sms.MelverixSMSApp;

import java.util.HashMap;

/**
 * The message items the conversation screen has shown, by type and id, so that the message action
 * screen finds the one long-pressed. Only SMS are kept (the app neither sends nor loads MMS).
 */
public class MessageItemCache {
    private static final MessageItemCache sInstance = new MessageItemCache();
    private final HashMap<String, MessageItem> mItems = new HashMap<>();

    public static MessageItemCache getInstance() {
        return sInstance;
    }

    /**
     * The item of the cursor's current row; with a null cursor the cached item, or else the one
     * read from the provider. Null when there is no such SMS.
     */
    public synchronized MessageItem get(String type, long msgId, Cursor c) {
        String key = type + msgId;
        if (c != null) {
            MessageItem item = new MessageItem(type, c);
            mItems.put(key, item);
            return item;
        }
        if (mItems.containsKey(key) || !"sms".equals(type)) {
            return mItems.get(key);
        }
        Cursor cursor = MelverixSMSApp.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(Sms.CONTENT_URI, msgId), MessageItem.PROJECTION, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? get(type, msgId, cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
