/*
 * Runs the whole home screen once under Robolectric and prints what it shows, with no assertions.
 * It gets the application from Host, installs two apps, starts the stub weather server, binds the
 * app and weather services and simulates a GPS fix, all before the Launcher is built. Then it
 * idles the main looper until the dock has items and a temperature is shown. It reads the time,
 * date, weather, desktop and dock from the Launcher's views and lists.
 */
package com.melverix.launcher;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.db.DockItem;
import com.melverix.db.ItemInfo;
import com.melverix.weather.WeatherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.web.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part, starts LauncherApplication and the Launcher, and
 * prints what the home screen shows. Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = Host.install();
        Host.installApp("com.example.mail", "Mail");
        Host.installApp("com.example.radio", "Radio");
        // The weather server must be up before WeatherService is bound and the Launcher is built,
        // so the first weather query gets an answer.
        WeatherServer.start();
        Host.bindService(AppService.class);
        Host.bindService(WeatherService.class);
        // The device's position, as its GPS would give it.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before the Launcher is built, so a location is already there when
        // the Launcher starts.
        shadowOf(lm).simulateLocation(here);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextView temp = launcher.findViewById(R.id.tv_weather_temp);
        // This runs at most 100 rounds of an idle and a 100 ms sleep, so about ten seconds. It
        // ends early once the dock is filled and the temperature has text. A timeout is not a
        // failure: whatever is shown at that point gets printed.
        for (int i = 0; i < 100 && (launcher.mDockItemList.isEmpty() || temp.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        StringBuilder out = new StringBuilder("\nHome screen\n");
        out.append("  time: ").append(text(launcher, R.id.tv_time))
                .append("  date: ").append(text(launcher, R.id.tv_date))
                .append("  ").append(text(launcher, R.id.tv_week)).append('\n');
        out.append("  weather: ").append(temp.getText()).append(" (").append(text(launcher, R.id.tv_temp_range)).append(")\n");
        out.append("  desktop:");
        for (ItemInfo item : launcher.mDesktopItemList) {
            out.append(" [").append(item.name).append(']');
        }
        out.append("\n  dock:");
        for (DockItem slot : launcher.mDockItemList) {
            // A slot with no itemInfo is an empty dock place and prints as "+".
            out.append(" [").append(slot.itemInfo == null ? "+" : slot.itemInfo.name).append(']');
        }
        System.out.println(out.append('\n'));
        WeatherServer.stop();
    }

    private static CharSequence text(Launcher launcher, int id) {
        return ((TextView) launcher.findViewById(id)).getText();
    }
}
