/*
 * Fills the activity's content view with ContactsFragment.newInstance(0).
 */
package com.melverix.sms.big.ui.composemessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Picks a phone number for the compose screen; ContactsFragment returns it as
 * "bundle_key_number".
 */
public class SelectContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the earlier fragment, so replacing it
        // again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ContactsFragment.newInstance(0)).commit();
        }
    }
}
