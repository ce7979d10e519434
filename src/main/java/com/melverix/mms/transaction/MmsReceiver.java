/*
 * A broadcast receiver whose onReceive takes no action, so each broadcast it receives is dropped.
 */
package com.melverix.mms.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
