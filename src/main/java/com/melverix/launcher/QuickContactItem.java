/*
 * Mutable holder for one quick-contact slot, filled field by field through setters and holding no
 * logic of its own.
 */
package com.melverix.launcher;

import android.graphics.drawable.Drawable;

/**
 * One quick-contact slot: the contact's name, number, photo and ids.
 */
public class QuickContactItem {
    private String name;
    private String number;
    private Drawable photo;
    /**
     * photoId and contactId stay 0 until their setters are called.
     */
    private long photoId;
    private long contactId;

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhoto(Drawable photo) {
        this.photo = photo;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }
}
