/*
 * Drives the alarm clock end to end. The picker and the on/off row of AlarmClock set the alarm,
 * the shadow AlarmManager fires it, the AlarmAlert activity it starts rings until it is stopped,
 * and turning the alarm off clears both the schedule and the shown text. setUp gives each test a
 * fresh host and a resumed AlarmClock.
 */
package com.melverix.alarmclock;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.TimePicker;

import com.melverix.Host;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    private Application app;
    private AlarmClock clock;

    @Before
    public void setUp() {
        app = Host.install();
        clock = Robolectric.setupActivity(AlarmClock.class);
    }

    /** Sets the alarm a few minutes from now, as the user does on the picker, and turns it on. */
    private Calendar setAlarmIn(int minutes) {
        // Calendar.add rolls over hours and days. For example, 23:59 plus 2 minutes gives 00:01 of
        // the next day, but the picker receives only the hour and minute.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        TimePicker picker = (TimePicker) clock.findViewById(R.id.alarm_time_picker);
        // The time is picked before the row is tapped, so turning the alarm on uses the new time.
        picker.setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(at.get(Calendar.MINUTE));
        clock.findViewById(R.id.ll_alarm_on).performClick();
        // The result keeps the current seconds and milliseconds; the caller zeroes them before
        // comparing.
        return at;
    }

    private static void idle(Duration d) {
        // idleFor moves the main looper's clock forward by d and runs every message that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alarmRingsAtItsTimeAndStopsOnTap() {
        Calendar at = setAlarmIn(2);
        // Setting the alarm fills the system's next-alarm text, and the label shows that same text
        // through the next_alarm format.
        String text = Settings.System.getString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
        assertTrue(text.length() > 0);
        assertEquals(app.getString(R.string.next_alarm, text), ((TextView) clock.findViewById(R.id.tv_next_alarm)).getText().toString());

        // The host's alarm service rings the alarm at its minute.
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        // Example: set at 10:58:41 with 2 minutes, at becomes 11:00:41. Zeroed it is 11:00:00.000,
        // which must equal the trigger time, so the alarm rings at the start of the picked minute.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        assertNull(nextStarted());
        shadowOf(am).fireAlarm(alarm);
        // One second is enough for the fired alarm's work to reach the activity start that is read
        // next.
        idle(Duration.ofSeconds(1));
        Intent ring = nextStarted();
        assertEquals(AlarmAlert.class.getName(), ring.getComponent().getClassName());
        // The alarm stays set for its next time.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());

        ActivityController<AlarmAlert> alert = Robolectric.buildActivity(AlarmAlert.class, ring).setup();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The ringing alert has the vibrator running.
        assertTrue(shadowOf(vibrator).isVibrating());
        alert.get().findViewById(R.id.alarm_stop_btn).performClick();
        assertTrue(alert.get().isFinishing());
        alert.destroy();
        // Once the stop tap has finished the activity and destroy has run, the vibrator must be
        // off.
        assertFalse(shadowOf(vibrator).isVibrating());
        idle(Duration.ofMinutes(10));
        // Ten minutes after stopping, no care message has been broadcast.
        assertTrue(noCareMessage());

        // Turned off, the alarm is cancelled.
        clock.findViewById(R.id.ll_alarm_on).performClick();
        // Turning the alarm off sets the system text to the empty string.
        assertEquals("", Settings.System.getString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED));
        assertEquals(app.getString(R.string.alarm_not_set), ((TextView) clock.findViewById(R.id.tv_next_alarm)).getText().toString());
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
    }

    private boolean noCareMessage() {
        // getBroadcastIntents lists every broadcast the app sent since setUp, so a care message
        // sent at any point fails this check.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.melverix.care.sms".equals(i.getAction())) return false;
        }
        return true;
    }
}
