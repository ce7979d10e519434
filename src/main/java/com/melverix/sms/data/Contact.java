package com.melverix.sms.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A phone number with the contact it belongs to. (Skeleton: the messages part finishes it.) */
public class Contact {
    private final String mNumber;

    public interface UpdateListener {
        void onUpdate(Contact updated);
    }

    private Contact(String number) {
        mNumber = number;
    }

    public static void init(Context context) {
    }

    public static Contact get(String number, boolean canBlock) {
        return new Contact(number);
    }

    public static void removeListener(UpdateListener l) {
    }

    public String getNumber() {
        return mNumber;
    }

    public String getName() {
        return mNumber;
    }

    public Drawable getAvatar(Context context, Drawable defaultValue) {
        return defaultValue;
    }
}
