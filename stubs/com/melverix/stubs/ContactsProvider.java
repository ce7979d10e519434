// Stands in for Android's contacts provider (authority com.android.contacts), which Robolectric lacks.
package com.melverix.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A small SQLite contacts store: raw contacts, their data rows (name, phone, photo) and one
 * aggregate contact per raw contact. Serves contacts, contacts/#, contacts/#/photo, raw_contacts,
 * data, data/phones, data/phones/filter/*, phone_lookup/* and applyBatch.
 */
public class ContactsProvider extends ContentProvider {
    public static final String AUTHORITY = ContactsContract.AUTHORITY;

    private static final int CONTACTS = 1, CONTACTS_ID = 2, CONTACTS_PHOTO = 3, RAW_CONTACTS = 4,
            RAW_CONTACTS_ID = 5, DATA = 6, DATA_ID = 7, PHONES = 8, PHONES_ID = 9, PHONES_FILTER = 10,
            PHONE_LOOKUP = 11;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(AUTHORITY, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(AUTHORITY, "contacts/#/photo", CONTACTS_PHOTO);
        MATCHER.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(AUTHORITY, "raw_contacts/#", RAW_CONTACTS_ID);
        MATCHER.addURI(AUTHORITY, "data", DATA);
        MATCHER.addURI(AUTHORITY, "data/#", DATA_ID);
        MATCHER.addURI(AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(AUTHORITY, "data/phones/#", PHONES_ID);
        MATCHER.addURI(AUTHORITY, "data/phones/filter", PHONES_FILTER);
        MATCHER.addURI(AUTHORITY, "data/phones/filter/*", PHONES_FILTER);
        MATCHER.addURI(AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
    }

    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String PHOTO = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE;

    private static final HashMap<String, String> LOOKUP_COLUMNS = new HashMap<>();

    static {
        LOOKUP_COLUMNS.put("_id", "contact_id AS _id");
        LOOKUP_COLUMNS.put("contact_id", "contact_id");
        LOOKUP_COLUMNS.put("display_name", "display_name");
        LOOKUP_COLUMNS.put("photo_id", "photo_id");
        LOOKUP_COLUMNS.put("number", "data1 AS number");
        LOOKUP_COLUMNS.put("type", "data2 AS type");
        LOOKUP_COLUMNS.put("label", "data3 AS label");
        LOOKUP_COLUMNS.put("normalized_number", "data4 AS normalized_number");
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " sort_key TEXT, phonebook_label TEXT, photo_id INTEGER, has_phone_number INTEGER DEFAULT 0,"
                        + " starred INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_name TEXT, account_type TEXT, deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0)");
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER NOT NULL, mimetype TEXT, is_primary INTEGER DEFAULT 0,"
                        + " is_super_primary INTEGER DEFAULT 0");
                for (int i = 1; i <= 14; i++) {
                    data.append(", data").append(i).append(" TEXT");
                }
                db.execSQL(data.append(", data15 BLOB)").toString());
                db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id,"
                        + " contacts.display_name AS display_name, contacts.sort_key AS sort_key,"
                        + " contacts.phonebook_label AS phonebook_label, contacts.photo_id AS photo_id"
                        + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                        + " JOIN contacts ON raw_contacts.contact_id = contacts._id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        sortOrder = localized(sortOrder);
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                qb.setTables("contacts");
                break;
            case CONTACTS_ID:
                qb.setTables("contacts");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case CONTACTS_PHOTO:
                qb.setTables("data");
                qb.appendWhere("_id = (SELECT photo_id FROM contacts WHERE _id = "
                        + Long.parseLong(uri.getPathSegments().get(1)) + ")");
                break;
            case RAW_CONTACTS:
                qb.setTables("raw_contacts");
                break;
            case RAW_CONTACTS_ID:
                qb.setTables("raw_contacts");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case DATA:
                qb.setTables("view_data");
                break;
            case DATA_ID:
                qb.setTables("view_data");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case PHONES:
                qb.setTables("view_data");
                qb.appendWhere("mimetype = '" + PHONE + "'");
                break;
            case PHONES_ID:
                qb.setTables("view_data");
                qb.appendWhere("mimetype = '" + PHONE + "' AND _id = " + ContentUris.parseId(uri));
                break;
            case PHONES_FILTER: {
                String filter = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : "";
                qb.setTables("view_data");
                qb.appendWhere("_id IN (" + matchPhones(db, filter, false) + ")");
                break;
            }
            case PHONE_LOOKUP:
                qb.setTables("view_data");
                qb.setProjectionMap(LOOKUP_COLUMNS);
                qb.appendWhere("_id IN (" + matchPhones(db, uri.getLastPathSegment(), true) + ")");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return c;
    }

    /** The ids of the phone rows a filter matches, joined by commas: by name or by number. */
    private String matchPhones(SQLiteDatabase db, String filter, boolean lookup) {
        List<String> ids = new ArrayList<>();
        String text = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        String digits = PhoneNumberUtils.normalizeNumber(text).replace("+", "");
        Cursor c = db.rawQuery("SELECT _id, data1, display_name FROM view_data WHERE mimetype = ?",
                new String[]{PHONE});
        try {
            while (c.moveToNext()) {
                String number = c.getString(1) == null ? "" : c.getString(1);
                boolean match = !text.isEmpty() && PhoneNumberUtils.compare(getContext(), number, text);
                if (!lookup && !text.isEmpty()) {
                    String name = c.getString(2) == null ? "" : c.getString(2).toLowerCase(Locale.ROOT);
                    match = match || name.startsWith(text) || name.contains(" " + text)
                            || (!digits.isEmpty() && PhoneNumberUtils.normalizeNumber(number).replace("+", "")
                            .startsWith(digits));
                }
                if (match) {
                    ids.add(c.getString(0));
                }
            }
        } finally {
            c.close();
        }
        return TextUtils.join(",", ids);
    }

