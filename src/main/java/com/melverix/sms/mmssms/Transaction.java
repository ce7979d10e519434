package com.melverix.sms.mmssms;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.ArrayList;

/** Sends messages through Android's SmsManager and stores each one as sent in its thread. */
public class Transaction {
    private final Context context;
    private final Settings settings;

    public Transaction(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Sends the text to every address. The given thread is used for a single recipient; with
     * several, each message goes to the thread of its own recipient.
     */
    public void sendNewMessage(Message message, long threadId) {
        String[] addresses = message.getAddresses();
        SmsManager smsManager = SmsManager.getDefault();
        for (String address : addresses) {
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            if (SmsMessage.calculateLength(message.getText(), false)[0] > 1) {
                ArrayList<String> parts = smsManager.divideMessage(message.getText());
                smsManager.sendMultipartTextMessage(address, null, parts, null, null);
            } else {
                smsManager.sendTextMessage(address, null, message.getText(), null, null);
            }
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, address);
            values.put(Telephony.Sms.BODY, message.getText());
            values.put(Telephony.Sms.DATE, System.currentTimeMillis());
            values.put(Telephony.Sms.READ, 1);
            values.put(Telephony.Sms.SEEN, 1);
            values.put(Telephony.Sms.THREAD_ID, threadId > 0 && addresses.length == 1
                    ? threadId : Utils.getOrCreateThreadId(context, address));
            context.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
        }
    }
}
