package com.melverix.sms.ui.dialog;

import android.app.Activity;

/**
 * Progress helper handed to attachment viewers while they work in the background.
 */
public class AsyncDialog {
    public AsyncDialog(Activity activity) {
    }
}
