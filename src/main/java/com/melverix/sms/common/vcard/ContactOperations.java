/*
 * Builds one batch of content-provider inserts and applies it to the contacts provider. The first
 * operation inserts a raw contact; data rows for the vCard's formatted name, each telephone and
 * each e-mail follow. Every data row finds its raw contact through a back reference to operation
 * 0, so that insert must stay first. Provider errors reach the caller through insertContact's
 * throws clause.
 */
package com.melverix.sms.common.vcard;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import ezvcard.VCard;
import ezvcard.property.Telephone;

import java.util.ArrayList;

/**
 * Adds a vCard to the phone's contacts: its name, phone numbers and e-mail addresses.
 */
public class ContactOperations {
    private final Context mContext;

    public ContactOperations(Context context) {
        mContext = context;
    }

    public void insertContact(VCard vCard) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name make this a device-local contact, not tied to any sync
        // account.
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build());
        if (vCard.getFormattedName() != null) {
            // The back reference fills RAW_CONTACT_ID with the id from the URI that operation 0
            // returns.
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, vCard.getFormattedName().getValue())
                    .build());
        }
        for (Telephone telephone : vCard.getTelephoneNumbers()) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, telephone.getText())
                    .withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                    .build());
        }
        for (ezvcard.property.Email email : vCard.getEmails()) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                    .withValue(Email.ADDRESS, email.getValue())
                    .build());
        }
        // A vCard with a name, two numbers and one e-mail gives five operations: the raw contact,
        // the name, two phones and the e-mail.
        mContext.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
