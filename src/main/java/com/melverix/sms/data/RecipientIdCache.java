/*
 * Looks up recipient addresses in the canonical-addresses table of the mms-sms provider.
 * getAddresses splits the id string and queries one row per id on the calling thread. Nothing is
 * stored between calls, so every call queries again. init, called from Conversation.init, supplies
 * the application context.
 */
package com.melverix.sms.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a thread's recipient ids (space-separated canonical address ids) into addresses.
 */
public class RecipientIdCache {
    private static final Uri CANONICAL_ADDRESSES = Uri.parse("content://mms-sms/canonical-addresses");
    private static Context sContext;

    public static class Entry {
        public long id;
        public String number;

        public Entry(long id, String number) {
            this.id = id;
            this.number = number;
        }
    }

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static List<Entry> getAddresses(String spaceSepIds) {
        List<Entry> entries = new ArrayList<>();
        if (sContext == null || TextUtils.isEmpty(spaceSepIds)) {
            return entries;
        }
        // " 3  7 " is trimmed to "3  7" and split on runs of spaces into "3" and "7", giving two
        // queries.
        for (String id : spaceSepIds.trim().split(" +")) {
            Cursor c = sContext.getContentResolver().query(CANONICAL_ADDRESSES, new String[] {"_id", "address"},
                    "_id=?", new String[] {id}, null);
            // An id that yields no cursor or no row is skipped, so the list can be shorter than
            // the id string.
            if (c == null) {
                continue;
            }
            try {
                if (c.moveToFirst()) {
                    entries.add(new Entry(c.getLong(0), c.getString(1)));
                }
            } finally {
                c.close();
            }
        }
        return entries;
    }
}