    /** LOCALIZED is a collation of Android's own SQLite build; a plain one sorts the same here. */
    private static String localized(String sortOrder) {
        return sortOrder == null ? null : sortOrder.replace("COLLATE LOCALIZED", "COLLATE NOCASE");
    }

    @Override
    public String getType(Uri uri) {
        // Only the contacts, raw contacts and phone list URIs get a type here. Data rows, a single
        // phone, the photo and phone_lookup give null, where Android's provider returns a type for
        // each of them.
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACTS_ID:
                return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS:
                return ContactsContract.RawContacts.CONTENT_TYPE;
            case RAW_CONTACTS_ID:
                return ContactsContract.RawContacts.CONTENT_ITEM_TYPE;
            case PHONES:
            case PHONES_FILTER:
                return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Uri result;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                // Each raw contact gets an aggregate contact of its own.
                ContentValues contact = new ContentValues();
                contact.putNull("display_name");
                // Every raw contact gets a contact row of its own, so no two raw contacts ever
                // share a contact here, whereas Android's provider may join raw contacts with
                // matching names into one aggregate contact.
                long contactId = db.insert("contacts", null, contact);
                ContentValues raw = new ContentValues(values);
                raw.put("contact_id", contactId);
                result = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI,
                        db.insert("raw_contacts", null, raw));
                break;
            }
            case DATA:
                result = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI,
                        db.insert("data", null, values));
                aggregate(db);
                break;
            default:
                throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        notifyChange();
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int count;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                count = db.update("contacts", values, selection, selectionArgs);
                break;
            case RAW_CONTACTS:
                count = db.update("raw_contacts", values, selection, selectionArgs);
                break;
            case DATA:
            case DATA_ID:
                count = db.update("data", values, "_id IN (SELECT _id FROM view_data WHERE "
                        + where(uri, selection) + ")", selectionArgs);
                aggregate(db);
                break;
            // raw_contacts/# and contacts/# land here and throw, though Android's provider updates
            // rows by those URIs.
            default:
                throw new UnsupportedOperationException("Cannot update " + uri);
        }
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int count;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
            case CONTACTS_ID: {
                String contacts = "SELECT _id FROM contacts WHERE " + where(uri, selection);
                db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts"
                        + " WHERE contact_id IN (" + contacts + "))", args(selectionArgs));
                db.execSQL("DELETE FROM raw_contacts WHERE contact_id IN (" + contacts + ")", args(selectionArgs));
                count = db.delete("contacts", where(uri, selection), selectionArgs);
                break;
            }
            case RAW_CONTACTS:
            case RAW_CONTACTS_ID: {
                String raws = "SELECT _id FROM raw_contacts WHERE " + where(uri, selection);
                db.execSQL("DELETE FROM data WHERE raw_contact_id IN (" + raws + ")", args(selectionArgs));
                // Rows are removed at once. Android's provider does this only for a sync adapter
                // or a raw contact with no account, and otherwise just sets deleted to 1 and keeps
                // the rows.
                count = db.delete("raw_contacts", where(uri, selection), selectionArgs);
                // A contact whose last raw contact is gone goes with it.
                db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
                break;
            }
            case DATA:
            case DATA_ID:
                count = db.delete("data", "_id IN (SELECT _id FROM view_data WHERE "
                        + where(uri, selection) + ")", selectionArgs);
                aggregate(db);
                break;
            default:
                throw new UnsupportedOperationException("Cannot delete " + uri);
        }
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private static String where(Uri uri, String selection) {
        String where = TextUtils.isEmpty(selection) ? "1" : "(" + selection + ")";
        int match = MATCHER.match(uri);
        if (match == CONTACTS_ID || match == RAW_CONTACTS_ID || match == DATA_ID) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        return where;
    }

    private static Object[] args(String[] selectionArgs) {
        return selectionArgs == null ? new Object[0] : selectionArgs;
    }

    /** Sets each contact's name, sort keys, photo and phone flag from its raw contacts' data rows. */
    private static void aggregate(SQLiteDatabase db) {
        String rows = " FROM data JOIN raw_contacts r ON data.raw_contact_id = r._id"
                + " WHERE r.contact_id = contacts._id AND mimetype = ";
        // display_name comes only from a structured name row, so a contact without one gets null.
        // Android's provider falls back to other data, such as a phone number or an email address.
        db.execSQL("UPDATE contacts SET display_name = (SELECT data1" + rows + "? ORDER BY data._id LIMIT 1),"
                + " photo_id = (SELECT data._id" + rows + "? AND data15 IS NOT NULL ORDER BY data._id LIMIT 1),"
                + " has_phone_number = EXISTS (SELECT 1" + rows + "?)", new Object[]{NAME, PHOTO, PHONE});
        // Only names starting with a Latin letter from A to Z get a letter label and everything
        // else gets '#', whereas Android's provider picks labels by locale for other scripts too.
        // sort_key here is just the display name.
        db.execSQL("UPDATE contacts SET sort_key = display_name, phonebook_label ="
                + " CASE WHEN upper(substr(display_name, 1, 1)) BETWEEN 'A' AND 'Z'"
                + " THEN upper(substr(display_name, 1, 1)) ELSE '#' END");
    }

    private void notifyChange() {
        Context context = getContext();
        context.getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null, false);
    }
}
