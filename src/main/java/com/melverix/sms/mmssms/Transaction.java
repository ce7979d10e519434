package com.melverix.sms.mmssms;

import android.content.Context;

/** Sends messages. (Skeleton: the messages part finishes it.) */
public class Transaction {
    private final Context context;
    private final Settings settings;

    public Transaction(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    public void sendNewMessage(Message message, long threadId) {
    }
}
