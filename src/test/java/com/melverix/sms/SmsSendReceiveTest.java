/*
 * Checks the app's sending and receiving paths against Robolectric's telephony shadows and SMS
 * provider: CommonUtils.sendSMS, SMS_DELIVER broadcasts built from hand-made PDUs, the
 * respond-via-message service, and refusal when another package is the default SMS app. Results
 * are read from the SmsManager shadow, provider rows, the per-thread summary URI and posted
 * notifications. rows(), pdu() and deliver() are package-level statics, and rows() is also used by
 * SmsScreensTest. Each test starts from a freshly installed host.
 */
package com.melverix.sms;

import android.app.Application;
import android.app.Notification;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;

import android.telephony.TelephonyManager;

import com.melverix.Host;
import com.melverix.mms.transaction.HeadlessSmsSendService;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.sms.big.ui.messageaction.BigMessageActionActivity;
import com.melverix.sms.ui.ConversationsActivity;
import com.melverix.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsSendReceiveTest {
    /**
     * With simple=true, the conversations URI gives one row per thread, carrying message_count,
     * snippet and read.
     */
    private static final Uri THREADS = Uri.parse("content://mms-sms/conversations?simple=true");
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /** Rows of uri as "thread_id|address|body|read" (sms) ordered by date, or the given columns. */
    static String rows(Application app, Uri uri, String[] columns, String sort) {
        // The same columns serve as projection and as output order, and each value is read as a
        // string; a null sort leaves the provider's default order.
        Cursor c = app.getContentResolver().query(uri, columns, null, null, sort);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < columns.length; i++) {
                // A separator goes before every column but the first: {"address","body"} gives
                // "5550101|Coming home".
                out.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            out.append('\n');
        }
        c.close();
        return out.toString();
    }

    @Test
    public void sendSmsToTwoNumbersStandsAsSentInTheirThreads() {
        // Recipients are separated by '\n' and each gets its own send, so the last sent parameters
        // name the second number.
        CommonUtils.sendSMS(app, "5550101\n5550202", "Coming home");

        assertEquals("5550202", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // Each recipient gets one sent row, with type 2 and read 1, in recipient order.
        assertEquals("5550101|Coming home|2|1\n5550202|Coming home|2|1\n", rows(app, Telephony.Sms.CONTENT_URI,
                new String[] {"address", "body", "type", "read"}, "_id"));
        assertEquals("1|Coming home|1\n1|Coming home|1\n", rows(app, THREADS,
                new String[] {"message_count", "snippet", "read"}, "_id"));
        String threads = rows(app, Telephony.Sms.CONTENT_URI, new String[] {"thread_id"}, "_id");
        assertNotEquals(threads.split("\n")[0], threads.split("\n")[1]);
    }

    /** A GSM SMS-DELIVER PDU from a national number, text in UCS-2. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(0x04);
        // This length byte counts digits, not bytes: "5550303" gives 7.
        out.write(from.length());
        out.write(0x81);
        // An odd digit count is padded with F so the digits pair up, and each pair is written with
        // its two nibbles swapped. "5550303F" pairs as 55, 50, 30 and 3F, giving bytes 0x55, 0x05,
        // 0x03 and 0xF3.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0);
        out.write(0x08);
        // The same fixed seven-byte scts field is used for every PDU built here.
        byte[] scts = {0x62, 0x21, 0x51, 0x61, 0x31, 0, 0};
        out.write(scts, 0, scts.length);
        // The length byte is the UTF-16BE byte count, two per character here: "seven" gives 10.
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    /**
     * Wraps one PDU in an SMS_DELIVER broadcast with "pdus" and "format" extras, then idles the
     * main looper so the receiver has run before the caller asserts.
     */
    static void deliver(Application app, String from, String text) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        intent.putExtra("pdus", new Object[] {pdu(from, text)});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deliveredSmsStandsUnreadInItsThreadAndIsNotified() {
        // Sending first to the same number places the incoming reply in the same thread.
        CommonUtils.sendSMS(app, "5550303", "Are you well?");
        deliver(app, "5550303", "Yes, thank you");

        assertEquals("5550303|Are you well?|2|1\n5550303|Yes, thank you|1|0\n", rows(app, Telephony.Sms.CONTENT_URI,
                new String[] {"address", "body", "type", "read"}, "_id"));
        // The single thread counts 2 messages, with the incoming text as snippet, and read 0
        // because the delivered message is unread.
        assertEquals("2|Yes, thank you|0\n", rows(app, THREADS, new String[] {"message_count", "snippet", "read"}, null));
        // The first posted notification is titled with the sender's number and carries the message
        // text.
        Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("5550303", shadowOf(n).getContentTitle().toString());
        assertEquals("Yes, thank you", shadowOf(n).getContentText().toString());
    }

    @Test
    public void nothingIsSentUnlessDefaultSmsApp() {
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // With another package as default, both sendSMS and the compose screen's send must leave
        // the provider and SmsManager untouched.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.other.sms");
        CommonUtils.sendSMS(app, "5550404", "Hello");

        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5550404?body=Hi"));
        BigComposeActivity compose = Robolectric.buildActivity(BigComposeActivity.class, sendTo).setup().get();
        compose.findViewById(R.id.tv_msg_send).performClick();
        // Compose still finishes after the refused send.
        assertTrue(compose.isFinishing());

        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals("", rows(app, Telephony.Sms.CONTENT_URI, new String[] {"body"}, null));
        // The messages screen asks the user to make this app the default
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class).setup().get();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(list).getNextStartedActivity().getAction());
    }

    @Test
    public void respondViaMessageSendsTheTextToTheNumber() {
        // Sends the EXTRA_TEXT to the smsto number, which is stored as a sent row (type 2);
        // startCommand passes flags 0 and start id 1.
        Intent respond = new Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:5550505"))
                .putExtra(Intent.EXTRA_TEXT, "Cannot talk now");
        Robolectric.buildService(HeadlessSmsSendService.class, respond).create().startCommand(0, 1);

        assertEquals("5550505|Cannot talk now|2\n", rows(app, Telephony.Sms.CONTENT_URI,
                new String[] {"address", "body", "type"}, null));
    }

    @Test
    public void multipartSmsIsJoinedAndAnUnknownMessageDoesNotOpen() {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        // Two PDUs in one broadcast are joined, in order, into a single unread inbox message.
        intent.putExtra("pdus", new Object[] {pdu("5550606", "Dinner at "), pdu("5550606", "seven")});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        assertEquals("5550606|Dinner at seven|1|0\n", rows(app, Telephony.Sms.CONTENT_URI,
                new String[] {"address", "body", "type", "read"}, null));

        // msg_id 999 has no stored row, so the action screen finishes at once and shows a toast
        // instead of opening.
        BigMessageActionActivity action = Robolectric.buildActivity(BigMessageActionActivity.class,
                new Intent().putExtra("type", "sms").putExtra("msg_id", 999L)).setup().get();
        assertTrue(action.isFinishing());
        assertEquals("open failed !", ShadowToast.getTextOfLatestToast());
    }
}
