/*
 * Runs when the scheduled alarm fires: it does nothing if the alarm was turned off, and otherwise
 * schedules the next occurrence before starting the ringing screen.
 */
package com.melverix.alarmclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melverix.util.PreferenceUtils;

/**
 * Gets the alarm AlarmClock scheduled: sets the next day's alarm and brings up the ringing screen.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PreferenceUtils.getBoolean(context, "alarm_on", false)) {
            return;
        }
        AlarmClock.schedule(context);
        // NEW_TASK is needed to start an activity from a receiver's context.
        context.startActivity(new Intent(context, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
