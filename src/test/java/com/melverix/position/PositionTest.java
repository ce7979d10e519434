/*
 * Drives the position screen under Robolectric with a faked GPS fix. It first checks that the
 * current position shows and no home is set, then opens the home setter twice through openSetter:
 * once leaving by the back arrow, once confirming after a long press has moved the marker. It
 * finally checks the stored preference and the home label after a pause and resume. idle()
 * advances the main looper so posted and delayed work finishes, and longPress and openSetter both
 * rely on it.
 */
package com.melverix.position;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melverix.Host;
import com.melverix.launcher.R;
import com.melverix.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PositionTest {
    /**
     * Moves the main looper clock one second ahead and runs everything due by then, so posted
     * tasks and map callbacks finish before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * DOWN and UP share the down time t, and the one-second idle between them makes the gap longer
     * than the platform long-press timeout. UP's event time is read after the idle, so it reflects
     * the advanced clock.
     */
    private static void longPress(View map, float x, float y) {
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the title bar's right action and takes the intent it started, checking that its
     * cur_location extra carries the faked fix's latitude. It then builds the setter from that
     * intent and idles so the map view has a size before the press is placed.
     */
    private static SetHomePositionActivity openSetter(PositionActivity position) {
        position.findViewById(R.id.tv_titlebar_right).performClick();
        Intent set = shadowOf(position).getNextStartedActivity();
        LatLng start = set.getParcelableExtra("cur_location");
        assertEquals(48.85, start.latitude, 1e-9);
        SetHomePositionActivity setter = Robolectric.buildActivity(SetHomePositionActivity.class, set).setup().get();
        idle();
        View map = ((MapFragment) setter.getFragmentManager().findFragmentById(R.id.map)).getView();
        // A long press right of the centre (the start point) moves the marker east.
        longPress(map, map.getWidth() / 2f + 100, map.getHeight() / 2f);
        // The marker has moved but nothing is stored yet; the caller then picks the back arrow or
        // the confirm action.
        return setter;
    }

    @Test
    public void homeIsSetOnTheMapFromWhereIAm() {
        Application app = Host.install();
        // The fix is registered before PositionActivity is built, so it is already the last known
        // GPS location when the screen starts.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<PositionActivity> pc = Robolectric.buildActivity(PositionActivity.class).setup();
        idle();
        TextView cur = (TextView) pc.get().findViewById(R.id.tv_cur_position);
        TextView home = (TextView) pc.get().findViewById(R.id.tv_home_position);
        // Coordinates are shown with six decimals: 48.85 and 2.35 become "48.850000,2.350000".
        assertEquals(app.getString(R.string.my_position) + " 48.850000,2.350000", cur.getText().toString());
        assertEquals(app.getString(R.string.home_position_not_set), home.getText().toString());

        // Leaving the setter by its back arrow stores nothing.
        SetHomePositionActivity setter = openSetter(pc.get());
        setter.findViewById(R.id.iv_titlebar_back).performClick();
        assertTrue(setter.isFinishing());
        assertEquals("", PreferenceUtils.getString(app, "home_position", ""));

        setter = openSetter(pc.get());
        setter.findViewById(R.id.tv_titlebar_right).performClick();
        assertTrue(setter.isFinishing());
        // The stored value joins latitude and longitude with '-'. Splitting on '-' gives two parts
        // only because both coordinates here are positive.
        String[] saved = PreferenceUtils.getString(app, "home_position", "").split("-");
        assertEquals(48.85, Double.parseDouble(saved[0]), 1e-6);
        // A longitude above 2.351 shows that the press 100 px right of centre moved the point east
        // of the start value 2.35.
        assertTrue(Double.parseDouble(saved[1]) > 2.351);

        // The label captured before the setter ran is read again, so the screen is expected to
        // refresh it on resume.
        pc.pause().resume();
        // The expected longitude is the stored string cut six digits after the point. For example,
        // "2.3512345678" has '.' at index 1, so substring(0, 8) gives "2.351234".
        assertEquals(app.getString(R.string.home_position) + " 48.850000," + saved[1].substring(0, saved[1].indexOf('.') + 7),
                home.getText().toString());
    }
}
