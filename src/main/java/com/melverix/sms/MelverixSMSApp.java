package com.melverix.sms;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base of the SMS part. It keeps the process-wide instance, the activity in front
 * (getCurActivity) and the listener told when missed SMS or calls have been seen.
 */
public class MelverixSMSApp extends Application {
    private static MelverixSMSApp sInstance;
    private Activity mCurActivity;
    private UpdateStateListener mUpdateStateListener;

    public interface UpdateStateListener {
        void updateMissedSMSArea(boolean bSync);

        void updateMissedCallArea(boolean bSync);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mCurActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mCurActivity == activity) {
                    mCurActivity = null;
                }
            }
        });
    }

    public static MelverixSMSApp getApplication() {
        return sInstance;
    }

    public Activity getCurActivity() {
        return mCurActivity;
    }

    public void setUpdateStateListener(UpdateStateListener listener) {
        mUpdateStateListener = listener;
    }

    public UpdateStateListener getUpdateStateListener() {
        return mUpdateStateListener;
    }
}
