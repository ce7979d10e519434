/*
 * Reads the photo and/or video tables of the external media store into one list, then sorts it by
 * date taken, with the row id breaking ties, ascending or descending. The second constructor wraps
 * a single item and does no query. Lookups work on this fixed snapshot by position or by uri.
 * Removal deletes the file or the store row first and drops the list entry only when that
 * succeeded. close only empties the list.
 */
package com.melverix.camera.gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The photos and/or videos of the media store (optionally of one bucket), ordered by date taken,
 * or a single item that is not in the media store.
 */
public class ImageList implements IImageList {

    private final ContentResolver mResolver;
    private final List<IImage> mImages = new ArrayList<>();

    public ImageList(ContentResolver cr, boolean images, boolean videos, final boolean ascending,
            String bucketId) {
        mResolver = cr;
        if (images) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, bucketId);
        }
        if (videos) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, bucketId);
        }
        // The sort runs after both loads, so photos and videos share one timeline; e.g. two items
        // taken at 1000 with ids 5 and 7 give 5 first ascending and 7 first descending.
        Collections.sort(mImages, new Comparator<IImage>() {
            @Override
            public int compare(IImage a, IImage b) {
                int c = Long.compare(a.getDateTaken(), b.getDateTaken());
                if (c == 0) {
                    c = Long.compare(ContentUris.parseId(a.fullSizeImageUri()),
                            ContentUris.parseId(b.fullSizeImageUri()));
                }
                return ascending ? c : -c;
            }
        });
    }

    public ImageList(ContentResolver cr, IImage single) {
        mResolver = cr;
        mImages.add(single);
    }

    private void load(Uri base, boolean video, String bucketId) {
        // A null bucket selects the whole table, otherwise a bound argument keeps one bucket.
        String selection = bucketId == null ? null : MediaStore.MediaColumns.BUCKET_ID + " = ?";
        String[] args = bucketId == null ? null : new String[]{bucketId};
        // The column order here fixes the indexes 0, 1 and 2 read below.
        Cursor c = mResolver.query(base, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_TAKEN}, selection, args, null);
        // A null cursor adds nothing from this table.
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(base, c.getLong(0));
                mImages.add(video ? new VideoObject(uri, c.getString(1), c.getLong(2))
                        : new Image(uri, c.getString(1), c.getLong(2)));
            }
        } finally {
            c.close();
        }
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public IImage getImageAt(int i) {
        // An out-of-range index gives null, which lets removeImageAt turn the -1 from
        // getImageIndex into false.
        return i >= 0 && i < mImages.size() ? mImages.get(i) : null;
    }

    @Override
    public IImage getImageForUri(Uri uri) {
        for (IImage image : mImages) {
            if (image.fullSizeImageUri().equals(uri)) {
                return image;
            }
        }
        return null;
    }

    @Override
    public int getImageIndex(IImage image) {
        // The shown item classes don't override equals, so only the same instance is found.
        return mImages.indexOf(image);
    }

    @Override
    public boolean removeImage(IImage image) {
        return removeImageAt(getImageIndex(image));
    }

    /** Deletes the item's media store row (the store deletes its file), or a plain file. */
    @Override
    public boolean removeImageAt(int i) {
        IImage image = getImageAt(i);
        if (image == null) {
            return false;
        }
        Uri uri = image.fullSizeImageUri();
        boolean removed;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            removed = new File(uri.getPath()).delete();
        } else {
            removed = mResolver.delete(uri, null, null) > 0;
        }
        // The entry stays when deletion fails, so the list still matches what exists.
        if (removed) {
            mImages.remove(i);
        }
        return removed;
    }

    @Override
    public void close() {
        mImages.clear();
    }
}
