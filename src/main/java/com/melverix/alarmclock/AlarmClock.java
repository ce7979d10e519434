/*
 * Lets the user pick a daily alarm time and turn it on or off. Every change goes straight to the
 * preferences and then through showNextAlarm, which calls schedule, so the system alarm always
 * matches what the screen shows. schedule is static and reads only the preferences, so
 * AlarmReceiver reuses it to set the following day's alarm after one fires.
 */
package com.melverix.alarmclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.util.PreferenceUtils;

import java.util.Calendar;

/**
 * The clock widget's screen: one daily alarm time, turned on or off, kept in the preferences
 * ("alarm_hour", "alarm_minute", "alarm_on"). schedule() sets the AlarmManager alarm that
 * AlarmReceiver gets and writes the next alarm's text to Settings.System.
 */
public class AlarmClock extends Activity implements View.OnClickListener {
    private TimePicker mTimePicker;
    private CheckBox mAlarmOnCb;
    private TextView mNextAlarmTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_clock);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_alarm_clock), "common_bg_color");
        findViewById(R.id.imgBtn_back).setOnClickListener(this);
        findViewById(R.id.ll_alarm_on).setOnClickListener(this);
        mAlarmOnCb = (CheckBox) findViewById(R.id.cb_alarm_on);
        // Defaults when nothing is stored yet: off, at 07:00.
        mAlarmOnCb.setChecked(PreferenceUtils.getBoolean(this, "alarm_on", false));
        mNextAlarmTv = (TextView) findViewById(R.id.tv_next_alarm);
        mTimePicker = (TimePicker) findViewById(R.id.alarm_time_picker);
        // The picker follows the device's 12- or 24-hour setting, as does the text that schedule
        // builds.
        mTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        mTimePicker.setCurrentHour(PreferenceUtils.getInt(this, "alarm_hour", 7));
        mTimePicker.setCurrentMinute(PreferenceUtils.getInt(this, "alarm_minute", 0));
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                PreferenceUtils.putInt(AlarmClock.this, "alarm_hour", hourOfDay);
                PreferenceUtils.putInt(AlarmClock.this, "alarm_minute", minute);
                showNextAlarm();
            }
        });
        showNextAlarm();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBtn_back) {
            finish();
        } else {
            mAlarmOnCb.setChecked(!mAlarmOnCb.isChecked());
            PreferenceUtils.putBoolean(this, "alarm_on", mAlarmOnCb.isChecked());
            showNextAlarm();
        }
    }

    private void showNextAlarm() {
        String next = schedule(this);
        mNextAlarmTv.setText(next.length() == 0 ? getString(R.string.alarm_not_set) : getString(R.string.next_alarm, next));
    }

    /**
     * Sets (or, when the alarm is off, cancels) the next alarm from the preferences and returns
     * its text as written to Settings.System, "" when off.
     */
    static String schedule(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code and intent give the same PendingIntent each time, so setExact
        // replaces any earlier alarm and cancel removes it.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        String text = "";
        if (PreferenceUtils.getBoolean(context, "alarm_on", false)) {
            Calendar next = Calendar.getInstance();
            next.set(Calendar.HOUR_OF_DAY, PreferenceUtils.getInt(context, "alarm_hour", 7));
            next.set(Calendar.MINUTE, PreferenceUtils.getInt(context, "alarm_minute", 0));
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            // A time not after now moves to tomorrow: at 08:00 with the alarm at 07:00, today's
            // 07:00 has passed, so the alarm is set for 07:00 the next day. Seconds and
            // milliseconds were zeroed, so it fires at the start of the minute.
            if (next.getTimeInMillis() <= System.currentTimeMillis()) {
                next.add(Calendar.DAY_OF_YEAR, 1);
            }
            // RTC_WAKEUP wakes the device at that wall-clock time; the returned text is the
            // weekday plus the time, in the device's hour format.
            am.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pi);
            text = DateFormat.format(DateFormat.is24HourFormat(context) ? "E kk:mm" : "E h:mm aa", next).toString();
        } else {
            am.cancel(pi);
        }
        try {
            Settings.System.putString(context.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, text);
        } catch (SecurityException e) {
            // Writing system settings was not allowed (the Launcher asks for it before opening this).
        }
        return text;
    }
}
