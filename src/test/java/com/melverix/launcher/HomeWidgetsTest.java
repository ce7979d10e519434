/*
 * Drives the started home screen through Robolectric to check that dock slots and the date area
 * open the right screens, that the flashlight screen switches the torch, that an alarm alert left
 * unanswered sends the saved SOS text to the first quick contact, and that a chosen theme is
 * applied when the home screen resumes. setUp installs the host, binds the app and weather
 * services, builds the Launcher and pumps the main looper until its dock list is filled, so every
 * test starts from a populated dock. Started intents are read off the launcher's shadow one at a
 * time, so the order of taps matters.
 */
package com.melverix.launcher;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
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
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings-misc jobs as a user reaches them from the started home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {
    /**
     * Application returned by Host.install; used for system services, strings and preferences
     * throughout the tests.
     */
    private Application app;
    /**
     * Kept so tests can pause and resume the same Launcher after changing preferences or theme,
     * which is when the tests expect the home screen to show the change.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() throws InterruptedException {
        app = Host.install();
        Host.bindService(AppService.class);
        Host.bindService(WeatherService.class);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when the loop below runs.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        // The dock list fills only after queued work runs, so the looper is advanced in 500 ms
        // steps, with a short real sleep for background threads, until mDockItemList is non-empty
        // or 200 tries pass; the final idle lets the resulting UI updates finish.
        for (int i = 0; i < 200 && launcher.mDockItemList.isEmpty(); i++) {
            idle(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        idle(Duration.ofMillis(500));
    }

    /**
     * Advances the main looper's virtual clock by d and runs every task due in that span; the
     * app's delayed timers fire only through this.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Clicks the dock row at adapter position slot and returns the next intent the launcher
     * started, or null if none; the row must already be bound, otherwise
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private Intent tapDock(int slot) {
        launcher.mDockRecyclerView.findViewHolderForAdapterPosition(slot).itemView.performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** A tap turns the torch on, another off; leaving the screen turns it off. */
    private void torchGoesOnAndOff(Intent flashlight) {
        // Two cameras are registered: "0" reports no flash unit and "1" reports one, so the torch
        // must be driven on the camera whose FLASH_INFO_AVAILABLE is true.
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", front);
        shadowOf(cm).addCamera("1", back);
        // Started with the intent the dock produced, so the activity receives the same extras as
        // when opened from the home screen.
        ActivityController<FlashLightActivity> c = Robolectric.buildActivity(FlashLightActivity.class, flashlight).setup();
        TextView state = (TextView) c.get().findViewById(R.id.tv_flashlight_state);
        c.get().findViewById(R.id.flashlight_btn).performClick();
        assertTrue(shadowOf(cm).getTorchMode("1"));
        assertEquals(app.getString(R.string.flashlight_on), state.getText().toString());
        c.get().findViewById(R.id.flashlight_btn).performClick();
        assertFalse(shadowOf(cm).getTorchMode("1"));
        assertEquals(app.getString(R.string.flashlight_off), state.getText().toString());
        // A third tap turns the torch on again, so the final off check proves that leaving and
        // destroying the screen, not the button, switches it off.
        c.get().findViewById(R.id.flashlight_btn).performClick();
        c.get().findViewById(R.id.go_back_btn).performClick();
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("1"));
    }

    @Test
    public void widgetsOpenTheirScreensAndAnUnstoppedAlarmSendsTheCareMessage() {
        // Slot 0 must open the system Wi-Fi settings, slot 4 the flashlight screen and slot 1 the
        // alarm clock; each tap's intent is checked before the next tap consumes the queue.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tapDock(0).getAction());
        Intent flashlight = tapDock(4);
        assertEquals(FlashLightActivity.class.getName(), flashlight.getComponent().getClassName());
        torchGoesOnAndOff(flashlight);
        assertEquals(AlarmClock.class.getName(), tapDock(1).getComponent().getClassName());
        // Tapping the date area must start the calendar activity.
        launcher.findViewById(R.id.ll_date_area).performClick();
        assertEquals(calendar.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Quick contacts are stored as three fields joined by "--"; the middle field, 5550101, is
        // the number the SMS must go to.
        PreferenceUtils.putString(app, "quick_contact_one", "Ann--5550101--1");
        // The SOS message set in the settings is the text sent.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.set_sos_msg).performClick();
        // The latest dialog is the SOS message editor opened by the click above; its positive
        // button saves the entered text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_message_edit)).setText("Please check on me");
        dialog.findViewById(R.id.positive_btn).performClick();
        // The test sets this flag and then pauses and resumes the launcher, after which the new
        // quick contact is expected to be in use.
        PreferenceUtils.putBoolean(app, "upate_quicl_contact", true);
        controller.pause().resume();
        // An alarm alert is started and never dismissed; after six minutes of looper time the
        // message must have gone out with the saved number and text.
        Robolectric.buildActivity(AlarmAlert.class).setup();
        idle(Duration.ofMinutes(6));
        // The shadow SmsManager records the parameters of the last text sent through it.
        SmsManager sms = SmsManager.getDefault();
        assertEquals("5550101", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Please check on me", shadowOf(sms).getLastSentTextMessageParams().getText());
    }

    @Test
    public void homeScreenTakesTheChosenThemeOnResume() {
        TextView time = (TextView) launcher.findViewById(R.id.tv_time);
        // Captured before any change so the last assertion compares with the launcher's own
        // default background instead of a fixed colour.
        int defaultBg = ((ColorDrawable) launcher.rootView.getBackground()).getColor();
        ChangeThemeActivity t = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        // With no theme chosen yet, the chooser opens with the default theme checked.
        assertTrue(((CheckBox) t.findViewById(R.id.default_theme_cb)).isChecked());
        // Picking a theme finishes the chooser at once; the launcher shows it only after pause,
        // resume and an idle, giving the background and clock colours asserted below.
        t.findViewById(R.id.third_theme).performClick();
        assertTrue(t.isFinishing());
        controller.pause().resume();
        idle(Duration.ofMillis(500));
        assertEquals(Color.parseColor("#7F1414"), ((ColorDrawable) launcher.rootView.getBackground()).getColor());
        assertEquals(Color.parseColor("#FFFFFF"), time.getCurrentTextColor());

        t = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
        // A fresh chooser reflects the saved choice; picking the default again must restore the
        // background captured at the start.
        assertTrue(((CheckBox) t.findViewById(R.id.third_theme_cb)).isChecked());
        t.findViewById(R.id.default_theme).performClick();
        controller.pause().resume();
        idle(Duration.ofMillis(500));
        assertEquals(defaultBg, ((ColorDrawable) launcher.rootView.getBackground()).getColor());
    }
}
