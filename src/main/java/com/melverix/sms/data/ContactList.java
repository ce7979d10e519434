/*
 * A list of Contact objects built from a ';'-separated number string, each one resolved through
 * Contact.get and its cache.
 */
package com.melverix.sms.data;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The contacts of several numbers.
 */
public class ContactList extends ArrayList<Contact> {

    /**
     * One contact for each ';'-separated number. A URI query part ("555?body=hi") is cut off
     * first.
     */
    public static ContactList getByNumbers(String semiSepNumbers, boolean canBlock, boolean replaceNumber) {
        ContactList list = new ContactList();
        if (semiSepNumbers == null) {
            return list;
        }
        // "555;666?body=hi" becomes "555;666" and gives two contacts; without a '?' the whole
        // string is used.
        int query = semiSepNumbers.indexOf('?');
        String numbers = query < 0 ? semiSepNumbers : semiSepNumbers.substring(0, query);
        for (String number : numbers.split(";")) {
            // Blank segments are skipped, so "555;;666" also gives two contacts; numbers are
            // trimmed so cache keys do not differ by spaces. Null input gives an empty list.
            if (!TextUtils.isEmpty(number.trim())) {
                list.add(Contact.get(number.trim(), canBlock));
            }
        }
        return list;
    }
}
