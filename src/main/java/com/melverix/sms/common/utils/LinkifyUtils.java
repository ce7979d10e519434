/*
 * Makes web URLs, e-mail addresses, phone numbers and map addresses in a TextView clickable links.
 */
package com.melverix.sms.common.utils;

import android.text.util.Linkify;
import android.widget.TextView;

public class LinkifyUtils {
    public static void addLinks(TextView textView) {
        Linkify.addLinks(textView, Linkify.ALL);
    }
}
