/*
 * Builds the process-wide state that launcher screens share: a static handle to the application,
 * an icon cache, a database session and one CommonInfo holding battery and signal icons. onCreate
 * opens the database, starts the notification service and subscribes to screen-off, battery and
 * signal-strength changes. Each battery or signal change writes into the shared CommonInfo and
 * then pushes it to every registered CommonInfoUpdateListener through updateListeners. Other code
 * reaches this state through getApplication(), which returns null until onCreate has run.
 */
package com.melverix.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.melverix.db.DaoMaster;
import com.melverix.db.DaoSession;
import com.melverix.lockscreen.CommonInfo;
import com.melverix.lockscreen.ScreenOffReceiver;
import com.melverix.notifications.NService;
import com.melverix.sms.MelverixSMSApp;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

public class LauncherApplication extends MelverixSMSApp {
    private DaoSession mDaoSession;
    private static LauncherApplication mApplication = null;
    public IconCache mIconCache ;
    public boolean isSosing = false;

    Handler mHandler = new Handler();
    private CommonInfo mInfo = new CommonInfo();
    /**
     * Handed out as the live list by getmListener(), so registering or removing a listener means
     * changing this list directly.
     */
    private List<CommonInfoUpdateListener> mListener = new ArrayList<>();

    public interface CommonInfoUpdateListener {
        void update(CommonInfo info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the time-zone data of the ThreeTen backport before anything in the app uses its
        // date-time classes.
        AndroidThreeTen.init(this);
        // From here on getApplication() returns this instance instead of null.
        mApplication = this;
        mIconCache = new IconCache(this);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "launcher2-db");
        // Opens or creates the database file on the calling thread, and the session built from it
        // is shared through getDaoSession().
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        startService(new Intent(this, NService.class));
        registerReceiver(new ScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Scales the raw level onto 0..4 to pick a drawable: level 63 of scale 100 gives
                // 63*4/100 = 2.52, which rounds to 3, so power_level_3; if both extras are
                // missing, the defaults 0 and 100 give power_level_0.
                int level = Math.round(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 4f
                        / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                mInfo.setPowerLevelIcon(getResources().getIdentifier("power_level_" + level, "drawable", getPackageName()));
                // A full battery is flagged the same as a charging one.
                mInfo.setChargingFlag(status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0);
                updateListeners();
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // getLevel() yields 0 to 4, so this picks signal_level_0 through signal_level_4.
                mInfo.setSignalLevelIcon(getResources().getIdentifier("signal_level_" + signalStrength.getLevel(), "drawable", getPackageName()));
                updateListeners();
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /** Tells each registered listener (the lock screen) that getmInfo() has changed. */
    public void updateListeners() {
        for (CommonInfoUpdateListener listener : mListener) {
            listener.update(mInfo);
        }
    }

    public Handler getHandler(){
        return mHandler;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setIsSosing(boolean sosing){
        isSosing = sosing;
    }

    public CommonInfo getmInfo() {
        return mInfo;
    }

    public List<CommonInfoUpdateListener> getmListener() {
        return mListener;
    }

    public static LauncherApplication getApplication(){
        return mApplication;
    }
}
