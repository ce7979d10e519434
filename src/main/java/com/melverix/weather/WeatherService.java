/*
 * Runs weather queries for a remembered location and keeps the latest result. startQueryWeather
 * stores the location and starts a query thread, which is handed this service. Results and retries
 * pass through mHandler on the main looper, so mRecentWeatherData changes and update broadcasts
 * happen only on the main thread. Clients reach the service through WeatherBinder and read
 * getRecentWeatherData after each broadcast; the value is null before the first result and after a
 * failed round.
 */
package com.melverix.weather;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Keeps the last good forecast for the Launcher and WeatherActivity, which bind to it. Each query
 * runs on a QueryOpenWeatherThread; its result comes back here as message 1002 and is announced
 * with the local broadcast "com.melverix.weather.update". Message 1001 queries again.
 */
public class WeatherService extends Service {
    // After three failed attempts the next round waits this long instead of starting at once.
    private static final long RETRY_DELAY = 15 * 60 * 1000L;

    private final IBinder mBinder = new WeatherBinder();
    private WeatherData mRecentWeatherData;
    /**
     * The last location given. The 1001 retry reuses it, because that message carries no location.
     */
    private Location mLocation;

    /**
     * This handler is bound to the main looper, so handleMessage runs on the main thread whichever
     * thread sent the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // obj must be a WeatherData; any other object throws ClassCastException here.
                    mRecentWeatherData = (WeatherData) msg.obj;
                    sendUpdate();
                    break;
                case 1001:
                    // Passing the stored field is the same as passing null: the last location is
                    // queried again.
                    startQueryWeather(mLocation);
                    break;
            }
        }
    };

    public class WeatherBinder extends Binder {
        public WeatherService getService() {
            return WeatherService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Drops any pending retry and any undelivered result, so none of them runs once the
        // service is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public WeatherData getRecentWeatherData() {
        return mRecentWeatherData;
    }

    /**
     * Queries the forecast for l, or for the last location given when l is null; with none yet
     * it waits for the first one. The unit is the "tempType" setting (metric or imperial).
     */
    public void startQueryWeather(Location l) {
        if (l != null) {
            mLocation = l;
        }
        if (mLocation == null) {
            return;
        }
        // This is the same file as PreferenceUtils.PREFERENCE_NAME, so a setting written through
        // that class is read here. A missing key gives "metric".
        String tempType = getSharedPreferences("launcher.preference", Context.MODE_PRIVATE)
                .getString("tempType", "metric");
        // Every call starts its own thread, even while an earlier query is still running.
        new QueryOpenWeatherThread(mLocation.getLatitude(), mLocation.getLongitude(),
                Locale.getDefault().toString(), tempType, this).start();
    }

    /**
     * Called from the query thread when every attempt failed: the old forecast is dropped, so the
     * Launcher hides it, and the query is tried again later.
     */
    void clearAndQuery() {
        // This is called from the query thread, so the work is posted: the field, the broadcast
        // and the message queue are then touched only on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecentWeatherData = null;
                sendUpdate();
                // Removing first leaves at most one retry pending, however many failed rounds
                // report in.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, RETRY_DELAY);
            }
        });
    }

    private void sendUpdate() {
        // LocalBroadcastManager delivers only to receivers registered with it inside this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.melverix.weather.update"));
    }

    /**
     * Reads the stream in chunks of up to 4096 bytes until read returns -1, then closes it. An
     * empty stream gives a zero-length array.
     */
    static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        is.close();
        return out.toByteArray();
    }
}
