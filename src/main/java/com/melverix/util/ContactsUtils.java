package com.melverix.util;

import android.content.Intent;
import android.net.Uri;

public class ContactsUtils {
    public static final String EXTRA_CALL_ORIGIN = "com.android.phone.CALL_ORIGIN";

    public static Intent getCallIntent(String number) {
        return getCallIntent(number, null);
    }

    public static Intent getCallIntent(String number, String callOrigin) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (callOrigin != null) {
            intent.putExtra(EXTRA_CALL_ORIGIN, callOrigin);
        }
        return intent;
    }
}
