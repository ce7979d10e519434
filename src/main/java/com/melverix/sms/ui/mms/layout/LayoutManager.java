package com.melverix.sms.ui.mms.layout;

import android.content.Context;

/**
 * Holds the MMS slide layout; no screen of this app lays out slides.
 */
public class LayoutManager {
    public static void init(Context context) {
    }
}
