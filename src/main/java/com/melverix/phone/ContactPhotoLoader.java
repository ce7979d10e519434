/*
 * loadPhoto first looks the photo id up in an in-memory map and queries the contacts Data table
 * only on a miss. Each decoded bitmap is stored under its id, and the default resource covers ids
 * with no usable photo.
 */
package com.melverix.phone;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Shows a contact photo, read by its data row id, in an ImageView. Photos once read are kept; a
 * row without a photo shows the default resource.
 */
public class ContactPhotoLoader {
    private final Context mContext;
    private final int mDefaultResourceId;
    /**
     * Only successful decodes are stored, so an id whose photo is missing or cannot be decoded is
     * queried again on every call.
     */
    private final HashMap<Long, Bitmap> mCache = new HashMap<Long, Bitmap>();

    public ContactPhotoLoader(Context context, int defaultResourceId) {
        mContext = context;
        mDefaultResourceId = defaultResourceId;
    }

    public void loadPhoto(ImageView view, long photoId) {
        Bitmap photo = null;
        // An id of 0 or less means no photo, so no query is made.
        if (photoId > 0) {
            photo = mCache.get(photoId);
            if (photo == null) {
                photo = readPhoto(photoId);
                if (photo != null) {
                    mCache.put(photoId, photo);
                }
            }
        }
        if (photo != null) {
            view.setImageBitmap(photo);
        } else {
            view.setImageResource(mDefaultResourceId);
        }
    }

    private Bitmap readPhoto(long photoId) {
        Cursor c = mContext.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO},
                ContactsContract.Data._ID + "=?", new String[] {String.valueOf(photoId)}, null);
        if (c == null) {
            return null;
        }
        try {
            // A missing row and a null blob both yield null, and decodeByteArray also returns null
            // for bytes it cannot decode.
            byte[] data = c.moveToFirst() ? c.getBlob(0) : null;
            return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        } finally {
            c.close();
        }
    }
}
