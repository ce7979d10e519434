/*
 * Checks each row of the settings screen by its visible effect: a stored preference, a checkbox
 * state, Wi-Fi state, or the intent it starts. A second test redeems a promotion code against a
 * stub server and then with that server stopped. setUp gives every test a freshly installed host
 * and a new SettingActivity. tap() clicks a row and returns whatever intent it started, and
 * enter() fills and confirms a row's edit dialog.
 */
package com.melverix.setting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melverix.Host;
import com.melverix.about.About;
import com.melverix.launcher.R;
import com.melverix.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.web.PromotionServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SettingActivity s;

    @Before
    public void setUp() {
        app = Host.install();
        s = Robolectric.setupActivity(SettingActivity.class);
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so a later tap sees only its
     * own. The result is null when the row acts in place, and callers that ignore it use tap only
     * as a click.
     */
    private Intent tap(int id) {
        s.findViewById(id).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    /** Types into the row's dialog and presses OK. */
    private void enter(int row, String text) {
        s.findViewById(row).performClick();
        // The latest dialog is the one this click just opened; its decor view reaches the custom
        // layout's edit field and OK button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_message_edit)).setText(text);
        dialog.findViewById(R.id.positive_btn).performClick();
    }

    @Test
    public void eachRowDoesItsJob() {
        // The temperature row toggles: the first tap gives "imperial" with the box checked, and a
        // second tap returns it to "metric".
        tap(R.id.set_temp_type);
        assertEquals("imperial", PreferenceUtils.getString(app, "tempType", ""));
        assertTrue(((CheckBox) s.findViewById(R.id.temp_type_switch)).isChecked());
        tap(R.id.set_temp_type);
        assertEquals("metric", PreferenceUtils.getString(app, "tempType", ""));
        tap(R.id.set_lock);
        assertTrue(PreferenceUtils.getBoolean(app, "show_lock", false));

        enter(R.id.set_my_number, "5550101");
        enter(R.id.set_my_number, "");
        assertEquals("5550101", PreferenceUtils.getString(app, "my_number", ""));
        enter(R.id.set_sos_msg, "Help, I fell");
        enter(R.id.set_sos_msg, "");
        assertEquals("Help, I fell", PreferenceUtils.getString(app, "sos_msg", ""));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The starting Wi-Fi state is read rather than assumed, so the check holds whichever way
        // the emulated radio starts.
        boolean on = wifi.isWifiEnabled();
        tap(R.id.set_wifi);
        assertEquals(!on, wifi.isWifiEnabled());
        assertEquals(!on, ((CheckBox) s.findViewById(R.id.wifi_switch)).isChecked());

        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(R.id.wifi_config).getAction());
        assertEquals(Settings.ACTION_SETTINGS, tap(R.id.set_system).getAction());
        // The share row starts a chooser, and the actual share intent is wrapped under
        // EXTRA_INTENT.
        Intent share = tap(R.id.set_shareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://goo.gl/70PI5g"));
        assertEquals(QuickContactEditorActivity.class.getName(), tap(R.id.set_quick_contact_editor).getComponent().getClassName());
        assertEquals(promotion.class.getName(), tap(R.id.set_promocode).getComponent().getClassName());
        assertEquals(ChangeThemeActivity.class.getName(), tap(R.id.set_theme).getComponent().getClassName());

        Intent about = tap(R.id.set_aboutus);
        About a = Robolectric.buildActivity(About.class, about).setup().get();
        // The version label is the about_version string formatted with "1.0".
        assertEquals(app.getString(R.string.about_version, "1.0"), ((TextView) a.findViewById(R.id.tv_about_version)).getText().toString());
        a.findViewById(R.id.ll_privacy).performClick();
        // The privacy screen is built from the intent the About screen started, and its web view's
        // last loaded URL is compared.
        Privacy p = Robolectric.buildActivity(Privacy.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("http://privacy.example/Privacy.htm", shadowOf((android.webkit.WebView) p.findViewById(R.id.wv_main)).getLastLoadedUrl());

        // The purchase row stays hidden (license.isProVersionLocal), and a purchase answers unpaid.
        assertEquals(View.GONE, s.findViewById(R.id.set_buy_license_key).getVisibility());
        s.findViewById(R.id.set_buy_license_key).performClick();
        // Tapping the hidden row shows no toast and writes no LicenseOK key into the preference
        // file.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(app.getSharedPreferences(PreferenceUtils.PREFERENCE_NAME, 0).contains("LicenseOK"));
    }

    /** Taps Redeem and waits for the answer's toast. */
    private static String redeem(promotion p) throws InterruptedException {
        // Resetting first means a toast left from an earlier redeem cannot pass as this answer.
        ShadowToast.reset();
        p.findViewById(R.id.bt_promotion_set).performClick();
        Toast toast = null;
        for (int i = 0; i < 100 && toast == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getLatestToast();
        }
        // The toast uses a custom layout, so its text is read from toast_content rather than the
        // toast's plain text.
        return ((TextView) toast.getView().findViewById(R.id.toast_content)).getText().toString();
    }

    @Test
    public void promotionCodeIsRefused() throws Exception {
        promotion p = Robolectric.buildActivity(promotion.class).setup().get();
        ((EditText) p.findViewById(R.id.et_promotion)).setText("FREE-2026");
        // The server starts only after the code is typed. It is stopped in finally so that the
        // second redeem, which expects no server, finds it down even if the first assertion fails.
        PromotionServer.start();
        try {
            assertEquals(app.getString(R.string.promotion_failed), redeem(p));
        } finally {
            PromotionServer.stop();
        }
        // A refused code leaves both the redeem flag and the stored code untouched.
        assertFalse(PreferenceUtils.getBoolean(app, "LauncherRedeem", false));
        assertEquals("", PreferenceUtils.getString(app, "promocode", ""));
        // With the server unreachable the user is told so, not that the code was used.
        assertEquals(app.getString(R.string.promotion_error), redeem(p));
    }
}
