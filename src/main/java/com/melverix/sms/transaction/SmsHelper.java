package com.melverix.sms.transaction;

import android.content.Context;
import android.net.Uri;

import com.melverix.sms.mmssms.Settings;

/** What sending needs: the threads list URI and the send settings. */
public class SmsHelper {
    public static final Uri CONVERSATIONS_CONTENT_PROVIDER = Uri.parse("content://mms-sms/conversations?simple=true");

    public static Settings getSendSettings(Context context) {
        return new Settings();
    }
}
