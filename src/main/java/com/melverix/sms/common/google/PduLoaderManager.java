/*
 * removePdu ignores its Uri and returns at once, since nothing is held.
 */
package com.melverix.sms.common.google;

import android.net.Uri;

/**
 * Cache of loaded MMS PDUs. This app loads none (SMS only), so there is nothing to drop.
 */
public class PduLoaderManager {
    public void removePdu(Uri uri) {
    }
}
