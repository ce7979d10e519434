package com.melverix.sms.ui.widget;

import android.content.Context;

/**
 * The app has no message home-screen widget, so there is no list to refresh.
 */
public class WidgetProvider {
    public static void notifyDatasetChanged(Context context) {
    }
}
