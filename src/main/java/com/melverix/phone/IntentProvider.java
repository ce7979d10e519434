/*
 * Returns a provider whose getIntent ignores the context and builds a call intent from
 * ContactsUtils for the number captured at creation.
 */
package com.melverix.phone;

import android.content.Context;
import android.content.Intent;

import com.melverix.util.ContactsUtils;

/**
 * Builds the intent a call-log or contact row starts when tapped.
 */
public abstract class IntentProvider {
    public abstract Intent getIntent(Context context);

    /**
     * The number is captured as final and not checked here; CallLogFragment checks that it is not
     * empty before calling.
     */
    public static IntentProvider getReturnCallIntentProvider(final String number) {
        return new IntentProvider() {
            @Override
            public Intent getIntent(Context context) {
                return ContactsUtils.getCallIntent(number);
            }
        };
    }
}
