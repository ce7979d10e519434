/*
 * Exercises the gallery picker grid, the ViewImage pager and MovieView against media store rows
 * and files that add creates in the camera bucket directory. Each item's date taken sets its
 * position, so the tests choose dates that make positions predictable. The picker, and a viewer
 * opened from its intent, show images and videos newest first. A viewer given only one image's Uri
 * lists just images, oldest first. Sharing, deleting through the confirm popup, and playback are
 * checked through started intents, provider row counts and files on disk.
 */
package com.melverix.gallery;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.melverix.Host;
import com.melverix.camera.HostCamera;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = Host.install();
        dir = new File(ImageManager.CAMERA_IMAGE_BUCKET_NAME);
        // The bucket directory must exist before add writes files into it.
        dir.mkdirs();
    }

    /** A file on the card and its media store row, as the media scanner leaves them. */
    private Uri add(String name, String mime, long dateTaken) throws IOException {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // Every file, the video included, holds the same small JPEG; only the mime type chooses
        // the table below.
        out.write(HostCamera.jpeg(32, 24));
        out.close();
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken);
        // A mime type starting with video sends the row to the video table and anything else to
        // the images table; the returned Uri carries the new row's id.
        return app.getContentResolver().insert(mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Counts every row of one table; used to check that a delete removed exactly one images row.
     */
    private int rows(Uri uri) {
        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Counts cells whose thumbnail is a Glide bitmap. When the image arrives through a
     * TransitionDrawable, layer 1, the one faded to, is checked instead, so a cell still showing
     * only its placeholder counts 0.
     */
    private static int thumbnails(GridView grid) {
        int loaded = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable shown = ((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable();
            if (shown instanceof TransitionDrawable) {
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            loaded += shown instanceof GlideBitmapDrawable ? 1 : 0;
        }
        return loaded;
    }

    private ViewImage open(Intent intent) {
        return Robolectric.buildActivity(ViewImage.class, intent).setup().get();
    }

    @Test
    public void pickViewSwipeDeleteSharePlay() throws Exception {
        // Dates 1000 to 4000 with the video third give the newest-first order p3, video, p2, p1,
        // which fixes positions 0 to 3 below.
        Uri p1 = add("p1.jpg", "image/jpeg", 1000);
        Uri p2 = add("p2.jpg", "image/jpeg", 2000);
        Uri video = add("v.mp4", "video/mp4", 3000);
        Uri p3 = add("p3.jpg", "image/jpeg", 4000);

        GalleryPicker picker = Robolectric.buildActivity(GalleryPicker.class).setup().get();
        GridView grid = picker.findViewById(R.id.gallery_grid);
        // The grid holds images and videos together, so it has four cells.
        assertEquals(4, grid.getAdapter().getCount());
        // each cell loads its thumbnail
        Host.waitFor(() -> thumbnails(grid) == 4);
        // newest first
        grid.performItemClick(null, 0, 0);
        Intent view = shadowOf(picker).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), view.getComponent().getClassName());
        assertEquals(p3, view.getData());

        // the list alone, with no picture named, opens at the first
        ViewImage viewer = open(new Intent(view).setData(null));
        assertEquals(4, viewer.mViewPager.getAdapter().getCount());
        // Opened at p3, the newest, the viewer starts at page 0 with the same four items as the
        // picker.
        viewer = open(view);
        assertEquals(4, viewer.mViewPager.getAdapter().getCount());
        assertEquals(0, viewer.mViewPager.getCurrentItem());
        // swipe to the video page: marked as a video, and a tap plays it in landscape
        viewer.mViewPager.setCurrentItem(1);
        // The pager keeps neighbouring pages as children too, so the video page is found as the
        // child with a foreground set.
        FrameLayout page = null;
        for (int i = 0; i < viewer.mViewPager.getChildCount(); i++) {
            FrameLayout child = (FrameLayout) viewer.mViewPager.getChildAt(i);
            if (child.getForeground() != null) {
                page = child;
            }
        }
        page.findViewById(com.melverix.sms.R.id.image).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MovieView.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getData());

        // MovieView asks for landscape, hands the Uri to its VideoView and starts it; firing the
        // completion listener must finish the activity.
        ActivityController<MovieView> movie = Robolectric.buildActivity(MovieView.class, play).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, movie.get().getRequestedOrientation());
        ShadowVideoView videoView = shadowOf((VideoView) movie.get().findViewById(R.id.surface_view));
        assertEquals(video.toString(), videoView.getVideoURIString());
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
        videoView.getOnCompletionListener().onCompletion(null);
        assertTrue(movie.get().isFinishing());

        // swipe on to p2 and share it
        viewer.mViewPager.setCurrentItem(2);
        // Page 2 is now p2; share wraps an ACTION_SEND of its jpeg stream in a chooser.
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(p2, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // delete p2 after the confirm popup: row and file gone, the list shrinks
        viewer.findViewById(R.id.discard).performClick();
        // The confirm is a PopupWindow, reached through the application shadow's latest popup.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.positive_btn).performClick();
        assertFalse(pop.isShowing());
        // Images drop from three to two, and p2's file is deleted.
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(new File(dir, "p2.jpg").exists());
        // The pager shrinks to three and stays at index 2, which now holds p1, the item that
        // followed the deleted one.
        assertEquals(3, viewer.mViewPager.getAdapter().getCount());
        assertEquals(2, viewer.mViewPager.getCurrentItem());

        // back in the picker, three are left
        assertEquals(3, ((GridView) Robolectric.buildActivity(GalleryPicker.class).setup().get()
                .findViewById(R.id.gallery_grid)).getAdapter().getCount());
    }

    /**
     * Discards the current page and confirms in the popup: the same steps as in the first test,
     * without the checks.
     */
    private void delete(ViewImage viewer) {
        viewer.findViewById(R.id.discard).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.positive_btn).performClick();
    }

    @Test
    public void aUriAloneListsItsKindOldestFirstAndTheViewerClosesWhenEmpty() throws Exception {
        // With only an image Uri, the viewer lists images alone, oldest first: a.jpg at 0 and
        // b.jpg at 1. The video at 1500 is left out.
        Uri p1 = add("a.jpg", "image/jpeg", 1000);
        add("c.mp4", "video/mp4", 1500);
        Uri p2 = add("b.jpg", "image/jpeg", 2000);

        ViewImage viewer = open(new Intent(app, ViewImage.class).setData(p2));
        assertEquals(2, viewer.mViewPager.getAdapter().getCount());
        assertEquals(1, viewer.mViewPager.getCurrentItem());
        // Deleting the last page moves to the one left, index 0, and keeps the viewer open.
        delete(viewer);
        assertEquals(1, viewer.mViewPager.getAdapter().getCount());
        assertEquals(0, viewer.mViewPager.getCurrentItem());
        assertFalse(viewer.isFinishing());
        // Deleting the only remaining image closes the viewer, and the video row is untouched.
        delete(viewer);
        assertTrue(viewer.isFinishing());
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        // Media store rows and files under /sdcard/DCIM are accepted; other file paths and other
        // content authorities are not.
        assertTrue(viewer.isWhiteListUri(p1));
        assertTrue(viewer.isWhiteListUri(Uri.parse("file:///sdcard/DCIM/x.jpg")));
        assertFalse(viewer.isWhiteListUri(Uri.parse("file:///data/x.jpg")));
        assertFalse(viewer.isWhiteListUri(Uri.parse("content://other/x")));
    }
}
