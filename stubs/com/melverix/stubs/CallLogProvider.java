// Stands in for Android's call-log provider (authority call_log), which Robolectric lacks.
package com.melverix.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;

/**
 * A SQLite table of calls with the CallLog.Calls columns: content://call_log/calls and calls/#,
 * newest first unless asked otherwise.
 */
public class CallLogProvider extends ContentProvider {
    public static final String AUTHORITY = CallLog.AUTHORITY;

    private static final int CALLS = 1, CALLS_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "calls", CALLS);
        MATCHER.addURI(AUTHORITY, "calls/#", CALLS_ID);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // A null name makes an in-memory database, so rows last only while this provider lives,
        // whereas the platform's call log is kept on disk.
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only these columns exist, so a query naming another CallLog.Calls column the
                // platform table has, such as features or voicemail_uri, fails here.
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " presentation INTEGER DEFAULT 1, date INTEGER, duration INTEGER DEFAULT 0,"
                        + " type INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT,"
                        + " new INTEGER DEFAULT 1, is_read INTEGER DEFAULT 0)");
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
        // No READ_CALL_LOG or WRITE_CALL_LOG permission is checked here or on writes, unlike the
        // platform provider.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("calls");
        if (match(uri) == CALLS_ID) {
            qb.appendWhere("_id = " + ContentUris.parseId(uri));
        }
        Cursor c = qb.query(mHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null,
                TextUtils.isEmpty(sortOrder) ? CallLog.Calls.DEFAULT_SORT_ORDER : sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CallLog.Calls.CONTENT_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return match(uri) == CALLS ? CallLog.Calls.CONTENT_TYPE : CallLog.Calls.CONTENT_ITEM_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (match(uri) != CALLS) {
            throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(CallLog.Calls.DATE)) {
            row.put(CallLog.Calls.DATE, System.currentTimeMillis());
        }
        long id = mHelper.getWritableDatabase().insert("calls", null, row);
        notifyChange();
        return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update("calls", values, where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete("calls", where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    private static String where(Uri uri, String selection) {
        String where = TextUtils.isEmpty(selection) ? "1" : "(" + selection + ")";
        return match(uri) == CALLS_ID ? where + " AND _id = " + ContentUris.parseId(uri) : where;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null, false);
    }
}
