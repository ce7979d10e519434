/*
 * Stands in for the device around the app under Robolectric. install must run first in each test:
 * it grants PERMISSIONS, makes the app the default SMS package and registers the content
 * providers. The other helpers work on the same RuntimeEnvironment application: installApp adds
 * launchable apps, bindService connects a service's binder, receiveSms broadcasts a built PDU, and
 * waitFor runs the main looper while background threads finish.
 */
package com.melverix;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import com.android.providers.media.MediaProvider;
import com.android.providers.telephony.TelephonyProvider;
import com.melverix.stubs.CallLogProvider;
import com.melverix.stubs.ContactsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the start example and the tests: what a user
 * grants, the system's default apps, the content providers the system would serve, and the
 * binders Android hands to bound services' connections.
 */
public class Host {
    /**
     * All of these are granted together in install, so a check for any of them passes in every
     * test.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The app under test becomes the default SMS package, the one the SMS_DELIVER broadcast in
        // receiveSms is meant for.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ProviderInfo telephony = new ProviderInfo();
        // One provider serves three authorities, separated by semicolons as in a manifest entry.
        telephony.authority = "mms-sms;sms;mms";
        // The provider is built with an explicit ProviderInfo, because setupContentProvider takes
        // only one authority.
        Robolectric.buildContentProvider(TelephonyProvider.class).create(telephony);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Storage starts out mounted. A test that needs it missing changes the state after
        // install.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsProvider.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLogProvider.AUTHORITY);
        return app;
    }

    /** A user installs an app with one launchable activity, named label. */
    public static void installApp(String packageName, String label) {
        // The activity class is the package name plus ".Main". For example, "org.example.notes"
        // gives "org.example.notes.Main".
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // Installing the same package again reuses the existing activity info and only replaces
        // its label.
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        info.nonLocalizedLabel = label;
        // The MAIN action with the LAUNCHER category makes the activity appear in queries for
        // launchable activities.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Android creates a bound service and hands its binder to the connections bound to it. */
    public static <S extends Service> S bindService(Class<S> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, cls);
        // create runs onCreate only. The service is created but never started.
        S service = Robolectric.buildService(cls, intent).create().get();
        // From here on, a bindService call from the app with an intent for cls hands service's
        // binder to its ServiceConnection.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
        return service;
    }

    /** Lets the main looper and the app's threads run until done holds, at most 20 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 2000 rounds with a 10 ms sleep give the 20 s. Each round first runs the main-looper
        // messages that are due, so results that background threads posted are handled before done
        // is checked.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        // A last check, so a timeout fails with "timed out" instead of returning quietly.
        assertTrue("timed out", done.call());
    }

    /** How many of the items, such as a manager's fragments, are of the given class. */
    public static int count(List<?> items, Class<?> type) {
        int n = 0;
        for (Object item : items) {
            // isInstance also counts subclasses, and null items never count.
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    /** The radio receives an SMS: Android hands it to the default SMS app, then to every listener. */
    public static void receiveSms(String from, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0); // no SMSC
        pdu.write(0x04); // SMS-DELIVER
        // The address length is the number of digits, not bytes.
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair of digits is stored with its two digits swapped, and an odd count is
            // padded with F. Example: "12345" becomes "12345F" and gives the bytes 0x21, 0x43,
            // 0xF5. A character that is not a hex digit, such as "+", makes parseInt throw
            // NumberFormatException.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0);
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[] {0x62, 0x21, 0x51, 0x61, 0x31, 0, 0}, 0, 7);
        // UCS-2 text is written as UTF-16BE, two bytes for each character of the basic plane, so
        // "Hi" becomes 4 bytes.
        byte[] ud = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        // ByteArrayOutputStream.write(int) keeps only the low eight bits, so this length byte
        // holds user data of up to 255 bytes.
        pdu.write(ud.length);
        pdu.write(ud, 0, ud.length);
        for (String action : new String[] {"android.provider.Telephony.SMS_DELIVER", "android.provider.Telephony.SMS_RECEIVED"}) {
            // Each intent carries the PDU as the only element of "pdus", and "format" names the
            // 3GPP encoding used to build it.
            Intent intent = new Intent(action).putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp");
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
        }
    }
}
