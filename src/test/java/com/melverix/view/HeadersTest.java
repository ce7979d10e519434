/*
 * Robolectric tests that work the launcher's two home-screen headers by tapping views, then check
 * the texts shown, the intents started and the stored preferences. setUp gives each test a fresh
 * app from Host, binds AppService and WeatherService, adds two contacts to the phone book and
 * builds the Launcher, then idles. The helpers walk the view tree depth first. find returns the
 * first view of a class, findText the first TextView with an exact text, and texts every visible
 * text under an id; tap climbs from a text to the view that handles the click. Asynchronous work
 * is awaited either with idle or with Host.waitFor on a condition.
 */
package com.melverix.view;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.contacts.PhoneBook;
import com.melverix.contacts.SelectContactActivity;
import com.melverix.launcher.Launcher;
import com.melverix.launcher.R;
import com.melverix.phone.DialtactsActivity;
import com.melverix.setting.QuickContactEditorActivity;
import com.melverix.sms.ui.ConversationsActivity;
import com.melverix.sms.ui.messagelist.MessageListActivity;
import com.melverix.util.PreferenceUtils;
import com.melverix.weather.WeatherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's two headers: quick contacts (with their editor) and the notification panel. */
@RunWith(RobolectricTestRunner.class)
public class HeadersTest {
    private Application app;
    private ActivityController<Launcher> home;
    /**
     * The value PhoneBook.addContact returned for Ben; the first test uses it as the
     * RAW_CONTACT_ID of the Data row it renames.
     */
    private long ben;

    @Before
    public void setUp() throws Exception {
        app = Host.install();
        Host.bindService(AppService.class);
        Host.bindService(WeatherService.class);
        PhoneBook.addContact("Anna", "5551001");
        ben = PhoneBook.addContact("Ben", "5551002");
        home = Robolectric.buildActivity(Launcher.class).setup();
        // Work the launcher posted while being set up has to run before the first assertions read
        // its views.
        idle();
    }

    /** A set slot shows the contact, tapping it calls; an empty one opens the picker for its slot. */
    @Test
    public void quickContactSetFromHomeAndEditorThenCalledAndCleared() throws Exception {
        QuickContactView quick = find(home.get().getWindow().getDecorView(), QuickContactView.class);
        // Six slots, all empty at the start, so each shows the same placeholder; texts lists them
        // in view order.
        assertEquals("[Add contact, Add contact, Add contact, Add contact, Add contact, Add contact]", texts(quick, R.id.tv_contact_name).toString());

        // The switch button moves the pager to page 1 and the second click brings it back to 0, so
        // the tap that follows happens on the first page, and pick then expects the slot
        // "quick_contact_one".
        quick.mSwitchImgBgn.performClick();
        assertEquals(1, quick.mViewPager.getCurrentItem());
        quick.mSwitchImgBgn.performClick();
        assertEquals(0, quick.mViewPager.getCurrentItem());
        tap(quick, "Add contact");
        // getNextStartedActivity takes the next started intent not yet read, here the one the tap
        // just started.
        pick(shadowOf(home.get()).getNextStartedActivity(), "quick_contact_one", "Anna");

        // From Settings: the editor picks a contact for the fourth slot.
        ActivityController<QuickContactEditorActivity> editor = Robolectric.buildActivity(QuickContactEditorActivity.class).setup();
        // Child 3 of the editor's list is its fourth row, whose slot key pick checks as
        // "quick_contact_four".
        tap(((ViewGroup) editor.get().findViewById(R.id.ll_quick_contact_list)).getChildAt(3), "Add contact");
        pick(shadowOf(editor.get()).getNextStartedActivity(), "quick_contact_four", "Ben");
        // The test pauses and resumes the editor before reading its rows, so the check covers what
        // the editor shows when it comes back to the front after the picker.
        editor.pause().resume();
        assertEquals("Ben", texts(editor.get().getWindow().getDecorView(), R.id.tv_contact_name).get(3));

        // Resuming the home screen brings in both choices, the one made from home and the one made
        // from the editor, in slots one and four.
        home.pause().resume();
        assertEquals("[Anna, Add contact, Add contact, Ben, Add contact, Add contact]", texts(quick, R.id.tv_contact_name).toString());
        // A contact renamed in the phone book is renamed in its slot.
        ContentValues name = new ContentValues();
        name.put(StructuredName.DISPLAY_NAME, "Benjamin");
        // Only the structured-name row of Ben's raw contact matches, so his phone row keeps
        // 5551002.
        app.getContentResolver().update(Data.CONTENT_URI, name, Data.RAW_CONTACT_ID + "=? AND " + Data.MIMETYPE + "=?",
                new String[] {String.valueOf(ben), StructuredName.CONTENT_ITEM_TYPE});
        // No resume here: the new name must reach slot four through work queued on the main
        // looper, which idle runs.
        idle();
        assertEquals("Benjamin", texts(quick, R.id.tv_contact_name).get(3));
        // Tapping a filled slot starts ACTION_CALL, a direct call rather than a dial, to the
        // number stored for Anna.
        tap(quick, "Anna");
        Intent call = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551001", call.getDataString());

        // Clearing Anna's slot in the editor empties it on the home screen too.
        View annaRow = ((ViewGroup) editor.get().findViewById(R.id.ll_quick_contact_list)).getChildAt(0);
        // The clear button sits inside row 0, the slot "quick_contact_one". Because "" is also the
        // default, the check after it passes whether the key is removed or set to empty.
        annaRow.findViewById(R.id.btn_clear_contact).performClick();
        assertEquals("", PreferenceUtils.getString(app, "quick_contact_one", ""));
        // Ben keeps slot four under the name given by the update above.
        home.pause().resume();
        assertEquals("[Add contact, Add contact, Add contact, Benjamin, Add contact, Add contact]", texts(quick, R.id.tv_contact_name).toString());
    }

