/*
 * Robolectric tests of the weather path end to end: a location reaches the launcher,
 * WeatherService queries WeatherServer, and the home screen and WeatherActivity show the result.
 * homeShowsNewForecast is the shared check: it waits for the home texts to change, then compares
 * them, rounded, with the first day of the service's latest data. The server runs for each test
 * from setUp to tearDown. The second test stops it to reach the failure path and starts it again
 * so that tearDown can stop it.
 */
package com.melverix.weather;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.launcher.Launcher;
import com.melverix.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubs.web.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private Application app;
    private WeatherService service;
    private ActivityController<Launcher> home;

    @Before
    public void setUp() throws Exception {
        app = Host.install();
        Host.bindService(AppService.class);
        service = Host.bindService(WeatherService.class);
        // The server is started before the Launcher is built.
        WeatherServer.start();
        home = Robolectric.buildActivity(Launcher.class).setup();
    }

    @After
    public void tearDown() {
        WeatherServer.stop();
    }

    /**
     * Reads the text of the launcher's TextView with this id; a missing view makes this throw.
     */
    private String shown(int id) {
        return ((TextView) home.get().findViewById(id)).getText().toString();
    }

    /**
     * Math.round rounds halves up: "21.5" gives 22, "-3.5" gives -3, "-3.6" gives -4.
     */
    private static long round(String value) {
        return Math.round(Double.parseDouble(value));
    }

    /** Waits until the home screen shows a forecast other than before, and returns today's. */
    private DayWeather homeShowsNewForecast(final String before) throws Exception {
        // before is the range text seen last, or "" when none, so the wait ends only on a query
        // whose range text differs. For example, a day with current 21.4, min 15.6 and max 24.2
        // must show "21°" and "16°-24°".
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(R.id.tv_weather_temp).length() > 0 && !shown(R.id.tv_temp_range).equals(before);
            }
        });
        DayWeather today = service.getRecentWeatherData().getWeatherList().get(0);
        assertEquals(round(today.getTempCur()) + "°", shown(R.id.tv_weather_temp));
        assertEquals(round(today.getTempMin()) + "°-" + round(today.getTempMax()) + "°", shown(R.id.tv_temp_range));
        return today;
    }

    @Test
    public void homeAndWeatherScreensShowTheForecastForMyPlace() throws Exception {
        // With no location yet, the temperature is empty and the weather area does not take
        // clicks.
        assertEquals("", shown(R.id.tv_weather_temp));
        assertFalse(home.get().findViewById(R.id.ll_weather_area).isClickable());
        // the device's position, as its GPS gives it
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is turned on, and the fix is dated now, before simulateLocation hands
        // it to listeners.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.6);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        DayWeather today = homeShowsNewForecast("");

        // The area can be clicked once a forecast has arrived; the intent its click starts is
        // replayed here as WeatherActivity.
        home.get().findViewById(R.id.ll_weather_area).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, open).setup().get();
        assertEquals(round(today.getTempCur()) + "°", ((TextView) activity.findViewById(R.id.temp)).getText().toString());
        assertEquals(today.getDescription(), ((TextView) activity.findViewById(R.id.weather_text)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview_weather);
        // A RecyclerView creates its rows only during layout, so the test measures and lays it out
        // at 480 by 1600 itself; four rows are expected.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.tv_weather_date)).getText().toString().startsWith("Today ("));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_weather_date)).getText().toString().startsWith("Tomorrow ("));
        // The weather screen joins the range with "~", where the home screen uses "-".
        assertEquals(round(today.getTempMin()) + "°~" + round(today.getTempMax()) + "°",
                ((TextView) first.findViewById(R.id.tv_weather_temp_range)).getText().toString());

        activity.findViewById(R.id.imgBtn_back).performClick();
        // isFinishing shows that the back button finished the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unitSettingAndFailedQueries() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.9);
        here.setLongitude(151.2);
        // This test feeds the fix straight to the launcher rather than through LocationManager.
        home.get().updateLocation(here);
        double celsius = Double.parseDouble(homeShowsNewForecast("").getTempCur());

        // the unit the settings screen stores is used from the next query, started on return home
        app.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE).edit().putString("tempType", "imperial").commit();
        home.pause().resume();
        // The current range is passed so the wait ends only on the new, imperial forecast.
        double fahrenheit = Double.parseDouble(homeShowsNewForecast(shown(R.id.tv_temp_range)).getTempCur());
        // Checks the conversion, so 20.0 °C must come back as 68.0 °F; the 0.02 margin allows
        // small differences in the returned decimals.
        assertEquals(celsius * 9 / 5 + 32, fahrenheit, 0.02);
        // After a successful query, a message with what 1001 waits on the service's handler.
        assertTrue(service.mHandler.hasMessages(1001));

        // server gone: after the retries the home screen drops the old forecast and a retry is kept
        WeatherServer.stop();
        // The pending 1001 message is removed so that only the query started here runs against the
        // stopped server.
        service.mHandler.removeMessages(1001);
        service.startQueryWeather(null);
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(R.id.tv_weather_temp).isEmpty();
            }
        });
        assertEquals("", shown(R.id.tv_temp_range));
        // The failed query clears the service's data as well as both home texts.
        assertNull(service.getRecentWeatherData());
        assertFalse(home.get().findViewById(R.id.ll_weather_area).isClickable());
        // A 1001 message is queued again after the failure.
        assertTrue(service.mHandler.hasMessages(1001));
        // Started again so that tearDown has a running server to stop.
        WeatherServer.start();
    }
}
