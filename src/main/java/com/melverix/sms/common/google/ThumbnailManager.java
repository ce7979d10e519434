/*
 * Holds one loaded thumbnail bitmap and whether it was taken from a video.
 */
package com.melverix.sms.common.google;

import android.graphics.Bitmap;

public class ThumbnailManager {
    public static class ImageLoaded {
        public Bitmap mBitmap;
        public boolean mIsVideo;
    }
}
