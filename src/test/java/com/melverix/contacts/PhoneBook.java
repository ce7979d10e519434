/*
 * Seeds and reads the Robolectric application's contacts and call log providers in the shape a
 * phone uses. addContact creates an empty raw contact, then a structured-name row and a phone row
 * tied to it by its id. addCall writes one call log entry. phones reads the phone rows back as
 * strings for assertions.
 */
package com.melverix.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test data as a phone holds it: contacts and calls. */
public class PhoneBook {
    public static long addContact(String name, String number) {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // The empty raw contact is inserted first, because its id, parsed from the returned Uri,
        // links both data rows below.
        long raw = ContentUris.parseId(cr.insert(RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, raw);
        v.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, name);
        cr.insert(Data.CONTENT_URI, v);
        v = new ContentValues();
        v.put(Data.RAW_CONTACT_ID, raw);
        v.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        v.put(Phone.NUMBER, number);
        cr.insert(Data.CONTENT_URI, v);
        return raw;
    }

    public static long addCall(String number, String name, int type, long minutesAgo) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.CACHED_NAME, name);
        v.put(CallLog.Calls.TYPE, type);
        // minutesAgo is a long, so the product is computed in long and cannot overflow; 5 gives a
        // date 300000 ms before now.
        v.put(CallLog.Calls.DATE, System.currentTimeMillis() - minutesAgo * 60000);
        // NEW set to 1 marks the call as not yet seen.
        v.put(CallLog.Calls.NEW, 1);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(CallLog.Calls.CONTENT_URI, v));
    }

    /** "name number" of every phone row, in the provider's name order. */
    public static List<String> phones() {
        List<String> list = new ArrayList<>();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        while (c.moveToNext()) {
            // Indexes follow the projection: 0 is the display name and 1 the number.
            list.add(c.getString(0) + " " + c.getString(1));
        }
        c.close();
        return list;
    }
}
