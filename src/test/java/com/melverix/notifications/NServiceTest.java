/*
 * Tests the notice polling service against a stub server that serves a JSON file of notices.
 * Host.install starts NService itself. The test then creates it through a controller and reads the
 * poll answer that the service's handler posts as notification id 100. Later polls are brought
 * forward by interrupting the service's poll thread, and cancelAll empties the notification list
 * in between, so each poll's result can be seen on its own. The timestamps are built from the
 * current time, so whether a notice is current does not depend on when the test runs.
 */
package com.melverix.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melverix.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import stubs.web.NoticesServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    /**
     * Kept so tearDown can destroy the service and end its polling even when a test fails.
     */
    private ServiceController<NService> controller;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = Host.install();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        NoticesServer.stop();
    }

    /** A notice as the vendor's list gives it: start date and time in UTC, kept for keep hours. */
    private static String notice(String id, long startMillis, int keep, String title) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date start = new Date(startMillis);
        return "{\"ID\":\"" + id + "\",\"startdate\":\"" + day.format(start) + "\",\"starttime\":\"" + time.format(start)
                + "\",\"keep\":\"" + keep + "\",\"click\":\"true\",\"title\":\"" + title + "\",\"content\":\"Read more\","
                + "\"url\":\"http%3A%2F%2Fwww.vendor.example%2Fnotice%2F" + id + "\"}";
    }

    private static Thread pollThread() {
        // Finds the service's live poll thread by its class name. Interrupting it is how the test
        // gets the next poll without waiting.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("NService$getnotification") && t.isAlive()) {
                return t;
            }
        }
        throw new AssertionError("no poll thread");
    }

    /** Waits for one poll: its answer reaches the service's handler on the main thread. */
    private Notification poll() throws Exception {
        // Waits up to 100 rounds of 50 ms for a notification, idling the main looper so the
        // handler can post it. It returns null if none came, which the test uses to mean the poll
        // posted nothing.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (notifications.size() > 0) {
                break;
            }
        }
        return notifications.size() == 0 ? null : notifications.getNotification(null, 100);
    }

    @Test
    public void postsEachCurrentNoticeOnceAndATapOpensItsUrl() throws Exception {
        long hour = 3600 * 1000L;
        long now = System.currentTimeMillis();
        // Yesterday 12:30 UTC, kept until an hour from now: current only if "12:30" is read as noon.
        long noonYesterday = (now / (24 * hour) - 1) * 24 * hour + 12 * hour + 30 * 60 * 1000L;
        int keepNoon = (int) ((now - noonYesterday) / hour) + 1;
        File file = tmp.newFile("notices.json");
        // n1 started three days ago with a keep of two hours, so it has long expired. n2 started
        // an hour ago and is kept for 24 hours, so it is current.
        Files.write(file.toPath(), ("[" + notice("n1", now - 3 * 24 * hour, 2, "Old offer") + ","
                + notice("n2", now - hour, 24, "New theme") + ","
                + notice("n3", noonYesterday, keepNoon, "Winter tips") + "]").getBytes(StandardCharsets.UTF_8));
        NoticesServer.start(file);

        boolean startedByApp = false;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            startedByApp |= NService.class.getName().equals(started.getComponent().getClassName());
        }
        // The service was already started by the application during install, before the test built
        // it.
        assertTrue(startedByApp);
        controller = Robolectric.buildService(NService.class).create();
        Notification first = poll();
        // Only one notice is posted per poll, and the first one is n2.
        assertEquals("New theme", shadowOf(first).getContentTitle().toString());
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.vendor.example/notice/n2", open.getDataString());

        // the next hourly poll shows the other current notice, the one after it nothing new
        manager.cancelAll();
        pollThread().interrupt();
        assertEquals("Winter tips", shadowOf(poll()).getContentTitle().toString());
        manager.cancelAll();
        pollThread().interrupt();
        // The third poll finds only notices that were already posted, so it posts nothing.
        assertEquals(null, poll());
        // with the server down the poll finds nothing and goes on
        NoticesServer.stop();
        pollThread().interrupt();
        assertEquals(null, poll());
        // A poll against a stopped server posts nothing, and the poll thread keeps running.
        assertTrue(pollThread().isAlive());
    }
}
