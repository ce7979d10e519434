/*
 * init keeps nothing and starts nothing, so calling it has no effect.
 */
package com.melverix.sms.common.google;

import android.content.Context;

/**
 * Cache of threads holding drafts. No screen of this app keeps drafts, so it stays empty.
 */
public class DraftCache {
    public static void init(Context context) {
    }
}
