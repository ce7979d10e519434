/*
 * Tests the dial pad with three contacts added to PhoneBook before the activity is built. press()
 * clicks each key and idles the main looper, so number lookup, tones and visibility changes happen
 * before the asserts. A typed prefix is matched against the contacts. The first match and the
 * match count are shown, and quick call, the call button and the clear step are checked through
 * the intents the activity starts. A number with no match is offered as a new contact.
 */
package com.melverix.phone;

import android.content.Intent;
import android.media.ToneGenerator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.contacts.Contact;
import com.melverix.contacts.ContactsEditActivity;
import com.melverix.contacts.PhoneBook;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialpadActivityTest {
    private DialpadActivity mActivity;

    @Before
    public void setUp() {
        Host.install();
        PhoneBook.addContact("Anna Berg", "555 1234");
        PhoneBook.addContact("Bert Cole", "555 9876");
        PhoneBook.addContact("Carl Dunn", "777 1111");
        mActivity = Robolectric.buildActivity(DialpadActivity.class).setup().get();
    }

    private void press(int... keys) {
        for (int key : keys) {
            mActivity.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedNumberShowsItsContactsAndIsCalled() throws Exception {
        // "555" matches two contacts. The first, Anna Berg, is shown with a count of 2, so the
        // add-contact row stays hidden.
        press(R.id.tv_number_5, R.id.tv_number_5, R.id.tv_number_5);
        Host.waitFor(() -> mActivity.findViewById(R.id.ll_relate_contact).getVisibility() == View.VISIBLE);
        assertEquals("Anna Berg", text(R.id.tv_contact_name));
        assertEquals("2", text(R.id.tv_related_contact_count));
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_add_new_contact).getVisibility());

        // Tapping the count opens the list of all matching contacts.
        press(R.id.ll_relate_contact_count);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.recyclerview_relate_contacts).getVisibility());

        press(R.id.imgBtn_quick_call);
        Intent call = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Quick call dials the shown contact's number. Its space is percent-encoded in the tel
        // URI.
        assertEquals("tel:555%201234", call.getDataString());

        // The call button dials the typed digits "555", read back below from the next started
        // intent.
        mActivity.mCallImgBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the clear mark empties the field while the list is open: the keys come back
        mActivity.mDigits.setText("");
        // Clearing the digits while the match list is open brings the key panel back.
        assertEquals(View.VISIBLE, mActivity.mDialpadPanelLl.getVisibility());
        call = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("tel:555", call.getDataString());
        assertEquals("com.melverix.phone.DialtactsActivity", call.getStringExtra("com.android.phone.CALL_ORIGIN"));
    }

    @Test
    public void numberWithoutMatchIsOfferedAsNewContact() throws Exception {
        // With no contact matching "999*#", the related-contact row stays hidden.
        press(R.id.tv_number_9, R.id.tv_number_9, R.id.tv_number_9, R.id.tv_number_star, R.id.tv_number_jin);
        Host.waitFor(() -> "999*#".equals(text(R.id.edtTxt_input_number)));
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_relate_contact).getVisibility());
        // the keys sound their own tones: '*' and '#' are not '0'
        java.util.List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
        // The last three tones are the 9 key, the star key and the tv_number_jin key, each with
        // its own DTMF tone.
        assertEquals(ToneGenerator.TONE_DTMF_9, tones.get(tones.size() - 3).type());
        assertEquals(ToneGenerator.TONE_DTMF_S, tones.get(tones.size() - 2).type());
        assertEquals(ToneGenerator.TONE_DTMF_P, tones.get(tones.size() - 1).type());

        press(R.id.ll_add_new_contact);
        Intent add = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ContactsEditActivity.class.getName(), add.getComponent().getClassName());
        // The new contact passed to ContactsEditActivity carries the typed number as it stands.
        assertEquals("999*#", ((Contact) add.getParcelableExtra("bundle_key_contact")).getNumber());
    }
}
