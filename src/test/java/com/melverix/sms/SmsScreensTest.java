/*
 * Runs the message screens end to end against Robolectric's SMS provider: the conversation list,
 * thread view, compose, message actions and contact picker. Each test seeds rows with store(),
 * then starts every next screen from the intent the previous one recorded, because the shadow
 * records started activities instead of launching them. Loads happen in the background, so
 * Host.waitFor guards each first look at a list. rows(), shared from SmsSendReceiveTest, turns a
 * provider query into newline-separated text for comparison.
 */
package com.melverix.sms;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.contacts.PhoneBook;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.sms.big.ui.composemessage.SelectContactActivity;
import com.melverix.sms.big.ui.messageaction.BigMessageActionActivity;
import com.melverix.sms.ui.ConversationsActivity;
import com.melverix.sms.ui.messagelist.MessageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static com.melverix.sms.SmsSendReceiveTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsScreensTest {
    /**
     * The column order for rows(), giving lines like "thread_id|address|body|type|read".
     */
    private static final String[] SMS = {"thread_id", "address", "body", "type", "read"};
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /**
     * Returns the new row's _id, parsed from the last path segment of the inserted URI; a URI
     * ending in "/5" gives 5.
     */
    private long store(String address, String body, int type, int read, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("type", type);
        values.put("read", read);
        values.put("date", date);
        Uri uri = app.getContentResolver().insert(Sms.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensThreadMarksItReadAndReplies() throws Exception {
        // Thread A is fully read, while thread B has two unread inbox messages with the latest
        // dates, so B is expected first in the list.
        store("5550111", "Hello A", Sms.MESSAGE_TYPE_SENT, 1, 1000);
        store("5550111", "Reply A", Sms.MESSAGE_TYPE_INBOX, 1, 2000);
        store("5550222", "Hi from B", Sms.MESSAGE_TYPE_INBOX, 0, 3000);
        store("5550222", "Are you there", Sms.MESSAGE_TYPE_INBOX, 0, 4000);

        ConversationsActivity list = start(ConversationsActivity.class, null);
        final RecyclerView threads = (RecyclerView) list.findViewById(R.id.recyclerview_conversations);
        // One list row per thread, each showing its latest message.
        Host.waitFor(() -> threads.getChildCount() == 2);
        View newest = threads.getChildAt(0), older = threads.getChildAt(1);
        assertEquals("5550222|Are you there", text(newest, R.id.tv_sms_from) + "|" + text(newest, R.id.tv_sms_body));
        assertEquals("5550111|Reply A", text(older, R.id.tv_sms_from) + "|" + text(older, R.id.tv_sms_body));
        // The unread marker is VISIBLE only for the thread holding unread messages and INVISIBLE
        // otherwise.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_unRead_sms).getVisibility());
        assertEquals(View.INVISIBLE, older.findViewById(R.id.iv_unRead_sms).getVisibility());

        click(newest);
        Intent open = shadowOf(list).getNextStartedActivity();
        MessageListActivity thread = start(MessageListActivity.class, open);
        final RecyclerView messages = (RecyclerView) thread.findViewById(R.id.recyclerview_conversation);
        Host.waitFor(() -> messages.getChildCount() == 2 && rows(app, Sms.CONTENT_URI, new String[] {"read"}, null).equals("1\n1\n1\n1\n"));
        // Messages in the thread run oldest first.
        assertEquals("Hi from B", text(messages.getChildAt(0), R.id.tv_sms_body));
        assertEquals("Are you there", text(messages.getChildAt(1), R.id.tv_sms_body));
        assertEquals("1\n1\n1\n1\n", rows(app, Sms.CONTENT_URI, new String[] {"read"}, null));

        // Reply opens compose with the thread's number shown as a fixed recipient.
        click(thread.findViewById(R.id.tv_reply));
        BigComposeActivity reply = start(BigComposeActivity.class, shadowOf(thread).getNextStartedActivity());
        assertEquals("5550222", text(reply.getWindow().getDecorView(), R.id.tv_number));
        ((EditText) reply.findViewById(R.id.edtTxt_msg_body)).setText("On my way");
        click(reply.findViewById(R.id.tv_msg_send));
        assertTrue(reply.isFinishing());
        // The thread id comes from the intent that opened the thread, and the sent reply must be
        // the last row by _id in that thread, with type 2 and read 1.
        long threadB = open.getLongExtra("thread_id", 0);
        assertTrue(rows(app, Sms.CONTENT_URI, SMS, "_id").endsWith(threadB + "|5550222|On my way|2|1\n"));

        click(list.findViewById(R.id.imgBtn_back));
        assertTrue(list.isFinishing());
        // From the notification panel: straight into the thread
        list = start(ConversationsActivity.class, new Intent().putExtra("thread_id", threadB));
        // Given a thread_id extra, the list forwards at once to the thread screen with the same
        // id.
        assertEquals(threadB, shadowOf(list).getNextStartedActivity().getLongExtra("thread_id", 0));
    }

    @Test
    public void newMessageToTypedNumberAndPrefilledRecipients() throws Exception {
        // With no messages stored, the list shows its empty state.
        ConversationsActivity list = start(ConversationsActivity.class, null);
        Host.waitFor(() -> list.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_state).getVisibility());
        click(list.findViewById(R.id.ll_new_message));
        BigComposeActivity compose = start(BigComposeActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) compose.findViewById(R.id.edtTxt_input_number)).setText("5550333");
        View send = compose.findViewById(R.id.tv_msg_send);
        // With a number but no body, send is disabled, and clicking it anyway writes nothing.
        assertFalse(send.isEnabled());
        click(send);
        assertEquals("", rows(app, Sms.CONTENT_URI, SMS, "_id"));
        ((EditText) compose.findViewById(R.id.edtTxt_msg_body)).setText("Good morning");
        // Typing a body enables send, and sending stores a sent row (type 2) for the typed number.
        assertTrue(send.isEnabled());
        click(send);
        assertEquals("5550333|Good morning|2", rows(app, Sms.CONTENT_URI, new String[] {"address", "body", "type"}, "_id").trim());

        // smsto: with a body, and "address" with EXTRA_TEXT: the recipient is fixed and sending is open at once
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5550444?body=See%20you"));
        compose = start(BigComposeActivity.class, sendTo);
        // The smsto body is percent-decoded: "See%20you" becomes "See you".
        assertEquals("See you", text(compose.getWindow().getDecorView(), R.id.edtTxt_msg_body));
        assertTrue(compose.findViewById(R.id.tv_msg_send).isEnabled());
        click(compose.findViewById(R.id.tv_msg_send));
        Intent share = new Intent(Intent.ACTION_SEND).putExtra("address", "5550555").putExtra(Intent.EXTRA_TEXT, "Position");
        compose = start(BigComposeActivity.class, share);
        assertTrue(compose.findViewById(R.id.tv_msg_send).isEnabled());
        click(compose.findViewById(R.id.tv_msg_send));
        // Both prefilled sends are stored, as the last two rows in the order they were sent.
        assertTrue(rows(app, Sms.CONTENT_URI, new String[] {"address", "body"}, "_id")
                .endsWith("5550444|See you\n5550555|Position\n"));
        // a '%' of the body's own
        compose = start(BigComposeActivity.class, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5550444?body=100%25%20sure")));
        // "%25" decodes once to '%', so "100%25%20sure" becomes "100% sure"; decoding a second
        // time would misread "% s".
        assertEquals("100% sure", text(compose.getWindow().getDecorView(), R.id.edtTxt_msg_body));
    }

    @Test
    public void messageActionsForwardAndDelete() throws Exception {
        store("5550666", "Keep this", Sms.MESSAGE_TYPE_INBOX, 1, 1000);
        long id = store("5550666", "Drop this", Sms.MESSAGE_TYPE_INBOX, 1, 2000);
        // The thread id is taken from the first row. Both rows share one address, and the thread
        // screen is then expected to show both.
        Intent open = new Intent(app, MessageListActivity.class).putExtra("thread_id",
                Long.parseLong(rows(app, Sms.CONTENT_URI, new String[] {"thread_id"}, null).split("\n")[0]));
        MessageListActivity thread = start(MessageListActivity.class, open);
        final RecyclerView messages = (RecyclerView) thread.findViewById(R.id.recyclerview_conversation);
        Host.waitFor(() -> messages.getChildCount() == 2);
        // A long press on the second (newer) message starts the action screen with type "sms" and
        // that message's id.
        messages.getChildAt(1).findViewById(R.id.ll_message_block).performLongClick();
        Intent actions = shadowOf(thread).getNextStartedActivity();
        assertEquals("sms|" + id, actions.getStringExtra("type") + "|" + actions.getLongExtra("msg_id", 0));

        BigMessageActionActivity action = start(BigMessageActionActivity.class, actions);
        assertEquals("Drop this", text(action.getWindow().getDecorView(), R.id.tv_message_content));
        // Forward starts an intent carrying the message text as sms_body.
        click(action.findViewById(R.id.ll_delivery_message));
        assertEquals("Drop this", shadowOf(action).getNextStartedActivity().getStringExtra("sms_body"));

        // Delete asks for confirmation; after OK the row is removed in the background, so the wait
        // ends only when "Keep this" alone remains.
        click(action.findViewById(R.id.ll_delete_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn));
        Host.waitFor(() -> rows(app, Sms.CONTENT_URI, new String[] {"body"}, null).equals("Keep this\n"));
        assertEquals("Keep this\n", rows(app, Sms.CONTENT_URI, new String[] {"body"}, null));
        assertTrue(action.isFinishing());
    }

    @Test
    public void vcardMessageAddsContactThatComposePicksAndFinds() throws Exception {
        // The body is a vCard with FN and TEL, and the action screen shows the FN name instead of
        // the raw text.
        long id = store("5550888", "BEGIN:VCARD\nVERSION:3.0\nFN:Anna Berg\nTEL:5550777\nEND:VCARD", Sms.MESSAGE_TYPE_INBOX, 1, 1000);
        BigMessageActionActivity action = start(BigMessageActionActivity.class,
                new Intent().putExtra("type", "sms").putExtra("msg_id", id));
        assertEquals("Anna Berg", text(action.getWindow().getDecorView(), R.id.tv_message_content));
        // Tapping the message block is expected to add the card's contact, which the compose
        // screen then finds by number.
        click(action.findViewById(R.id.ll_msg_block));

        BigComposeActivity compose = start(BigComposeActivity.class, null);
        ((EditText) compose.findViewById(R.id.edtTxt_input_number)).setText("5550");
        Host.waitFor(() -> compose.findViewById(R.id.ll_relate_contact_count).getVisibility() == View.VISIBLE);
        assertEquals("Anna Berg|1", text(compose.getWindow().getDecorView(), R.id.tv_contact_name) + "|"
                + text(compose.getWindow().getDecorView(), R.id.tv_relate_contact_count));

        // The picker's result is handed back to compose by hand with receiveResult, after which
        // compose fills in the picked number.
        click(compose.findViewById(R.id.ll_relate_contact));
        Intent pick = shadowOf(compose).getNextStartedActivity();
        SelectContactActivity picker = start(SelectContactActivity.class, pick);
        final RecyclerView contacts = (RecyclerView) picker.findViewById(R.id.recyclerview_contact);
        Host.waitFor(() -> contacts.getChildCount() == 1);
        click(contacts.getChildAt(0));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("5550777", text(compose.getWindow().getDecorView(), R.id.edtTxt_input_number));

        // typing on with the matches shown: the rows follow the matches
        PhoneBook.addContact("Bo Lind", "5550123");
        EditText number = compose.findViewById(R.id.edtTxt_input_number);
        RecyclerView related = compose.findViewById(R.id.recyclerview_relate_contacts);
        // Replacing the picked number with "5550" now matches both contacts, so the count reads 2
        // and the expanded list shows two rows.
        number.setText("5550");
        Host.waitFor(() -> text(compose.getWindow().getDecorView(), R.id.tv_relate_contact_count).equals("2"));
        click(compose.findViewById(R.id.ll_relate_contact_count));
        Host.waitFor(() -> related.getChildCount() == 2);
        // Narrowing to "55507" leaves only 5550777, so both the count and the shown rows must drop
        // to 1.
        number.setText("55507");
        Host.waitFor(() -> text(compose.getWindow().getDecorView(), R.id.tv_relate_contact_count).equals("1"));
        assertEquals(1, related.getChildCount());

        // a card without a formatted name shows as the message it is
        id = store("5550888", "BEGIN:VCARD\nVERSION:3.0\nTEL:5550999\nEND:VCARD", Sms.MESSAGE_TYPE_INBOX, 1, 2000);
        action = start(BigMessageActionActivity.class, new Intent().putExtra("type", "sms").putExtra("msg_id", id));
        assertTrue(text(action.getWindow().getDecorView(), R.id.tv_message_content).contains("TEL:5550999"));
    }
}
