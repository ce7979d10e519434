// Stands in for the system media store provider (authority "media"): external images and video, SQLite-backed.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {

    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final int VIDEO = 3;
    private static final int VIDEO_ID = 4;

    /**
     * Only external images and video match here. Android's media store also serves audio, files
     * and the internal volume, whose URIs throw IllegalArgumentException in this stub.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE_ID);
        MATCHER.addURI("media", "external/video/media", VIDEO);
        MATCHER.addURI("media", "external/video/media/#", VIDEO_ID);
    }

    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " title TEXT, datetaken INTEGER, date_added INTEGER, date_modified INTEGER, mime_type TEXT,"
            + " orientation INTEGER DEFAULT 0, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER,"
            + " duration INTEGER, latitude DOUBLE, longitude DOUBLE, description TEXT)";

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE images " + COLUMNS);
                db.execSQL("CREATE TABLE video " + COLUMNS);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(int match) {
        switch (match) {
            case IMAGES:
            case IMAGE_ID:
                return "images";
            case VIDEO:
            case VIDEO_ID:
                return "video";
            default:
                return null;
        }
    }

    private static boolean isItem(int match) {
        return match == IMAGE_ID || match == VIDEO_ID;
    }

    /** Adds "_id = ?" for item uris to the caller's selection. */
    private static String where(int match, String selection) {
        if (!isItem(match)) {
            return selection;
        }
        return TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    /** The selection's arguments, with the item uri's id first. */
    private static String[] args(Uri uri, int match, String[] selectionArgs) {
        if (!isItem(match)) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        all[0] = String.valueOf(ContentUris.parseId(uri));
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, n);
        }
        return all;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        Cursor c = mHelper.getReadableDatabase().query(table(match), projection, where(match, selection),
                args(uri, match, selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        int match = match(uri);
        if (match == IMAGES) {
            return "vnd.android.cursor.dir/image";
        }
        if (match == VIDEO) {
            return "vnd.android.cursor.dir/video";
        }
        Cursor c = query(uri, new String[]{"mime_type"}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        if (match != IMAGES && match != VIDEO) {
            throw new UnsupportedOperationException("Invalid URI " + uri);
        }
        ContentValues v = new ContentValues(values);
        long now = System.currentTimeMillis();
        String data = v.getAsString("_data");
        if (data != null) {
            File file = new File(data);
            File dir = file.getParentFile();
            if (!v.containsKey("_display_name")) {
                v.put("_display_name", file.getName());
            }
            if (dir != null) {
                v.put("bucket_id", String.valueOf(dir.toString().toLowerCase().hashCode()));
                v.put("bucket_display_name", dir.getName());
            }
            v.put("_size", file.length());
        }
        if (!v.containsKey("datetaken")) {
            v.put("datetaken", now);
        }
        v.put("date_added", now / 1000);
        v.put("date_modified", now / 1000);
        long id = mHelper.getWritableDatabase().insert(table(match), null, v);
        if (id < 0) {
            return null;
        }
        Uri newUri = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(newUri, null);
        return newUri;
    }

    /** Deletes the rows and, as the system's media store does, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        String where = where(match, selection);
        String[] args = args(uri, match, selectionArgs);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor c = db.query(table(match), new String[]{"_data"}, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                if (c.getString(0) != null) {
                    new File(c.getString(0)).delete();
                }
            }
        } finally {
            c.close();
        }
        int count = db.delete(table(match), where, args);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = mHelper.getWritableDatabase().update(table(match), values, where(match, selection),
                args(uri, match, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // This stub checks no permission and opens any row whose _data is set, unlike Android's
        // media store, which enforces its storage permissions on openFile.
        Cursor c = query(uri, new String[]{"_data"}, null, null, null);
        String path;
        try {
            path = c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
        if (path == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
