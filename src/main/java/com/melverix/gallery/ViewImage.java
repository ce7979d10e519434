/*
 * Shows images and videos full screen in a swipeable pager. onCreate builds the media list from an
 * "image_list" parcelable extra, or from the intent's data URI when that extra is absent. It finds
 * the starting index and attaches an adapter that loads each page through Universal Image Loader.
 * mCurrentPosition is the shared cursor: init and saved state set it, onPageSelected updates it,
 * and share and delete read it. Delete goes through a bottom popup whose confirm button removes
 * the current item and rebuilds the pages. Share opens a chooser, but only for media-store or
 * /sdcard file URIs.
 */
package com.melverix.gallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melverix.camera.gallery.IImage;
import com.melverix.camera.gallery.IImageList;
import com.melverix.camera.gallery.VideoObject;
import com.melverix.launcher.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewImage extends Activity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, PhotoView.PhotoTabListener {

    private static String TAG = "ViewImage";

    ViewPager mViewPager;
    private ImagePagerAdapter mAdapter;
    DisplayImageOptions options;
    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    /**
     * Index into mAllImages of the page on screen. The share and delete actions use it as their
     * target.
     */
    int mCurrentPosition = 0;
    private ImageButton delBtn, goBackBtn, shareBtn;
    private Uri mSavedUri;
    private int mLastSlideShowImage;
    private ImageManager.ImageListParam mParam;
    /**
     * Stays null until init builds it. onDestroy closes it and sets it back to null.
     */
    IImageList mAllImages;
    /**
     * Confirm-delete popup created by initPopupWindow at the end of onCreate. onClick and
     * onDestroy both use it without a null check.
     */
    private PopupWindow pop;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(this).inflate(R.layout.view_image, null);
        setContentView(rootView);
        goBackBtn = (ImageButton) findViewById(R.id.go_back_btn);
        goBackBtn.setOnClickListener(this);

        delBtn = (ImageButton) findViewById(R.id.discard);
        delBtn.setOnClickListener(this);

        shareBtn = (ImageButton) findViewById(R.id.share);
        shareBtn.setOnClickListener(this);

        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // getInstance returns the shared loader. It must be configured here before the adapter
        // issues any displayImage call.
        initImageLoader(this);

        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);

        // Every page uses these options. empty_photo is shown for a null URI or a failed load, and
        // bitmaps are cached in memory only. Each view is reset before loading, so a reused page
        // never flashes an old image, and images fade in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty_photo).cacheInMemory(true)
                .showImageOnFail(R.drawable.empty_photo)
                .resetViewBeforeLoading(true).cacheOnDisc(false).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(300))
                .build();

        mParam = getIntent().getParcelableExtra(
                "image_list");

        mSavedUri = getIntent().getData();
        Log.d(TAG, "mSavedUri = " + mSavedUri);

        // init must run before the adapter is created, because getCount reads mAllImages. Its
        // result is ignored, so a URI missing from the list leaves mCurrentPosition at 0 and the
        // pager opens on the first item.
        init(mSavedUri);
        mAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(mAdapter);

        // A saved position overrides the one init found. After a rotation the pager returns to the
        // page last shown, not the one in the intent.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mViewPager.setCurrentItem(mCurrentPosition);

        mViewPager.setOnPageChangeListener(this);
        initPopupWindow();
    }

    /**
     * Builds pages on demand from mAllImages. Each page is an inflated layout with a PhotoView and
     * a loading spinner, and the page view itself is the key object the pager tracks.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mAllImages.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(com.melverix.sms.R.id.image);
            imageView.setImageUri(getCurrentUri(position));
            imageView.registerTabListener(ViewImage.this);
            // Videos get an overlay drawn as the FrameLayout foreground. The cast relies on
            // item_pager_image having a FrameLayout root.
            if (mAllImages.getImageAt(position) instanceof VideoObject) ((FrameLayout) imageLayout).setForeground(getResources().getDrawable(R.drawable.ic_gallery_video_overlay));
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            // When the URI is null (empty list or no item at this index), no load starts and the
            // spinner is never toggled.
            if (getCurrentUri(position) != null) {

                imageLoader.displayImage(getCurrentUri(position).toString(), imageView, options,
                        new SimpleImageLoadingListener() {


                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                spinner.setVisibility(View.VISIBLE);
                            }

                            // The failure reason is turned into a short toast, and the spinner is
                            // hidden in every case.
                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                    FailReason failReason) {
                                String message = null;
                                switch (failReason.getType()) {
                                    case IO_ERROR:
                                        message = "Input/Output error";
                                        break;
                                    case DECODING_ERROR:
                                        message = "Image can't be decoded";
                                        break;
                                    case NETWORK_DENIED:
                                        message = "Downloads are denied";
                                        break;
                                    case OUT_OF_MEMORY:
                                        message = "Out Of Memory error";
                                        break;
                                    case UNKNOWN:
                                        message = "Unknown error";
                                        break;
                                    default:
                                        break;
                                }
                                Toast.makeText(ViewImage.this, message, Toast.LENGTH_SHORT).show();

                                spinner.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                    Bitmap loadedImage) {
                                spinner.setVisibility(View.GONE);
                            }
                        });
            }

            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        /**
         * Returning POSITION_NONE makes the pager discard and rebuild every page on
         * notifyDataSetChanged. After a delete, pages then show their new indexes instead of stale
         * views.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private final String STATE_POSITION = "STATE_POSITION";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
    }

    /**
     * Removes the item at mCurrentPosition and finishes the activity once the list is empty.
     * Otherwise it keeps the cursor inside the shorter list.
     */
    protected Runnable mDeletePhotoRunnable = new Runnable() {

        @Override
        public void run() {
            mAllImages.removeImageAt(mCurrentPosition);
            if (mAllImages.getCount() == 0) {
                finish();
            } else {
                // With 5 items, deleting index 4 leaves count 4, which equals the cursor, so it
                // steps back to 3. Deleting index 2 keeps the cursor at 2, which now holds the old
                // item 3.
                if (mCurrentPosition == mAllImages.getCount()) {
                    mCurrentPosition--;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            // The order matters. The popup closes, the item is removed, the pages are rebuilt and
            // the pager moves to the adjusted cursor. These steps still run after finish() when
            // the last item was deleted.
            case R.id.positive_btn:
                pop.dismiss();
                mDeletePhotoRunnable.run();
                mAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(mCurrentPosition);
                break;
            case R.id.cancel_btn:
                pop.dismiss();
                break;
            // The popup is shown only when it is not already open, so repeated taps do not show it
            // twice.
            case R.id.discard: {
                if (!pop.isShowing())
                    pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
                break;
            case R.id.share: {
                // Sharing is skipped silently when the current item's URI fails the whitelist
                // check.
                IImage image = mAllImages.getImageAt(mCurrentPosition);
                if (isWhiteListUri(image.fullSizeImageUri())) {
                    startShareMediaActivity(image);
                }
            }
                break;
            default: {
                break;
            }
        }
    }

    /**
     * Returns null when the list is empty or no item exists at that index.
     */
    private Uri getCurrentUri(int postion) {
        if (mAllImages.getCount() == 0)
            return null;
        IImage image = mAllImages.getImageAt(postion);
        return (image != null) ? image.fullSizeImageUri() : null;
    }

    /**
     * Returns false for a null URI or one not in the list. The list comes from mParam when one was
     * passed, else from the URI; with neither there is no list.
     */
    private boolean init(Uri uri) {
        if (uri == null && mParam == null) {
            return false;
        }

        // A passed list parameter takes priority over the URI. The URI is still used next to find
        // the starting item.
        mAllImages = mParam == null ? buildImageListFromUri(uri)
                : ImageManager.makeImageList(getContentResolver(), mParam);

        IImage image = mAllImages.getImageForUri(uri);
        if (image == null) {
            return false;
        }
        Log.d(TAG, "mAllImages.getCount() = " + mAllImages.getCount());
        mCurrentPosition = mAllImages.getImageIndex(image);
        mLastSlideShowImage = mCurrentPosition;

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAllImages != null) {
            mAllImages.close();
            mAllImages = null;
        }

        // A showing popup is closed so its window is not left attached to the destroyed activity.
        if (pop.isShowing())
            pop.dismiss();
        // Frees the bitmaps held by the memory cache that the display options enabled.
        imageLoader.clearMemoryCache();
    }

    /**
     * Reuses the custom_dialog layout with its content area hidden, leaving only confirm and
     * cancel buttons. Both buttons route to onClick. The popup spans the full width and uses the
     * input-method slide animation when shown at the bottom.
     */
    void initPopupWindow() {
        View dialogRootView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        Button delBtn = (Button) dialogRootView.findViewById(R.id.positive_btn);
        delBtn.setText(R.string.confirm_delete_title);
        delBtn.setOnClickListener(this);
        Button cancelBtn = (Button) dialogRootView.findViewById(R.id.cancel_btn);
        cancelBtn.setText(com.melverix.sms.R.string.dialog_cancel_btn);
        cancelBtn.setOnClickListener(this);
        dialogRootView.findViewById(R.id.dialog_content_area).setVisibility(View.GONE);

        pop = new PopupWindow(this);
        pop.setBackgroundDrawable(getResources().getDrawable(com.melverix.sms.R.drawable.dialog_bg));
        pop.setContentView(dialogRootView);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        pop.update();
        pop.setOutsideTouchable(true);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps mCurrentPosition in step with swipes, so share and delete act on the page actually
     * shown.
     */
    @Override
    public void onPageSelected(int arg0) {
        mCurrentPosition = arg0;
    }

    private IImageList buildImageListFromUri(Uri uri) {
        // Both strings are constants, so the comparison is always false and sortOrder is always SORT_ASCENDING.
        int sortOrder = "descending".equals("ascending") ? ImageManager.SORT_DESCENDING : ImageManager.SORT_ASCENDING;
        return ImageManager.makeImageList(getContentResolver(), uri, sortOrder);
    }

    /**
     * Runs loader threads below normal priority and gives 25% of memory to the cache, keeping one
     * size per image. Disc-cache files are named by MD5. LIFO order loads the most recently
     * requested page first.
     */
    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2).memoryCacheSizePercentage(25)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs() // Remove for
                                                                                 // release app
                .build();
        imageLoader.init(config);
    }

    /**
     * Anything that is not a VideoObject is treated as an image, which only picks the chooser
     * title and failure text. The MIME type and stream come from the item itself. If no app can
     * take the share, a toast is shown instead.
     */
    private void startShareMediaActivity(IImage image) {
        boolean isImage = !(image instanceof VideoObject);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(image.getMimeType());
        intent.putExtra(Intent.EXTRA_STREAM, image.fullSizeImageUri());
        int resid = isImage ? R.string.sendImage : R.string.sendVideo;
        try {
            startActivity(Intent.createChooser(intent, getText(resid)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(ViewImage.this,
                    isImage ? R.string.no_way_to_share_image
                            : R.string.no_way_to_share_video, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Filter Uri which can be used to share.check the uri is belong to media or
     * Sdcard.
     */
    public boolean isWhiteListUri(Uri u) {
        if (u == null) {
            return false;
        }
        String scheme = u.getScheme();
        String authority = u.getAuthority();

        if (scheme.equals(ContentResolver.SCHEME_CONTENT) && authority.equals("media")) {
            return true;
        }

        if (scheme.equals("file")) {
            List<String> segments = u.getPathSegments();
            if (segments.size() >= 1 && segments.get(0).equals("sdcard")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onImageTabAction(Uri uri) {
    }

    /**
     * Opens MovieView on the video URI and asks for landscape through the MediaStore
     * screen-orientation extra.
     */
    @Override
    public void onVideoTabAction(Uri uri) {
        Log.d("devuser", "onVideoTabAction = " + uri);
        Intent intent = new Intent(this, MovieView.class);
        intent.setData(uri);
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        startActivity(intent);
    }
}
