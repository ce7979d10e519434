/*
 * Gives key presses a 20 ms vibration. init must run first, because it stores the context and
 * fetches the vibrator. checkSystemSetting then caches the system switch, and vibrate does nothing
 * until that cached value is true, so a caller that never calls checkSystemSetting never vibrates.
 */
package com.melverix.util;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * A short vibration for key presses, given only when the app's configuration and the system's
 * "haptic feedback" setting both allow it.
 */
public class HapticFeedback {
    private static final long DURATION_MS = 20;

    private Context mContext;
    private Vibrator mVibrator;
    private boolean mEnabled;
    private boolean mSystemEnabled;

    public void init(Context context, boolean enabled) {
        // The application context is kept instead of the one passed in, so this long-lived field
        // never holds on to an activity.
        mContext = context.getApplicationContext();
        mEnabled = enabled;
        if (enabled) {
            // With the app switch off no vibrator is fetched, and the null check in vibrate then
            // blocks it even when the system switch is on.
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /** Reads the system setting again; it stays in force until the next call. */
    public void checkSystemSetting() {
        if (mContext == null) {
            return;
        }
        // An unset system value reads as the default 0, which counts as off.
        mSystemEnabled = Settings.System.getInt(mContext.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0;
    }

    public void vibrate() {
        if (!mEnabled || !mSystemEnabled || mVibrator == null) {
            return;
        }
        mVibrator.vibrate(DURATION_MS);
    }
}
