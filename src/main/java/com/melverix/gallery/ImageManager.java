/*
 * Collects the media-store helpers of the camera and gallery screens. ImageListParam describes a
 * list and can travel in an intent, and makeImageList turns it, or a single uri, into an ImageList
 * over the content resolver. addImage writes a JPEG file, reads its rotation and inserts an image
 * row. addVideo inserts a row for a video file that is already written.
 */
package com.melverix.gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.melverix.camera.gallery.IImageList;
import com.melverix.camera.gallery.Image;
import com.melverix.camera.gallery.ImageList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves camera pictures and videos into the media store and builds the lists the gallery shows.
 */
public class ImageManager {

    /**
     * Built once, when the class loads, from the external storage root.
     */
    public static final String CAMERA_IMAGE_BUCKET_NAME =
            Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";

    /**
     * Distinct bits, tested with &: an inclusion of 5 includes both images and videos, while 1
     * includes only images.
     */
    public static final int INCLUDE_IMAGES = 1;
    public static final int INCLUDE_VIDEOS = 4;

    /**
     * makeImageList tests only for SORT_ASCENDING; any other value, SORT_DESCENDING included,
     * gives descending order.
     */
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;

    /**
     * Which list to build: the included kinds, the order and, if not null, one bucket.
     */
    public static class ImageListParam implements Parcelable {
        public int mInclusion;
        public int mSort;
        public String mBucketId;

        public ImageListParam(int inclusion, int sort, String bucketId) {
            mInclusion = inclusion;
            mSort = sort;
            mBucketId = bucketId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order int, int, string must match the read order in createFromParcel.
            out.writeInt(mInclusion);
            out.writeInt(mSort);
            out.writeString(mBucketId);
        }

        public static final Creator<ImageListParam> CREATOR = new Creator<ImageListParam>() {
            @Override
            public ImageListParam createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the two readInt calls yield inclusion
                // and then sort, in the order they were written.
                return new ImageListParam(in.readInt(), in.readInt(), in.readString());
            }

            @Override
            public ImageListParam[] newArray(int size) {
                return new ImageListParam[size];
            }
        };
    }

    public static IImageList makeImageList(ContentResolver cr, ImageListParam param) {
        // Example: inclusion 4 with SORT_DESCENDING gives ImageList(cr, false, true, false,
        // bucketId), which holds videos only, in descending order.
        return new ImageList(cr, (param.mInclusion & INCLUDE_IMAGES) != 0,
                (param.mInclusion & INCLUDE_VIDEOS) != 0, param.mSort == SORT_ASCENDING, param.mBucketId);
    }

    /**
     * The list holding uri: the media store's videos for a video uri, its photos for a photo uri,
     * else that single item.
     */
    public static IImageList makeImageList(ContentResolver cr, Uri uri, int sort) {
        String s = uri.toString();
        // Compared by string prefix, so any item uri under the video collection selects the whole
        // video list; videos are checked before images.
        if (s.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
            return makeImageList(cr, new ImageListParam(INCLUDE_VIDEOS, sort, null));
        }
        if (s.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            return makeImageList(cr, new ImageListParam(INCLUDE_IMAGES, sort, null));
        }
        String type = cr.getType(uri);
        return new ImageList(cr, new Image(uri, type != null ? type : "image/*", 0));
    }

    /**
     * Writes directory/filename from source (as JPEG) or from jpegData, puts the picture's
     * orientation into degree[0] and adds it to the media store.
     */
    public static Uri addImage(ContentResolver cr, String title, long dateTaken, Location location,
            String directory, String filename, Bitmap source, byte[] jpegData, int[] degree)
            throws IOException {
        // Missing parent folders are created first; if the directory is still absent, the
        // FileOutputStream below throws FileNotFoundException, which is an IOException.
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, filename);
        OutputStream out = new FileOutputStream(file);
        // Exactly one input is written: source if it is not null, otherwise jpegData, which must
        // then be non-null; degree must have at least one slot.
        try {
            if (source != null) {
                source.compress(Bitmap.CompressFormat.JPEG, 75, out);
                // A compressed bitmap carries no EXIF orientation, so 0 is recorded.
                degree[0] = 0;
            } else {
                out.write(jpegData);
            }
        } finally {
            // Closed even when writing fails; the exception then leaves the method before any
            // media-store row is made.
            out.close();
        }
        if (source == null) {
            // Read only after close, so ExifInterface sees the complete file written from
            // jpegData.
            degree[0] = getExifOrientation(file.getPath());
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The same degree[0] handed back to the caller is stored here, so the two always agree.
        values.put(MediaStore.Images.Media.ORIENTATION, degree[0]);
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        if (location != null) {
            values.put(MediaStore.Images.Media.LATITUDE, location.getLatitude());
            values.put(MediaStore.Images.Media.LONGITUDE, location.getLongitude());
        }
        // Returns the uri the resolver gives for the new row.
        return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Adds a recorded video file to the media store. */
    public static Uri addVideo(ContentResolver cr, String title, long dateTaken, File file) {
        // Unlike addImage, this writes no file: file must already hold the recording, and its name
        // becomes the display name.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        return cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static int getExifOrientation(String path) {
        try {
            // When the tag is absent -1 comes back, and the default branch maps it to 0, as it
            // does every value except the three rotations; an unreadable file also gives 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
