/*
 * Tests the news screen against a local RSS stub. Each test writes a feed file into a temporary
 * folder and serves it at a path. It then waits until the swipe refresh stops and measures and
 * lays out the RecyclerView, so rows exist as children. The tests check the titles, the stripped
 * descriptions, both date forms, the link a tap opens, the channel name and a custom feed URL
 * chosen in the source dialog. tearDown stops both served paths, so no test's feed leaks into the
 * next one.
 */
package com.melverix.news;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.web.RssServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    @After
    public void tearDown() {
        RssServer.stop("/rss.xml");
        RssServer.stop("/mine.xml");
    }

    /**
     * Builds an RSS 2.0 document. Item i links to a path ending in i and has the description
     * "<p>Story i</p>" in escaped form. Item 1 gets an ISO-style dc:date and every other item gets
     * an RFC 822 pubDate, so the parser is tested on both. The pubDate hour is written as "0" plus
     * the index, which fits only up to ten titles.
     */
    private File feed(String channel, String... titles) throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><title>" + channel + "</title>");
        for (int i = 0; i < titles.length; i++) {
            xml.append("<item><title>").append(titles[i]).append("</title><link>http://news.vendor.example/a/").append(i)
                    .append("</link><description>&lt;p&gt;Story ").append(i).append("&lt;/p&gt;</description>")
                    .append(i == 1 ? "<dc:date>2026-12-14T08:15:00+00:00</dc:date>" : "<pubDate>Mon, 14 Dec 2026 0" + i + ":30:00 +0000</pubDate>")
                    .append("</item>");
        }
        File f = tmp.newFile();
        Files.write(f.toPath(), xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Waits for the feed query to finish and lays the list out as the screen would. */
    private RecyclerView loaded(NewsActivity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swiperefreshlayout_news);
        // Waits at most 200 rounds of 50 ms, about ten seconds, while the refresh indicator is on,
        // idling the main looper each round so the result can be posted.
        for (int i = 0; i < 200 && refresh.isRefreshing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(refresh.isRefreshing());
        RecyclerView list = activity.findViewById(R.id.recyclerview_news);
        // Without an exact measure and layout the RecyclerView creates no child views and
        // getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFeedAndATapOpensTheStory() throws Exception {
        RssServer.serve("/rss.xml", feed("World news - Vendor feeds", "Snow in the hills", "Market day", "Bridge opens"));
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        RecyclerView list = loaded(activity);

        // Only the part of the channel title before the dash is shown, with its trailing space
        // kept.
        assertEquals("World news ", ((TextView) activity.findViewById(R.id.tv_rss_from)).getText().toString());
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Market day", text(second, R.id.tv_news_title));
        // The HTML in the description is reduced to its text.
        assertEquals("Story 1", text(second, R.id.tv_news_description));
        java.text.SimpleDateFormat local = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The expected dates are formatted in the JVM's own time zone, as the row formats them, so
        // the test holds in any zone.
        assertEquals(local.format(new java.util.Date(1797236100000L)), text(second, R.id.tv_news_date));
        assertEquals(local.format(new java.util.Date(1797208200000L)), text(list.getChildAt(0), R.id.tv_news_date));

        // Tapping the third row starts a VIEW intent with that item's link.
        list.getChildAt(2).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://news.vendor.example/a/2", open.getDataString());

        // a refresh changes the shown list only when its result is back on the main thread
        RssServer.serve("/rss.xml", feed("World news - Vendor feeds", "Late edition"));
        activity.findViewById(R.id.imgBtn_refresh).performClick();
        // The main looper is not idled during this sleep, so the new result cannot have reached
        // the adapter yet. It still holds three items until loaded() idles and the single new item
        // appears.
        Thread.sleep(1000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, loaded(activity).getChildCount());
    }

    @Test
    public void customFeedFromTheSourceDialogAndAnUnreachableFeed() throws Exception {
        // no feed served yet: the screen stays usable with no items
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        // With nothing served at the path, the refresh still ends and the list is empty instead of
        // failing.
        assertEquals(0, loaded(activity).getChildCount());

        RssServer.serve("/mine.xml", feed("My club", "Meeting on Friday"));
        activity.findViewById(R.id.ll_rss_from).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking cb_cus switches the source to the custom URL typed below.
        dialog.findViewById(R.id.cb_cus).performClick();
        ((EditText) dialog.findViewById(R.id.et_cus_rss)).setText("http://localhost/mine.xml");
        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog and stores the custom choice as "RSSCus" in the
        // "launcher.preference" file.
        assertTrue(app.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE).getBoolean("RSSCus", false));

        // Pending main-thread work from the dialog is run before the refresh is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgBtn_refresh).performClick();
        RecyclerView list = loaded(activity);
        assertEquals(1, list.getChildCount());
        assertEquals("Meeting on Friday", text(list.getChildAt(0), R.id.tv_news_title));
        assertEquals("My club", ((TextView) activity.findViewById(R.id.tv_rss_from)).getText().toString());
    }
}
