// Stands in for uk.co.senab.photoview.PhotoView as patched for ViewImage (setImageUri, registerTabListener, PhotoTabListener).
package uk.co.senab.photoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No pinch zoom, pan or fling happens here, unlike PhotoView, which scales the image by gesture.
 * This is a plain ImageView.
 */
public class PhotoView extends ImageView {

    /** Told of a single tap on the view, with the uri it shows. */
    public interface PhotoTabListener {
        void onImageTabAction(Uri uri);

        void onVideoTabAction(Uri uri);
    }

    private Uri mUri;
    private PhotoTabListener mTabListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    /** Remembers the uri of the shown item; the loading is the caller's. */
    public void setImageUri(Uri uri) {
        mUri = uri;
    }

    public void registerTabListener(PhotoTabListener listener) {
        mTabListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mTabListener != null && mUri != null) {
            if (mUri.getPathSegments().contains("video")) {
                mTabListener.onVideoTabAction(mUri);
            } else {
                mTabListener.onImageTabAction(mUri);
            }
            handled = true;
        }
        return handled;
    }
}
