/*
 * Alarm screen that starts ringing and vibrating in onCreate and stops both in onDestroy, whether
 * the stop button or the timeout finished it. A delayed runnable on the main handler fires after
 * the timeout, broadcasts within this package and finishes. onDestroy removes that runnable, so a
 * user who stops the alarm in time never triggers the broadcast.
 */
package com.melverix.alarmclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.util.FormatUtils;

/**
 * The ringing alarm. It rings and vibrates until the user stops it. Left ringing past
 * ALARM_TIMEOUT, it stops and sends "com.melverix.care.sms", on which the Launcher sends the care
 * message to the quick contacts.
 */
public class AlarmAlert extends Activity implements View.OnClickListener {
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    static final long ALARM_TIMEOUT = 5 * 60 * 1000;

    private Ringtone mRingtone;
    private Vibrator mVibrator;
    private Handler mHandler = new Handler();
    private Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent("com.melverix.care.sms").setPackage(getPackageName()));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the alarm show over the lock screen, switch the screen on and
        // keep it on while it rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alarm_alert);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_alarm_alert), "common_bg_color");
        ((TextView) findViewById(R.id.tv_alarm_time)).setText(FormatUtils.getCurrentTime(this) + " " + FormatUtils.getTimeText(this));
        findViewById(R.id.alarm_stop_btn).setOnClickListener(this);

        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // Both play and stop are guarded because getRingtone can return null.
        if (mRingtone != null) {
            mRingtone.play();
        }
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 500 ms, then vibrates 500 ms, and repeat index 0 loops it from the
        // start until cancel.
        mVibrator.vibrate(new long[]{500, 500}, 0);
        mHandler.postDelayed(mTimeout, ALARM_TIMEOUT);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTimeout);
        if (mRingtone != null) {
            mRingtone.stop();
        }
        mVibrator.cancel();
    }
}
