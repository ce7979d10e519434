package com.melverix.weather;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubs.web.WeatherServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private Application app;
    private WeatherService service;
    private int updates;

    @Before
    public void setUp() throws Exception {
        app = Host.install();
        service = Robolectric.buildService(WeatherService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WeatherService.class), service.onBind(null));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates++;
            }
        }, new IntentFilter("com.melverix.weather.update"));
        WeatherServer.start();
    }

    @After
    public void tearDown() {
        WeatherServer.stop();
    }

    static Location place(double lat, double lon) {
        Location l = new Location("test");
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private DayWeather queryToday(final int updatesBefore) throws Exception {
        service.startQueryWeather(place(48.1, 11.6));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return updates > updatesBefore;
            }
        });
        return service.getRecentWeatherData().getWeatherList().get(0);
    }

    @Test
    public void weatherScreenShowsTheForecastForTheLocation() throws Exception {
        DayWeather today = queryToday(0);
        assertEquals(4, service.getRecentWeatherData().getWeatherList().size());

        WeatherActivity activity = Robolectric.setupActivity(WeatherActivity.class);
        assertEquals(Math.round(Double.parseDouble(today.getTempCur())) + "°",
                ((TextView) activity.findViewById(R.id.temp)).getText().toString());
        assertEquals(today.getDescription(), ((TextView) activity.findViewById(R.id.weather_text)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview_weather);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.tv_weather_date)).getText().toString().startsWith("Today ("));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_weather_date)).getText().toString().startsWith("Tomorrow ("));
        assertEquals(Math.round(Double.parseDouble(today.getTempMin())) + "°~" + Math.round(Double.parseDouble(today.getTempMax())) + "°",
                ((TextView) first.findViewById(R.id.tv_weather_temp_range)).getText().toString());

        activity.findViewById(R.id.imgBtn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unitSettingAndFailedQueries() throws Exception {
        // the unit comes from the "tempType" setting the settings screen writes
        double celsius = Double.parseDouble(queryToday(0).getTempCur());
        app.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE).edit().putString("tempType", "imperial").commit();
        double fahrenheit = Double.parseDouble(queryToday(1).getTempCur());
        assertEquals(celsius * 9 / 5 + 32, fahrenheit, 0.02);
        assertTrue(service.mHandler.hasMessages(1001));

        // server gone: after the retries the old forecast is dropped, the Launcher told, a retry kept
        WeatherServer.stop();
        service.mHandler.removeMessages(1001);
        service.startQueryWeather(null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return updates == 3;
            }
        });
        assertNull(service.getRecentWeatherData());
        assertTrue(service.mHandler.hasMessages(1001));
        WeatherServer.start();
    }
}
