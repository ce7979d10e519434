package com.melverix.sms.mmssms;

import android.content.Context;

/** (Skeleton: the messages part finishes it.) */
public class Utils {

    public static long getOrCreateThreadId(Context context, String recipient) {
        return 0;
    }
}
