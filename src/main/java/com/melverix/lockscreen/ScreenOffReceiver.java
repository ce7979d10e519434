/*
 * On a screen-off broadcast, starts LockScreenActivity only when the show_lock preference is true,
 * which defaults to false. Any other action delivered here is ignored.
 */
package com.melverix.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melverix.util.PreferenceUtils;

/**
 * Registered by the application for ACTION_SCREEN_OFF: brings up the lock screen when the
 * settings' lock-screen row ("show_lock") is on.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
				&& PreferenceUtils.getBoolean(context, "show_lock", false)) {
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
			context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
