package com.melverix.sms.transaction;

import android.content.Context;

/** (Skeleton: the messages part finishes it.) */
public class NotificationManager {

    public static void init(Context context) {
    }

    public static void update(Context context) {
    }
}
