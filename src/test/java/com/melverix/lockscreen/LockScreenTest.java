/*
 * Drives the lock screen and the medical card screens through real broadcasts, clicks and dialogs.
 * Each test starts from the application that Host.install returns. The lock screen opens on
 * screen-off only when the "show_lock" preference is set. It shows the time and date, and the same
 * weather as the home screen. It follows sticky battery broadcasts and telephony signal changes,
 * and it leaves the application's listener list when destroyed. The medical card is edited in a
 * second activity and read back on resume. Helpers send a broadcast and then idle the main looper,
 * so the receivers run before the asserts.
 */
package com.melverix.lockscreen;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.launcher.Launcher;
import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.util.PreferenceUtils;
import com.melverix.weather.WeatherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.web.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /**
     * Returns the activity that the screen-off broadcast started, or null if nothing was started.
     * The looper has to be idled first, or the receiver would not have run yet.
     */
    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffShowsTheLockScreenOnlyWhenOn() {
        // With the preference not yet set, screen-off starts nothing.
        assertNull(screenOff());

        PreferenceUtils.putBoolean(app, "show_lock", true);
        Intent started = screenOff();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup();
        LockScreenActivity a = lock.get();
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        assertEquals(time, ((TextView) a.findViewById(R.id.lock_time)).getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ((TextView) a.findViewById(R.id.lock_date)).getText().toString());
        String[] week = app.getResources().getStringArray(R.array.week_en);
        // DAY_OF_WEEK counts from 1 for Sunday, so the minus one turns it into an index from 0
        // into week_en. For example, Monday is 2 and gives week[1].
        assertEquals(week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], ((TextView) a.findViewById(R.id.lock_week)).getText().toString());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key, both down and up, does not close the lock screen. Only the unlock button
        // does.
        assertTrue(!a.isFinishing());
        a.findViewById(R.id.unlock_btn).performClick();
        assertTrue(a.isFinishing());
        // the closed lock screen takes no more updates
        lock.pause().stop().destroy();
        // After the full teardown the destroyed activity is no longer in the application's
        // listener list, so later battery, signal or weather updates do not reach it.
        assertFalse(((LauncherApplication) app).getmListener().contains(a));
    }

    private int shownIcon(LockScreenActivity a, int id) {
        // Icons are compared by the resource id their drawable was created from, so the test needs
        // no knowledge of which drawable stands for which state.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void battery(int level, int status) {
        // A sticky broadcast with scale 100, so the level reads as a percent. The idle delivers it
        // to the open lock screen's receiver.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        ShadowLooper.idleMainLooper();
    }

    private void signal(int gsmDbm) {
        // Only the GSM part carries the given dBm. The other technologies use their default
        // instances, and Integer.MAX_VALUE is the platform's value for an unavailable timing
        // advance.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
                new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(gsmDbm, 0, Integer.MAX_VALUE),
                        new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheHomeWeatherAndFollowsBatteryAndSignal() throws Exception {
        Host.bindService(AppService.class);
        // The bound WeatherService instance is kept so the test can read its latest data and start
        // a query later.
        WeatherService weather = Host.bindService(WeatherService.class);
        WeatherServer.start();
        try {
            Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(48.1);
            here.setLongitude(11.6);
            // The location is handed to the Launcher directly instead of being simulated through
            // the LocationManager.
            home.updateLocation(here);
            TextView homeTemp = home.findViewById(R.id.tv_weather_temp);
            Host.waitFor(() -> homeTemp.length() > 0);
            // The lock screen is built only after the home screen has a temperature, so both read
            // the same forecast.
            LockScreenActivity a = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            assertEquals(homeTemp.getText().toString(), ((TextView) a.findViewById(R.id.lock_temp)).getText().toString());
            // The drawable name comes from the first two characters of the first forecast entry's
            // symbol. For example, a symbol that starts with "04" maps to weather_04c.
            String symbol = weather.getRecentWeatherData().getWeatherList().get(0).getSymbol().substring(0, 2);
            assertEquals(app.getResources().getIdentifier("weather_" + symbol + "c", "drawable", app.getPackageName()),
                    shownIcon(a, R.id.lock_weather));

            // the open lock screen follows the battery and the signal
            battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING);
            // The icon id at 15 percent while discharging is recorded, so that the 90 percent
            // charging state can be shown to pick a different one.
            int low = shownIcon(a, R.id.lock_power_level);
            assertEquals(View.GONE, a.findViewById(R.id.lock_power_charging).getVisibility());
            battery(90, BatteryManager.BATTERY_STATUS_CHARGING);
            assertNotEquals(low, shownIcon(a, R.id.lock_power_level));
            assertEquals(View.VISIBLE, a.findViewById(R.id.lock_power_charging).getVisibility());
            signal(-110);
            // -110 dBm and -60 dBm must map to different signal icons.
            int weak = shownIcon(a, R.id.lock_signal_level);
            signal(-60);
            assertNotEquals(weak, shownIcon(a, R.id.lock_signal_level));

            // no forecast any more: the lock screen drops temperature and icon as the home screen does
            WeatherServer.stop();
            // With the server stopped, the query finds no forecast. The home temperature then
            // clears, and the lock screen's temperature and icon clear with it.
            weather.startQueryWeather(null);
            Host.waitFor(() -> homeTemp.length() == 0);
            assertEquals("", ((TextView) a.findViewById(R.id.lock_temp)).getText().toString());
            assertNull(((ImageView) a.findViewById(R.id.lock_weather)).getDrawable());
        } finally {
            // Stops the server again here so it is down even when an assertion above fails.
            WeatherServer.stop();
        }
    }

    @Test
    public void medicalCardEditedShowsTheValues() {
        ActivityController<MedicalCardActivity> card = Robolectric.buildActivity(MedicalCardActivity.class).setup();
        card.get().findViewById(R.id.medical_card_edit_btn).performClick();
        // The edit button starts EditMedicalCardActivity. Its intent is reused to build that
        // activity.
        Intent edit = shadowOf(card.get()).getNextStartedActivity();
        EditMedicalCardActivity e = Robolectric.buildActivity(EditMedicalCardActivity.class, edit).setup().get();

        e.findViewById(R.id.iv_edit_medial_card_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from 0, so MARCH with day 5 shows as 05/03/1950 on the card.
        picker.updateDate(1950, Calendar.MARCH, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        e.findViewById(R.id.iv_edit_medial_card_blood_type).performClick();
        // Item index 6 of the blood type list is the one that the card later shows as "O+".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(6);
        ShadowLooper.idleMainLooper();
        ((EditText) e.findViewById(R.id.et_medical_card_weight)).setText("70");
        ((EditText) e.findViewById(R.id.et_medical_card_name)).setText("Ann");
        e.findViewById(R.id.medical_card_save_btn).performClick();
        assertTrue(e.isFinishing());

        // Pausing and resuming the card makes it read the saved values again.
        card.pause().resume();
        MedicalCardActivity c = card.get();
        assertEquals("Ann", ((TextView) c.findViewById(R.id.tv_medical_name)).getText().toString());
        assertEquals("05/03/1950", ((TextView) c.findViewById(R.id.tv_medical_birthday_data)).getText().toString());
        assertEquals("O+", ((TextView) c.findViewById(R.id.tv_medical_blood_type_data)).getText().toString());
        // The weight is shown with a "kg" suffix, so "70" becomes "70kg".
        assertEquals("70kg", ((TextView) c.findViewById(R.id.tv_medical_weight_data)).getText().toString());

        // Both screens close when the screen turns off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // Screen-off closes the card as well.
        assertTrue(c.isFinishing());
    }
}
