/*
 * Reads the blocked thread ids from a string set in the preferences and builds a selection over
 * the thread _id. getCursorSelection supplies the placeholders and getBlockedConversationArray the
 * matching arguments, so both must be given the same preferences. The observable singleton is
 * where changes to the set are announced.
 */
package com.melverix.sms.common;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

/**
 * The threads the user has blocked (thread ids kept in the preferences), and the list filter that
 * hides them, or shows only them.
 */
public class BlockedConversationHelper {
    static final String BLOCKED_CONVERSATIONS = "pref_key_blocked_conversations";

    public static String[] getBlockedConversationArray(SharedPreferences prefs) {
        Set<String> ids = prefs.getStringSet(BLOCKED_CONVERSATIONS, new HashSet<String>());
        // Returns null rather than an empty array, so the result can be passed straight as
        // selectionArgs when there are no placeholders.
        return ids.isEmpty() ? null : ids.toArray(new String[ids.size()]);
    }

    /** A selection with one "?" per blocked thread id, or null when none is blocked. */
    public static String getCursorSelection(SharedPreferences prefs, boolean showBlocked) {
        String[] ids = getBlockedConversationArray(prefs);
        // A null selection applies no filter in either mode.
        if (ids == null) {
            return null;
        }
        // Ids {"4", "9"} with showBlocked false give "_id NOT IN (?,?)", filled with the two ids
        // in the array's order.
        StringBuilder selection = new StringBuilder("_id ").append(showBlocked ? "IN (" : "NOT IN (");
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        return selection.append(")").toString();
    }

    /** Tells the conversation list when the blocked threads change. */
    public static class FutureBlockedConversationObservable extends Observable {
        private static final FutureBlockedConversationObservable sInstance = new FutureBlockedConversationObservable();

        public static FutureBlockedConversationObservable getInstance() {
            return sInstance;
        }
    }
}
