/*
 * init keeps and loads nothing, so calling it has no effect.
 */
package com.melverix.sms;

import android.content.Context;

/**
 * MMS settings. This app sends and receives SMS only, so there is nothing to load.
 */
public class MmsConfig {
    public static void init(Context context) {
    }
}
