/*
 * Runs the SOS screen: it hosts a SosFragment, wakes the device and keeps its screen on, shows
 * itself over the lock screen, and asks for one location fix that the fragment reads from
 * mLocation when sending messages. While it lives, the application's isSosing flag is true.
 * onDestroy releases the wake lock, clears that flag and Launcher.isCallingSos, and stops the
 * location updates.
 */
package com.melverix.launcher;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.melverix.util.GetLocationGaode;
import com.umeng.analytics.MobclickAgent;

public class SosActivity extends AppCompatActivity implements GetLocationGaode.Listener {

    private SosFragment sosFragment;

    private GetLocationGaode mLocationGaode;
    /**
     * Stays null until the first fix arrives; until then the fragment queues the numbers it has
     * messaged.
     */
    protected Location mLocation;

    private PowerManager pm;
    private PowerManager.WakeLock mWakeLock ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        // After a recreation the manager has brought the fragment back.
        if (savedInstanceState == null) {
            sosFragment = new SosFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ll_sos, sosFragment).commit();
        }

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and keyboard lit, ACQUIRE_CAUSES_WAKEUP turns the screen
        // on at acquire, and ON_AFTER_RELEASE leaves it on briefly after release.
        mWakeLock =pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE,
                "sos");

        // Held until onDestroy, which releases it once, so acquire and release pair up per
        // activity instance.
        mWakeLock.acquire();
        // Show the SOS screen over the lock screen and dismiss the keyguard
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        ((LauncherApplication)getApplication()).setIsSosing(true);
        mLocationGaode = new GetLocationGaode(this);
        // Asks for a single fix rather than continuous updates.
        mLocationGaode.setOnceLocation();
        mLocationGaode.registerLisener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWakeLock.release();
        Launcher.isCallingSos = false;
        ((LauncherApplication)getApplication()).setIsSosing(false);
        mLocationGaode.unRegisterListener(this);
        mLocationGaode.stopLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation location) {
        mLocation = location;
    }
}
