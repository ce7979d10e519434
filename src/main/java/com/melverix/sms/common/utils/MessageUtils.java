/*
 * Message helpers for the SMS screens: a subject filter, a launcher that opens a message in
 * another app, and a thumbnail-cache hook that does nothing.
 */
package com.melverix.sms.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melverix.sms.model.SlideshowModel;
import com.melverix.sms.ui.dialog.AsyncDialog;

public class MessageUtils {
    /**
     * The subject to show above a message body, or null when there is none.
     */
    public static String cleanseMmsSubject(Context context, String subject, String body) {
        // Null and "" both count as no subject; any other subject, even one of spaces, comes back
        // as given, whatever the context and body.
        if (TextUtils.isEmpty(subject)) {
            return null;
        }
        return subject;
    }

    /**
     * Hands the message's attachment to a viewer app.
     */
    public static void viewMmsMessageAttachment(Activity activity, Uri msgUri, SlideshowModel slideshow,
                                                AsyncDialog asyncDialog) {
        // The message URI goes to whichever app handles ACTION_VIEW for it, and the read grant
        // lets that app read the URI's content.
        Intent intent = new Intent(Intent.ACTION_VIEW, msgUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Thumbnails are not cached by this app, so there is nothing to drop.
     */
    public static void removeThumbnailsFromCache(SlideshowModel slideshow) {
    }
}
