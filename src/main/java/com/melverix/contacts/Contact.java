/*
 * Carries one contact's id, name, number, photo id and sort key between screens as a Parcelable.
 * Equality and hashing use only name and number, so entries with different ids can be equal. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.melverix.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One phone entry of a contact, handed between the contact screens and used as the Glide avatar
 * model. The id is the contact's _ID, -1 when no contact is known.
 */
public class Contact implements Parcelable {
    private int id = -1;
    private String name;
    private String number;
    private long photoId;
    private String sortKey;

    public Contact() {
    }

    /**
     * The read order must match writeToParcel exactly, or the fields come back shifted.
     */
    protected Contact(Parcel in) {
        id = in.readInt();
        name = in.readString();
        number = in.readString();
        photoId = in.readLong();
        sortKey = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /** Equal name and number make equal contacts, as the avatar loader's model cache expects. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        // TextUtils.equals counts two nulls as equal, so two empty contacts are equal.
        return TextUtils.equals(name, other.name) && TextUtils.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null as 0; e.g. a contact with null name and number
        // hashes to 0.
        return 31 * (name == null ? 0 : name.hashCode()) + (number == null ? 0 : number.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeLong(photoId);
        dest.writeString(sortKey);
    }

    /**
     * Parcelable needs this creator for getParcelableExtra to rebuild a Contact from an intent.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
