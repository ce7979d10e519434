/*
 * Stores the uri, mime type and date taken of one media item in final fields and serves them as
 * the IImage getters.
 */
package com.melverix.camera.gallery;

import android.net.Uri;

/**
 * A media store row: its uri, mime type and date taken.
 */
public abstract class BaseImage implements IImage {

    protected final Uri mUri;
    protected final String mMimeType;
    protected final long mDateTaken;

    protected BaseImage(Uri uri, String mimeType, long dateTaken) {
        mUri = uri;
        mMimeType = mimeType;
        mDateTaken = dateTaken;
    }

    @Override
    public Uri fullSizeImageUri() {
        return mUri;
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public long getDateTaken() {
        return mDateTaken;
    }
}
