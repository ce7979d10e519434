/*
 * Resolves phone numbers to contacts on the calling thread and caches the result. get returns the
 * cached Contact for the exact number string, or queries the contacts provider, then stores and
 * returns a new one. init must run first: it keeps the application context that load queries with,
 * and it registers an observer that empties the cache on any contact change, so later calls look
 * again. getName and getAvatar fall back to the number and to the caller's default when no contact
 * matched.
 */
package com.melverix.sms.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.HashMap;

/**
 * A phone number with the contact it belongs to. Lookups are made at once and cached by number;
 * the cache is dropped whenever the contacts change. Without a contact, the name is the number.
 */
public class Contact {
    private static final String[] PROJECTION = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
    /**
     * Keyed by the number string as given, so "5551234" and "555-1234" are separate entries;
     * callers and the observer share it, so every access holds its lock.
     */
    private static final HashMap<String, Contact> sCache = new HashMap<>();
    private static Context sContext;

    private final String mNumber;
    private String mName;
    private long mPersonId;

    public interface UpdateListener {
        void onUpdate(Contact updated);
    }

    private Contact(String number) {
        mNumber = number;
    }

    public static void init(Context context) {
        // The application context is kept, so the static field holds no activity.
        sContext = context.getApplicationContext();
        synchronized (sCache) {
            sCache.clear();
        }
        // With a null handler, onChange arrives on the thread that delivers the notification, not
        // the main thread, which is why it takes the lock.
        sContext.getContentResolver().registerContentObserver(Contacts.CONTENT_URI, true,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        synchronized (sCache) {
                            sCache.clear();
                        }
                    }
                });
    }

    public static Contact get(String number, boolean canBlock) {
        synchronized (sCache) {
            // A cached contact is returned even when its lookup found nothing, until the next
            // contact change clears the cache.
            if (sCache.containsKey(number)) {
                return sCache.get(number);
            }
        }
        Contact contact = new Contact(number);
        // The query runs outside the lock, so a slow lookup does not block other callers; two
        // threads asking for the same new number may both query, and the later put replaces the
        // earlier one.
        contact.load();
        synchronized (sCache) {
            sCache.put(number, contact);
        }
        return contact;
    }

    /** Finds the contact whose phone number matches this one. */
    private void load() {
        // Before init, or for an empty number, nothing is queried and the contact keeps no name
        // and no id; get still caches it.
        if (sContext == null || TextUtils.isEmpty(mNumber)) {
            return;
        }
        // The filter URI returns candidate rows for the number; the loop keeps the first row whose
        // number PhoneNumberUtils.compare matches, ignoring formatting such as spaces and dashes.
        Uri uri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(mNumber));
        Cursor c = sContext.getContentResolver().query(uri, PROJECTION, null, null, null);
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                if (PhoneNumberUtils.compare(mNumber, c.getString(2))) {
                    mPersonId = c.getLong(0);
                    mName = c.getString(1);
                    return;
                }
            }
        } finally {
            c.close();
        }
    }

    public static void removeListener(UpdateListener l) {
    }

    public String getNumber() {
        return mNumber;
    }

    public String getName() {
        // A null or empty name falls back to the number, so a contact without a match shows its
        // number.
        return TextUtils.isEmpty(mName) ? mNumber : mName;
    }

    public Drawable getAvatar(Context context, Drawable defaultValue) {
        // mPersonId stays 0 when no contact matched, which skips the photo lookup.
        if (mPersonId > 0) {
            Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, mPersonId);
            try {
                // A null stream (no photo), an undecodable image or any exception all lead to the
                // caller's default drawable.
                InputStream in = Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
                if (in != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        return new BitmapDrawable(context.getResources(), bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
