/*
 * Holds process-wide state for the SMS screens. onCreate stores the single instance, runs the init
 * method of each data and UI helper, creates the PDU loader manager and registers lifecycle
 * callbacks that track the activity in front. getApplication returns null until onCreate has run.
 * Other code reads the tracked activity, the loader manager and the update-state listener through
 * the getters; that listener is whichever one was set last and may be null.
 */
package com.melverix.sms;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.mms.util.DownloadManager;
import com.melverix.sms.common.google.DraftCache;
import com.melverix.sms.common.google.PduLoaderManager;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.Conversation;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.ui.mms.layout.LayoutManager;

/**
 * Application base of the SMS part. It keeps the process-wide instance, the activity in front
 * (getCurActivity) and the listener told when missed SMS or calls have been seen.
 */
public class MelverixSMSApp extends Application {
    /**
     * Static so code without a Context can reach the application; it is set once, in onCreate.
     */
    private static MelverixSMSApp sInstance;
    private Activity mCurActivity;
    private UpdateStateListener mUpdateStateListener;
    private PduLoaderManager mPduLoaderManager;

    public interface UpdateStateListener {
        void updateMissedSMSArea(boolean bSync);

        void updateMissedCallArea(boolean bSync);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getApplication is already non-null while they run.
        sInstance = this;
        // The SMS part's inits; Launcher runs them again only when the permissions are first granted
        MmsConfig.init(this);
        // Contact.init clears the number cache and starts watching the contacts provider;
        // Conversation.init hands RecipientIdCache the context it needs to resolve thread
        // recipients.
        Contact.init(this);
        DraftCache.init(this);
        Conversation.init(this);
        DownloadManager.init(this);
        LayoutManager.init(this);
        NotificationManager.init(this);
        mPduLoaderManager = new PduLoaderManager();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume update the field, so it holds whichever activity was
                // most recently created or brought to the front.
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
                // Cleared only when the destroyed activity is the tracked one, so destroying a
                // background activity keeps the front one; once that one is destroyed,
                // getCurActivity returns null.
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

    public PduLoaderManager getPduLoaderManager() {
        return mPduLoaderManager;
    }

    public void setUpdateStateListener(UpdateStateListener listener) {
        // Only one listener is kept: a new one replaces the old, and null removes it.
        mUpdateStateListener = listener;
    }

    public UpdateStateListener getUpdateStateListener() {
        return mUpdateStateListener;
    }
}
