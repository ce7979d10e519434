/*
 * Photo kind of media item; all data and behaviour come from BaseImage.
 */
package com.melverix.camera.gallery;

import android.net.Uri;

/**
 * A photo of the media store.
 */
public class Image extends BaseImage {

    public Image(Uri uri, String mimeType, long dateTaken) {
        super(uri, mimeType, dateTaken);
    }
}
