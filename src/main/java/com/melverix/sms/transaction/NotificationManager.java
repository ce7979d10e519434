package com.melverix.sms.transaction;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.NotificationCompat;

import com.melverix.sms.R;
import com.melverix.sms.data.Contact;
import com.melverix.sms.ui.ConversationsActivity;

import java.util.HashSet;

/** The one notification for unread SMS: the latest sender and text, and how many are unread. */
public class NotificationManager {
    private static final int NOTIFICATION_ID = 123;
    private static final String CHANNEL_ID = "messages";

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager nm = context.getSystemService(android.app.NotificationManager.class);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_messages),
                    android.app.NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /** Shows the unread inbox messages, or removes the notification when none is left. */
    public static void update(Context context) {
        android.app.NotificationManager nm =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Cursor c = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[] {Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE},
                Telephony.Sms.READ + " = ?", new String[] {"0"}, "date DESC");
        if (c == null) {
            nm.cancel(NOTIFICATION_ID);
            return;
        }
        try {
            if (!c.moveToFirst()) {
                nm.cancel(NOTIFICATION_ID);
                return;
            }
            int count = c.getCount();
            String name = Contact.get(c.getString(1), true).getName();
            String body = c.getString(2);
            long date = c.getLong(3);
            HashSet<Long> threads = new HashSet<>();
            do {
                threads.add(c.getLong(0));
            } while (c.moveToNext());

            Intent intent = new Intent(context, ConversationsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (threads.size() == 1) {
                intent.putExtra("thread_id", threads.iterator().next());
            }
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_msg_sms)
                    .setContentTitle(count == 1 ? name
                            : context.getString(R.string.notification_new_messages, count))
                    .setContentText(count == 1 ? body : name + ": " + body)
                    .setNumber(count)
                    .setWhen(date)
                    .setContentIntent(pi)
                    .setAutoCancel(true);
            nm.notify(NOTIFICATION_ID, builder.build());
        } finally {
            c.close();
        }
    }
}
