// Stands in for Android's telephony provider (authorities sms, mms, mms-sms: messages, threads, canonical addresses).
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A small SQLite store with Android's tables and columns for SMS (sms), MMS (pdu), threads and
 * canonical_addresses. Threads follow their messages (date, snippet, message_count, read, error)
 * and a thread whose last message is deleted goes away, as on Android.
 */
public class TelephonyProvider extends ContentProvider {
    private static final Uri CONVERSATIONS = Uri.parse("content://mms-sms/conversations");
    private static final String[] SMS_BOXES = {"", "inbox", "sent", "draft", "outbox", "failed", "queued"};
    private static final String[] MMS_BOXES = {"", "inbox", "sent", "drafts", "outbox"};
    private static final int SMS = 1, SMS_ID = 2, MMS = 3, MMS_ID = 4, THREADS = 5, THREAD_ID = 6,
            CANONICAL = 7, CANONICAL_ID = 8;
    private static final int BOX_SHIFT = 16;
    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        for (int box = 0; box < SMS_BOXES.length; box++) {
            String path = box == 0 ? null : SMS_BOXES[box];
            mMatcher.addURI("sms", path, SMS | box << BOX_SHIFT);
            mMatcher.addURI("sms", box == 0 ? "#" : path + "/#", SMS_ID | box << BOX_SHIFT);
        }
        for (int box = 0; box < MMS_BOXES.length; box++) {
            String path = box == 0 ? null : MMS_BOXES[box];
            mMatcher.addURI("mms", path, MMS | box << BOX_SHIFT);
            mMatcher.addURI("mms", box == 0 ? "#" : path + "/#", MMS_ID | box << BOX_SHIFT);
        }
        mMatcher.addURI("mms-sms", "conversations", THREADS);
        mMatcher.addURI("mms-sms", "threadID", THREAD_ID);
        mMatcher.addURI("mms-sms", "canonical-addresses", CANONICAL);
        mMatcher.addURI("mms-sms", "canonical-address/#", CANONICAL_ID);
        // The database is in memory, so messages and threads last only as long as this provider
        // instance, unlike Android's telephony provider, which keeps them in a database on disk.
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                + " read INTEGER DEFAULT 1, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                + " has_attachment INTEGER DEFAULT 0, archived INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
        mDb.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                + " creator TEXT, seen INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                + " msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, m_type INTEGER, sub TEXT,"
                + " ct_t TEXT, locked INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = mMatcher.match(uri);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (match & 0xffff) {
            case THREAD_ID:
                MatrixCursor ids = new MatrixCursor(new String[] {"_id"});
                ids.addRow(new Object[] {getOrCreateThreadId(uri.getQueryParameters("recipient"))});
                return ids;
            // This stub always returns conversations as rows of the threads table and ignores
            // query parameters. Android gives that shape only with simple=true; otherwise it
            // returns one row per thread built from its latest message.
            case THREADS:
                qb.setTables("threads");
                break;
            case CANONICAL_ID:
                qb.appendWhere("_id=" + ContentUris.parseId(uri));
            case CANONICAL:
                qb.setTables("canonical_addresses");
                break;
            default:
                if (!where(qb, match, uri)) {
                    return null;
                }
        }
        Cursor c = qb.query(mDb, projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), Uri.parse("content://" + uri.getAuthority()));
        return c;
    }

    /** Sets the table and the box/id restriction of an sms or mms URI; false for any other URI. */
    private boolean where(SQLiteQueryBuilder qb, int match, Uri uri) {
        int kind = match & 0xffff, box = match >> BOX_SHIFT;
        if (match == UriMatcher.NO_MATCH || kind > MMS_ID) {
            return false;
        }
        boolean sms = kind == SMS || kind == SMS_ID;
        qb.setTables(sms ? "sms" : "pdu");
        if (box > 0) {
            qb.appendWhere((sms ? "type=" : "msg_box=") + box);
        }
        if (kind == SMS_ID || kind == MMS_ID) {
            qb.appendWhere((box > 0 ? " AND " : "") + "_id=" + ContentUris.parseId(uri));
        }
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        int match = mMatcher.match(uri);
        int kind = match & 0xffff, box = match >> BOX_SHIFT;
        if (kind != SMS && kind != MMS) {
            return null;
        }
        ContentValues values = new ContentValues(initial);
        boolean sms = kind == SMS;
        if (box > 0) {
            values.put(sms ? "type" : "msg_box", box);
        }
        if (!values.containsKey("date")) {
            values.put("date", sms ? System.currentTimeMillis() : System.currentTimeMillis() / 1000);
        }
        if (sms && values.getAsInteger("type") != null && values.getAsInteger("type") != 1) {
            // Like Android: every message that is not in the inbox is read
            values.put("read", 1);
        }
        Long threadId = values.getAsLong("thread_id");
        if ((threadId == null || threadId <= 0) && sms && values.getAsString("address") != null) {
            List<String> recipient = new ArrayList<>();
            recipient.add(values.getAsString("address"));
            threadId = getOrCreateThreadId(recipient);
            values.put("thread_id", threadId);
        }
        long id = mDb.insert(sms ? "sms" : "pdu", null, values);
        if (id < 0) {
            return null;
        }
        if (threadId != null) {
            updateThread(threadId);
        }
        Uri result = ContentUris.withAppendedId(Uri.parse("content://" + uri.getAuthority()), id);
        notifyChange(uri);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return change(uri, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return change(uri, null, selection, selectionArgs);
    }

    /** Updates (values given) or deletes (values null) the messages the URI and selection name. */
    private int change(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        if (!where(qb, mMatcher.match(uri), uri)) {
            return 0;
        }
        String table = qb.getTables();
        Set<Long> threads = new HashSet<>();
        List<String> ids = new ArrayList<>();
        Cursor c = qb.query(mDb, new String[] {"_id", "thread_id"}, selection, selectionArgs, null, null, null);
        while (c.moveToNext()) {
            ids.add(c.getString(0));
            threads.add(c.getLong(1));
        }
        c.close();
        if (ids.isEmpty()) {
            return 0;
        }
        String idWhere = "_id IN (" + TextUtils.join(",", ids) + ")";
        if (values != null) {
            mDb.update(table, values, idWhere, null);
            if (values.containsKey("thread_id")) {
                threads.add(values.getAsLong("thread_id"));
            }
        } else {
            mDb.delete(table, idWhere, null);
        }
        for (long threadId : threads) {
            updateThread(threadId);
        }
        notifyChange(uri);
        return ids.size();
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(CONVERSATIONS, null);
    }

    /** Keeps a thread's summary columns in step with its messages; drops a thread left empty. */
    private void updateThread(long threadId) {
        String[] args = {String.valueOf(threadId)};
        long count = DatabaseUtils.longForQuery(mDb, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id=?1)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id=?1)", args);
        if (count == 0) {
            mDb.delete("threads", "_id=?", args);
            return;
        }
        ContentValues values = new ContentValues();
        Cursor last = mDb.rawQuery("SELECT date, snippet FROM (SELECT date, body AS snippet FROM sms WHERE thread_id=?1"
                + " UNION ALL SELECT date * 1000, sub FROM pdu WHERE thread_id=?1) ORDER BY date DESC LIMIT 1", args);
        if (last.moveToFirst()) {
            values.put("date", last.getLong(0));
            values.put("snippet", last.getString(1));
        }
        last.close();
        values.put("message_count", count);
        values.put("read", DatabaseUtils.longForQuery(mDb, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id=?1 AND read=0)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id=?1 AND read=0)", args) == 0 ? 1 : 0);
        values.put("error", DatabaseUtils.longForQuery(mDb,
                "SELECT COUNT(*) FROM sms WHERE thread_id=?1 AND type=5", args) == 0 ? 0 : 1);
        mDb.update("threads", values, "_id=?", args);
    }

    /** The thread of exactly these recipients, created (with their canonical addresses) if absent. */
    private long getOrCreateThreadId(List<String> recipients) {
        List<Long> ids = new ArrayList<>();
        for (String recipient : recipients) {
            long id = -1;
            Cursor c = mDb.query("canonical_addresses", new String[] {"_id", "address"}, null, null, null, null, null);
            while (id < 0 && c.moveToNext()) {
                if (recipient.equals(c.getString(1)) || PhoneNumberUtils.compare(recipient, c.getString(1))) {
                    id = c.getLong(0);
                }
            }
            c.close();
            if (id < 0) {
                ContentValues values = new ContentValues();
                values.put("address", recipient);
                id = mDb.insert("canonical_addresses", null, values);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        java.util.Collections.sort(ids);
        String recipientIds = TextUtils.join(" ", ids);
        Cursor c = mDb.query("threads", new String[] {"_id"}, "recipient_ids=?", new String[] {recipientIds},
                null, null, null);
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipientIds);
        values.put("date", System.currentTimeMillis());
        return mDb.insert("threads", null, values);
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, whereas Android's SMS and MMS providers return MIME types such
        // as vnd.android.cursor.dir/sms.
        return null;
    }
}
