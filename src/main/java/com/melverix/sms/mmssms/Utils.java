package com.melverix.sms.mmssms;

import android.content.Context;
import android.provider.Telephony;

public class Utils {

    /**
     * The id of the thread with this one recipient, created if absent; 0 when the telephony
     * provider cannot give one.
     */
    public static long getOrCreateThreadId(Context context, String recipient) {
        try {
            return Telephony.Threads.getOrCreateThreadId(context, recipient);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
