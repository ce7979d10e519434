package com.melverix.launcher;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.alarmclock.AlarmAlert;
import com.melverix.alarmclock.AlarmClock;
import com.melverix.appsSync.AppService;
import com.melverix.calendar.calendar;
import com.melverix.launcher.flashlight.FlashLightActivity;
import com.melverix.setting.ChangeThemeActivity;
import com.melverix.setting.SettingActivity;
import com.melverix.util.PreferenceUtils;
import com.melverix.weather.WeatherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings-misc jobs as a user reaches them from the started home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {
    private Application app;
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() throws InterruptedException {
        app = Host.install();
        Host.bindService(AppService.class);
        Host.bindService(WeatherService.class);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        for (int i = 0; i < 200 && launcher.mDockItemList.isEmpty(); i++) {
            idle(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        idle(Duration.ofMillis(500));
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private Intent tapDock(int slot) {
        launcher.mDockRecyclerView.findViewHolderForAdapterPosition(slot).itemView.performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void widgetsOpenTheirScreensAndAnUnstoppedAlarmSendsTheCareMessage() {
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tapDock(0).getAction());
        assertEquals(FlashLightActivity.class.getName(), tapDock(4).getComponent().getClassName());
        assertEquals(AlarmClock.class.getName(), tapDock(1).getComponent().getClassName());
        launcher.findViewById(R.id.ll_date_area).performClick();
        assertEquals(calendar.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtils.putString(app, "quick_contact_one", "Ann--5550101--1");
        // The SOS message set in the settings is the text sent.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.set_sos_msg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_message_edit)).setText("Please check on me");
        dialog.findViewById(R.id.positive_btn).performClick();
        PreferenceUtils.putBoolean(app, "upate_quicl_contact", true);
        controller.pause().resume();
        Robolectric.buildActivity(AlarmAlert.class).setup();
        idle(Duration.ofMinutes(6));
        SmsManager sms = SmsManager.getDefault();
        assertEquals("5550101", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Please check on me", shadowOf(sms).getLastSentTextMessageParams().getText());
    }

    @Test
    public void homeScreenTakesTheChosenThemeOnResume() {
        TextView time = (TextView) launcher.findViewById(R.id.tv_time);
        int defaultBg = ((ColorDrawable) launcher.rootView.getBackground()).getColor();
        ChangeThemeActivity t = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        assertTrue(((CheckBox) t.findViewById(R.id.default_theme_cb)).isChecked());
        t.findViewById(R.id.third_theme).performClick();
        assertTrue(t.isFinishing());
        controller.pause().resume();
        idle(Duration.ofMillis(500));
        assertEquals(Color.parseColor("#7F1414"), ((ColorDrawable) launcher.rootView.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFFFFF"), time.getCurrentTextColor());

        t = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        assertTrue(((CheckBox) t.findViewById(R.id.third_theme_cb)).isChecked());
        t.findViewById(R.id.default_theme).performClick();
        controller.pause().resume();
        idle(Duration.ofMillis(500));
        assertEquals(defaultBg, ((ColorDrawable) launcher.rootView.getBackground()).getColor());
    }
}
