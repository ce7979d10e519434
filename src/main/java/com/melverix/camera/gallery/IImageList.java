/*
 * Declares a list of images that can be counted, read by index or Uri, searched for an image's
 * index, shrunk and closed.
 */
package com.melverix.camera.gallery;

import android.net.Uri;

public interface IImageList
{
    public int getCount();
    public IImage getImageAt(int i);
    public IImage getImageForUri(Uri uri);
    public int getImageIndex(IImage image);
    public boolean removeImage(IImage image);
    public boolean removeImageAt(int i);
    public void close();
}
