// Stands in for AMap's location SDK (com.amap.api.location.AMapLocationClient): fixes come from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come only from Android's GPS and network providers through LocationManager, not from
 * AMap's own positioning service as in the AMap SDK.
 */
public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mStarted) {
                if (mOption.onceLocation) {
                    stopLocation();
                }
                deliver(new AMapLocation(location));
            }
        }
    };

    public AMapLocationClient(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /**
     * Answers at once with the newest fix Android already holds; a one-shot client stops there.
     * Otherwise it asks the providers of the option's mode for fixes and hands each on.
     */
    public void startLocation() {
        stopLocation();
        List<String> providers = providers();
        Location last = null;
        for (String provider : providers) {
            try {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider may not be asked
            }
        }
        if (last != null) {
            deliver(new AMapLocation(last));
            if (mOption.onceLocation) {
                return;
            }
        }
        mStarted = true;
        boolean requested = false;
        for (String provider : providers) {
            try {
                // The update interval is fixed at 2000 ms because this stub's option has no
                // interval to set, unlike AMap's option, which has setInterval.
                mLocationManager.requestLocationUpdates(provider, 2000, 0, mSystemListener, Looper.getMainLooper());
                requested = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider may not be asked
            }
        }
        if (!requested && last == null) {
            mStarted = false;
            deliver(providers.isEmpty() ? new AMapLocation(ERROR_NO_PROVIDER, "no location provider is on")
                    : new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
        }
    }

    public void stopLocation() {
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(mSystemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    private List<String> providers() {
        List<String> list = new ArrayList<String>();
        if (mOption.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        if (mOption.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            list.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = new ArrayList<String>();
        for (String provider : list) {
            if (mLocationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    /** The SDK answers on the main thread after the call that asked, never inside it. */
    private void deliver(final AMapLocation location) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }
}