    /** Started from the SOS prompt with a slot, the editor goes straight to the picker for it. */
    @Test
    public void editorWithSlotOpensPicker() {
        // quick_flag carries the slot key, the same extra the picker receives.
        Intent intent = new Intent(app, QuickContactEditorActivity.class).putExtra("quick_flag", "quick_contact_one");
        QuickContactEditorActivity editor = Robolectric.buildActivity(QuickContactEditorActivity.class, intent).setup().get();
        // No tap is needed: setting up the editor with this extra already starts the picker.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("quick_contact_one", next.getStringExtra("quick_flag"));
    }

    /** An SMS shows its card with a sound, and reading its thread clears it; a missed call shows its card. */
    @Test
    public void smsAndMissedCallCards() throws Exception {
        NotificationPanelView panel = find(home.get().getWindow().getDecorView(), NotificationPanelView.class);
        // The panel stays GONE while there is nothing to show.
        assertEquals(View.GONE, panel.getVisibility());

        // The message comes from Anna's number, so the card's title is her contact name rather
        // than the number.
        Host.receiveSms("5551001", "Dinner at six?");
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("[Anna]", texts(panel, R.id.tv_msg_title).toString());
        assertEquals("[Dinner at six?]", texts(panel, R.id.tv_msg_content).toString());
        // Robolectric's shadow records which raw resource the panel's sp played.
        assertTrue(shadowOf(panel.sp).wasResourcePlayed(R.raw.default_sms));

        tap(panel, "Anna");
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), open.getComponent().getClassName());
        // The thread id comes from the telephony provider; -1 is only the default for a missing
        // extra.
        assertTrue(open.getLongExtra("thread_id", -1) > 0);
        // Opening the thread takes two hops, ConversationsActivity and then the
        // MessageListActivity it starts; the panel hides some time later, so waitFor is used
        // instead of an assertion.
        Activity list = Robolectric.buildActivity(ConversationsActivity.class, open).setup().get();
        Intent thread = shadowOf(list).getNextStartedActivity();
        Robolectric.buildActivity(MessageListActivity.class, thread).setup();
        Host.waitFor(() -> panel.getVisibility() == View.GONE);

        Host.receiveSms("5551002", "Call me");
        idle();
        assertEquals("[Ben]", texts(panel, R.id.tv_msg_title).toString());
        // The close button hides Ben's card without opening his thread.
        panel.mCloseImgBtn.performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // The missed call logged for Ben brings the panel back asynchronously, so the test waits
        // for it. Only his call card shows, because his SMS card was closed.
        PhoneBook.addCall("5551002", null, CallLog.Calls.MISSED_TYPE, 0);
        Host.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("[Ben]", texts(panel, R.id.tv_msg_title).toString());
        // Tapping a missed-call card opens the dialer on its missed-call pane and hides the panel
        // before any idle.
        tap(panel, "Ben");
        Intent log = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DialtactsActivity.class.getName(), log.getComponent().getClassName());
        assertTrue(log.getBooleanExtra("missedCallPane", false));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Checks that the picker intent targets SelectContactActivity with the expected slot, then
     * starts that activity with it. It waits until the name is listed, since contacts load after
     * setup, taps the name and expects the picker to be finishing.
     */
    private void pick(Intent picker, String slot, String name) throws Exception {
        assertEquals(SelectContactActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(slot, picker.getStringExtra("quick_flag"));
        final Activity select = Robolectric.buildActivity(SelectContactActivity.class, picker).setup().get();
        Host.waitFor(() -> texts(select.getWindow().getDecorView(), R.id.tv_contact_name).contains(name));
        tap(select.getWindow().getDecorView(), name);
        assertTrue(select.isFinishing());
    }

    /**
     * Twenty rounds of running the main looper, with a 10 ms sleep after each, give about 200 ms
     * for work on other threads to post back and be run. A single idle would miss messages posted
     * after it returns.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Taps the first view showing text, as a finger would: the nearest clickable one holding it. */
    static void tap(View root, String text) {
        // If the text is not found, v is null and the loop throws NullPointerException. Only views
        // with an OnClickListener stop the climb, so a view that is merely clickable is passed
        // over. The idle afterwards runs what the click posted.
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth first, parent before children, with an exact, case-sensitive match. Unlike texts
     * it ignores visibility, so a hidden TextView can be returned; it gives null when nothing
     * matches.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk as findText; returns the first view that is an instance of cls, or
     * null.
     */
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, in tree order, the text of each view with this id that is itself VISIBLE. A
     * parent's visibility is not checked, and a view with this id that is not a TextView throws
     * ClassCastException.
     */
    static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }
}
