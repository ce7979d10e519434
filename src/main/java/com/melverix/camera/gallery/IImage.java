/*
 * Read access to one media item's uri, mime type and date taken.
 */
package com.melverix.camera.gallery;

import android.net.Uri;

/**
 * One photo or video of the media store.
 */
public interface IImage
{
    public Uri fullSizeImageUri();
    public String getMimeType();
    public long getDateTaken();
}
