package com.melverix.camera.gallery;

import android.net.Uri;

/**
 * A video of the media store.
 */
public class VideoObject extends BaseImage {

    public VideoObject(Uri uri, String mimeType, long dateTaken) {
        super(uri, mimeType, dateTaken);
    }
}
