/*
 * Tests the SOS flow started from the dock's fourth slot and the care-message broadcast, with a
 * GPS location pushed in setUp. SosActivity counts down, calls each quick contact in turn and
 * texts that number the SOS text, then a map link; call-state changes set on the shadow
 * TelephonyManager move it on and switch the speakerphone. Sent texts are read back from the SMS
 * sent provider in _id order, so assertions check both who was texted and in what order. Numbers
 * texted while no location exists get the link later, once one arrives.
 */
package com.melverix.launcher;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.setting.QuickContactEditorActivity;
import com.melverix.util.PreferenceUtils;
import com.melverix.weather.WeatherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SOS from the dock, and the care message. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {
    // The GPS fix below (Beijing, WGS-84) shifted to GCJ-02, truncated to 6 decimals.
    private static final String LINK = "http://maps.google.com/maps?q=39.905603,116.413642";
    private Application app;
    private ActivityController<Launcher> home;
    private Launcher launcher;

    /**
     * Services and location are set up per test but the launcher is not, so each test writes its
     * quick contacts before start().
     */
    @Before
    public void setUp() {
        app = Host.install();
        Host.bindService(AppService.class);
        Host.bindService(WeatherService.class);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a location is pushed, stamped with the current time, before any SOS
        // begins.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /**
     * Builds the launcher and pumps the looper in 100 ms steps, up to 200 tries, until the dock is
     * loaded.
     */
    private void start() throws InterruptedException {
        home = Robolectric.buildActivity(Launcher.class).setup();
        launcher = home.get();
        for (int i = 0; i < 200 && launcher.mDockItemList.isEmpty(); i++) {
            idle(100);
            Thread.sleep(20);
        }
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the dock's SOS button and returns what it started, if anything. */
    private Intent tapSos() {
        // Fails unless slot 3 holds SOS; scrolls so its holder is bound, taps it and returns the
        // next started intent, or null when SOS showed a prompt instead.
        RecyclerView dock = launcher.mDockRecyclerView;
        assertEquals("SOS", launcher.mDockItemList.get(3).itemInfo.name);
        dock.scrollToPosition(3);
        idle(100);
        dock.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(100);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Texts sent, as "number|body" lines. */
    private String sent() {
        // Reads the sent-SMS provider ordered by _id, which is send order; each row becomes
        // "address|body" plus a newline, and an empty string means nothing was sent.
        Cursor c = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"address", "body"}, null, null, "_id");
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            out.append(c.getString(0)).append('|').append(c.getString(1)).append('\n');
        }
        c.close();
        return out.toString();
    }

    /**
     * Expects the next activity started by sos to be a call to number, then plays the call:
     * off-hook turns the speakerphone on within a second, and going back to idle turns it off and
     * ends the call.
     */
    private void call(SosActivity sos, String number) {
        Intent call = shadowOf(sos).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle(1000);
        assertTrue(am.isSpeakerphoneOn());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle(100);
        assertFalse(am.isSpeakerphoneOn());
    }

    @Test
    public void sosCallsQuickContactsInTurnAndTextsEachTheLocation() throws Exception {
        // Only slots one and three hold contacts; SOS must call Anna then Ben, passing over the
        // empty slot two.
        PreferenceUtils.putString(app, "quick_contact_one", "Anna--5551001--1");
        PreferenceUtils.putString(app, "quick_contact_three", "Ben--5551002--2");
        start();
        Intent intent = tapSos();
        assertEquals(SosActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class, intent).setup();
        SosActivity sos = controller.get();
        TextView name = sos.findViewById(R.id.sos_contact_first_name);
        TextView countdown = sos.findViewById(R.id.sos_countdown);
        assertEquals("Anna", name.getText().toString());

        // After 4.5 s the countdown shows 1 and nothing has started; the call comes by 5 s.
        idle(4500);
        assertEquals("1", countdown.getText().toString());
        assertNull(shadowOf(sos).getNextStartedActivity());
        idle(500);
        call(sos, "5551001");
        String sosText = app.getString(R.string.sos_message);
        // The first number gets the SOS text and then the link, both sent before the next
        // contact's countdown.
        assertEquals("5551001|" + sosText + "\n5551001|" + LINK + "\n", sent());

        // After the first call the screen shows the next contact.
        assertEquals("Ben", name.getText().toString());
        // a call that rings and ends during the countdown is no SOS call: no text, no contact skipped
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle(2000);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Five seconds of idle across the ringing call lets the next countdown run out, and the
        // call that follows goes to Ben, not a later contact.
        idle(3000);
        call(sos, "5551002");
        assertEquals("5551001|" + sosText + "\n5551001|" + LINK + "\n5551002|" + sosText + "\n5551002|" + LINK + "\n", sent());
        // After the last contact SOS finishes on its own.
        assertTrue(sos.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void numbersTextedBeforeAFixGetTheLinkWhenItComes() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Clearing the last known GPS location makes SOS start with no location at all.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        PreferenceUtils.putString(app, "quick_contact_one", "Anna--5551001--1");
        PreferenceUtils.putString(app, "quick_contact_two", "Ben--5551002--2");
        start();
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class, tapSos()).setup();
        idle(5000);
        call(controller.get(), "5551001");
        String sosText = app.getString(R.string.sos_message);
        // Without a location the first contact gets only the SOS text.
        assertEquals("5551001|" + sosText + "\n", sent());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        // With a location in place, Ben gets text and link, and only then does Anna's pending link
        // go out, as the next assertion's order shows.
        shadowOf(lm).simulateLocation(here);
        idle(5000);
        call(controller.get(), "5551002");
        assertEquals("5551001|" + sosText + "\n5551002|" + sosText + "\n5551002|" + LINK + "\n5551001|" + LINK + "\n", sent());
        controller.pause().stop().destroy();
    }

    @Test
    public void sosWithoutQuickContactAsksForOneAndBackStopsTheCountdown() throws Exception {
        start();
        // No quick contact is set, so the SOS tap starts nothing and shows a prompt.
        assertNull(tapSos());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.set_quick_contact_prompt),
                ((TextView) prompt.findViewById(R.id.dialog_content)).getText().toString());
        prompt.findViewById(R.id.positive_btn).performClick();
        Intent editor = shadowOf(launcher).getNextStartedActivity();
        assertEquals(QuickContactEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is opened for the first slot through the "quick_flag" extra.
        assertEquals("quick_contact_one", editor.getStringExtra("quick_flag"));

        // With a contact set, Back during the countdown ends SOS before any call, and SOS can start again.
        PreferenceUtils.putString(app, "quick_contact_one", "Anna--5551001--1");
        PreferenceUtils.putBoolean(app, "upate_quicl_contact", true);
        home.pause().resume();
        Intent intent = tapSos();
        ActivityController<SosActivity> sos = Robolectric.buildActivity(SosActivity.class, intent).setup();
        // After recreation the fragment list must hold exactly one SosFragment, not a second one
        // added on top.
        sos.recreate();
        assertEquals(1, Host.count(sos.get().getSupportFragmentManager().getFragments(), SosFragment.class));
        // Back is pressed at 2 s, before the 5 s countdown ends.
        idle(2000);
        sos.get().findViewById(R.id.imgBtn_back).performClick();
        assertTrue(sos.get().isFinishing());
        sos.pause().stop().destroy();
        // Idling past the point the call would have come shows the countdown stopped: no call and
        // no text.
        idle(5000);
        assertNull(shadowOf(sos.get()).getNextStartedActivity());
        assertEquals("", sent());
        // A later SOS tap starts SosActivity again.
        assertEquals(SosActivity.class.getName(), tapSos().getComponent().getClassName());
    }

    @Test
    public void careMessageTextsAllQuickContactsTheSosTextAndLocation() throws Exception {
        // Contacts sit in slots two and six; the care message still reaches both.
        PreferenceUtils.putString(app, "quick_contact_two", "Anna--5551001--1");
        PreferenceUtils.putString(app, "quick_contact_six", "Ben--5551002--2");
        start();
        // With no default SMS app on the phone the care message is not sent, and nothing breaks.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        // This broadcast action triggers the care message; without a default SMS package nothing
        // is written.
        app.sendBroadcast(new Intent("com.melverix.care.sms"));
        idle(100);
        assertEquals("", sent());
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        app.sendBroadcast(new Intent("com.melverix.care.sms"));
        idle(100);
        String sosText = app.getString(R.string.sos_message);
        // Every contact gets the SOS text first, then every contact gets the link, each round in
        // contact slot order.
        assertEquals("5551001|" + sosText + "\n5551002|" + sosText + "\n5551001|" + LINK + "\n5551002|" + LINK + "\n", sent());
    }
}
