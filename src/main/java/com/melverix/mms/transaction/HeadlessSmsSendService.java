/*
 * Started service for the respond-via-message action, such as a reply sent when a call is
 * declined. It reads the recipients from the smsto: URI and the text from EXTRA_TEXT, and sends
 * one message to all recipients through Transaction. The service then stops itself whatever the
 * intent held.
 */
package com.melverix.mms.transaction;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melverix.sms.mmssms.Message;
import com.melverix.sms.mmssms.Transaction;
import com.melverix.sms.mmssms.Utils;
import com.melverix.sms.transaction.SmsHelper;

public class HeadlessSmsSendService extends Service {
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * "Respond via message" (e.g. when a call is rejected): sends EXTRA_TEXT to the numbers of the
	 * smsto: URI.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && TelephonyManager.ACTION_RESPOND_VIA_MESSAGE.equals(intent.getAction())) {
			Uri uri = intent.getData();
			String text = intent.getStringExtra(Intent.EXTRA_TEXT);
			if (uri != null && !TextUtils.isEmpty(text)) {
				String recipients = uri.getSchemeSpecificPart();
				int query = recipients.indexOf('?');
				// Any query part is dropped before splitting on ';' or ','; for example
				// "123;456?body=x" gives ["123","456"].
				String[] dests = (query < 0 ? recipients : recipients.substring(0, query)).split("[;,]");
				Message message = new Message(text, dests);
				message.setType(0);
				// The thread id comes from the first recipient only; split always returns at least
				// one element, so dests[0] exists.
				new Transaction(this, SmsHelper.getSendSettings(this))
						.sendNewMessage(message, Utils.getOrCreateThreadId(this, dests[0]));
			}
		}
		// Always runs, even for ignored intents. START_NOT_STICKY means the service is not
		// restarted with a null intent after being killed.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

}
