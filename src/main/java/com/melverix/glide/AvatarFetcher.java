/*
 * Supplies Glide with a contact's photo stream. loadData looks the contact's phone number up in
 * the contacts provider, opens the photo of the matching contact and keeps the stream so cleanup
 * can close it after Glide is done. getId builds Glide's key from the contact's name and number,
 * so contacts with equal name and number share cached images.
 */
package com.melverix.glide;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.melverix.contacts.Contact;
import com.melverix.launcher.LauncherApplication;

import java.io.IOException;
import java.io.InputStream;

public class AvatarFetcher implements DataFetcher<InputStream> {
    private Contact mContact;
    private InputStream mInputStream;
    private volatile boolean mIsCanceled;

    public AvatarFetcher(Contact contact) {
        mContact = contact;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        // A null, empty or whitespace-only number skips the lookup, and the method returns
        // whatever mInputStream holds, which is null for a fresh fetcher.
        if (mContact.getNumber() != null && !"".equals(mContact.getNumber().trim())) {
            Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, mContact.getNumber());
            ContentResolver contentResolver = LauncherApplication.getApplication().getContentResolver();
            // Only the contact_id column is requested, and when several contacts match the number
            // the first row is used.
            Cursor c = contentResolver.query(uri, new String[]{"contact_id"}, null, null, null);
            if (c != null) {
                if (c.getCount()>0) {
                    c.moveToFirst();
                    long contactId = c.getLong(0);
                    // Writes the looked-up id back onto the Contact this fetcher was built with.
                    mContact.setId((int) contactId);
                    uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                    // The contacts API returns null when the contact has no photo, and that null
                    // is what loadData returns.
                    mInputStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri);
                }
                c.close();
            }
        }
        return mInputStream;
    }

    @Override
    public void cleanup() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException ex) {
            } finally {
                // Cleared in finally so the reference is dropped whether or not close succeeds.
                mInputStream = null;
            }
        }
    }

    @Override
    public String getId() {
        String id = "";

        // Key examples: name Desk and number 123 give Desk123, number only gives 123, name only
        // gives Desk; with both null the initial value is returned.
        if (mContact.getNumber() != null && mContact.getName() != null) {
            id = mContact.getName() + mContact.getNumber();
        } else if (mContact.getNumber() != null && mContact.getName() == null) {
            id = mContact.getNumber();
        } else if (mContact.getNumber() == null && mContact.getName() != null) {
            id = mContact.getName();
        }

        return id;
    }

    @Override
    public void cancel() {
        mIsCanceled = true;
    }

}
