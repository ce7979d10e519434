/*
 * Fills name, number and avatar from the passed contact. Save checks the trimmed fields and writes
 * through the contacts provider. Picking an avatar goes through ACTION_GET_CONTENT, and the result
 * is scaled down and encoded as PNG into mAvatarBytes, which save later attaches. Saving looks up
 * the contact's first raw contact and updates its data rows in place, or inserts a new raw contact
 * with name, phone and optional photo in one batch. The screen closes after every save attempt,
 * even a failed one.
 */
package com.melverix.contacts;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Adds a contact, or edits the one passed in "bundle_key_contact": name, number and an avatar
 * picked from the images. An existing contact (id above 0, or "isEditor") is updated, any other
 * is inserted.
 */
public class ContactsEditActivity extends Activity {
    private static final String TAG = "ContactsEditActivity";
    private static final int REQUEST_PICK_AVATAR = 1;
    /**
     * Longest side in pixels allowed for a stored avatar.
     */
    private static final int AVATAR_SIZE = 256;

    @BindView(R.id.imgBtn_back) ImageButton mBackImgBtn;
    @BindView(R.id.ll_save) LinearLayout mSaveLl;
    @BindView(R.id.edtTxt_contact_name) EditText mNameEdtTxt;
    @BindView(R.id.edtTxt_contact_number) EditText mNumberEdtTxt;
    @BindView(R.id.iv_contacts_avatar) CircleImageView mAvatarIv;

    private Contact mContact;
    private boolean mIsEditor;
    /**
     * Stays null until an image is picked; then an update leaves the photo as it is and an insert
     * adds no photo row.
     */
    private byte[] mAvatarBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_edit);
        ButterKnife.bind(this);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_contacts_edit), "common_bg_color");

        // A missing contact leaves the fields empty for a new entry.
        mContact = getIntent().getParcelableExtra("bundle_key_contact");
        mIsEditor = getIntent().getBooleanExtra("isEditor", false);
        if (mContact != null) {
            mNameEdtTxt.setText(mContact.getName());
            mNumberEdtTxt.setText(mContact.getNumber());
            Glide.with(this).from(Contact.class).dontAnimate().placeholder(R.drawable.ic_avatar_default)
                    .load(mContact).into(mAvatarIv);
        }
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.iv_contacts_avatar)
    void doSetAvatar() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled picks and results without a uri are ignored.
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // A stream that doesn't decode leaves the previous avatar in place.
            if (bitmap == null) {
                return;
            }
            if (bitmap.getWidth() > AVATAR_SIZE || bitmap.getHeight() > AVATAR_SIZE) {
                // Scales by the longer side; e.g. 1024x768 gives 0.25 and 256x192, while 5000x10
                // gives 256x0, which Math.max turns into 1.
                float scale = (float) AVATAR_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            mAvatarBytes = out.toByteArray();
            mAvatarIv.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any failure only logs, and mAvatarBytes keeps its previous value.
            Log.e(TAG, "cannot read the picked image", e);
        }
    }

    @OnClick(R.id.ll_save)
    void doSave() {
        String name = mNameEdtTxt.getText().toString().trim();
        String number = mNumberEdtTxt.getText().toString().trim();
        // Name is checked before number; only the first missing field is reported, and the screen
        // stays open.
        if (TextUtils.isEmpty(name)) {
            CommonUtils.showCustomToast(this, getString(R.string.contact_name_empty));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            CommonUtils.showCustomToast(this, getString(R.string.contact_number_empty));
            return;
        }
        try {
            long rawId = -1;
            // Only a known contact is looked up; with "isEditor" but id -1 nothing is found, so a
            // new contact is inserted.
            if (mContact != null && (mIsEditor || mContact.getId() > 0)) {
                rawId = findRawContact(mContact.getId());
            }
            if (rawId > 0) {
                updateContact(rawId, name, number);
            } else {
                insertContact(name, number);
            }
        } catch (Exception e) {
            // A failed write is only logged, and the screen still closes below.
            Log.e(TAG, "cannot save the contact", e);
        }
        finish();
    }

    private long findRawContact(int contactId) {
        Cursor c = getContentResolver().query(RawContacts.CONTENT_URI, new String[] {RawContacts._ID},
                RawContacts.CONTACT_ID + "=?", new String[] {String.valueOf(contactId)}, null);
        if (c == null) {
            return -1;
        }
        try {
            // Only the first raw contact is used; -1 means none, which makes doSave insert.
            return c.moveToFirst() ? c.getLong(0) : -1;
        } finally {
            c.close();
        }
    }

    private void insertContact(String name, String number) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Null account type and name make a local raw contact that no sync account owns.
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                .withValue(Phone.NUMBER, number)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                .build());
        if (mAvatarBytes != null) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
                    .withValue(Photo.PHOTO, mAvatarBytes)
                    .build());
        }
        // The operations are applied together, and any exception goes up to doSave.
        getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /** Replaces the name, the edited number and, when one was picked, the photo of the raw contact. */
    private void updateContact(long rawId, String name, String number) {
        ContentValues values = new ContentValues();
        values.put(StructuredName.DISPLAY_NAME, name);
        // No old value, so every name row of this raw contact is replaced.
        putData(rawId, StructuredName.CONTENT_ITEM_TYPE, values, null);

        values = new ContentValues();
        values.put(Phone.NUMBER, number);
        // The old number from the passed contact picks which phone row to change; if no row holds
        // it, a new phone row is added instead.
        putData(rawId, Phone.CONTENT_ITEM_TYPE, values, mContact.getNumber());

        if (mAvatarBytes != null) {
            values = new ContentValues();
            values.put(Photo.PHOTO, mAvatarBytes);
            putData(rawId, Photo.CONTENT_ITEM_TYPE, values, null);
        }
    }

    /** Updates the raw contact's data row of this kind (the one holding oldValue, if given), or adds one. */
    private void putData(long rawId, String mimeType, ContentValues values, String oldValue) {
        ContentResolver resolver = getContentResolver();
        String selection = Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?";
        String[] args = new String[] {String.valueOf(rawId), mimeType};
        // An empty old value falls back to matching every row of this kind.
        if (!TextUtils.isEmpty(oldValue)) {
            selection += " AND " + Data.DATA1 + "=?";
            args = new String[] {String.valueOf(rawId), mimeType, oldValue};
        }
        // When nothing matched, the same values are inserted as a new row, with the raw contact id
        // and mime type added, and phone rows marked as mobile.
        if (resolver.update(Data.CONTENT_URI, values, selection, args) == 0) {
            values.put(Data.RAW_CONTACT_ID, rawId);
            values.put(Data.MIMETYPE, mimeType);
            if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                values.put(Phone.TYPE, Phone.TYPE_MOBILE);
            }
            resolver.insert(Data.CONTENT_URI, values);
        }
    }
}
