/*
 * Drives the contacts screens end to end under Robolectric. Each test starts from the context that
 * Host.install returns and three contacts seeded through PhoneBook. It builds an activity from an
 * intent, presses views through click, and checks what follows: the next started intent, toasts,
 * dialogs, shared preferences or the provider's phone rows. Because click idles the main looper,
 * work the screens post runs before each assertion. List checks first give Host.waitFor the
 * expected child count, since rows appear only after loading. The seeding order fixes the ids that
 * several expected strings contain.
 */
package com.melverix.contacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;
import com.melverix.phone.DialtactsActivity;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen leaves room for every seeded row to be laid out as a child view, which the
 * getChildCount waits and rows() depend on.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Context returned by Host.install; used to build intents, read strings and preferences, and
     * reach system services.
     */
    private Context mApp;

    @Before
    public void setUp() {
        mApp = Host.install();
        // Inserted out of name order, so the sorted-list checks show that the screens do the
        // sorting. On the empty provider these get ids 1, 2 and 3 in this order, which is why the
        // second appears as id 2 in intents and stored strings and the third as id 3.
        PhoneBook.addContact("Carl Dunn", "7771111");
        PhoneBook.addContact("Anna Berg", "5551234");
        PhoneBook.addContact("Bert Cole", "5559876");
    }

    /**
     * Clicks, then runs everything queued on the main looper, so handlers, posted work and dialogs
     * the click starts have taken effect before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flattens the laid-out rows, in child order, into one string each. A row starts with its
     * section letter and a space only when its header is visible, then has name, space and number;
     * a row with a hidden header yields just name and number.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView key = (TextView) row.findViewById(R.id.tv_sort_key);
            rows.add((row.findViewById(R.id.ll_sort_key).getVisibility() == View.VISIBLE ? key.getText() + " " : "")
                    + ((TextView) row.findViewById(R.id.tv_contact_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_contact_phone)).getText());
        }
        return rows;
    }

    /**
     * Builds the Contact that the screens read from the bundle_key_contact extra; the editor test
     * passes id -1 to give a number with no stored contact.
     */
    private static Contact contact(int id, String name, String number) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setName(name);
        contact.setNumber(number);
        return contact;
    }

    @Test
    public void contactsTabListsInOrderSearchesAndOpensDetail() throws Exception {
        DialtactsActivity activity = Robolectric.buildActivity(DialtactsActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager_dialtact)).setCurrentItem(1);
        // With the pager moved to page 1, this is the contacts tab's list.
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_contact);
        Host.waitFor(() -> list.getChildCount() == 3);
        // Each initial differs, so every row shows its own header letter, and the rows come out A,
        // B, C although they were inserted C, A, B.
        assertEquals(Arrays.asList("A Anna Berg 5551234", "B Bert Cole 5559876", "C Carl Dunn 7771111"), rows(list));

        ((EditText) activity.findViewById(R.id.search_view)).setText("car");
        // The lowercase query matches the one contact whose name starts with a capital C, so the
        // filter ignores case and the list drops to one row.
        Host.waitFor(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("C Carl Dunn 7771111"), rows(list));

        // The row's call button starts an intent whose data is the tel: Uri of that row's number.
        click(list.getChildAt(0).findViewById(R.id.imgBtn_call));
        assertEquals("tel:7771111", shadowOf(activity).getNextStartedActivity().getDataString());
        click(list.getChildAt(0).findViewById(R.id.ll_contact_item));
        // A tap elsewhere on the row opens the detail screen and passes the whole Contact as a
        // parcelable extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Carl Dunn", ((Contact) detail.getParcelableExtra("bundle_key_contact")).getName());
    }

    @Test
    public void detailCallsTextsSendsPositionEditsAndDeletes() throws Exception {
        // Opens the detail screen directly with the second seeded contact, id 2, so no list is
        // involved.
        Intent intent = new Intent(mApp, ContactDetailActivity.class)
                .putExtra("bundle_key_contact", contact(2, "Anna Berg", "5551234"));
        ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        assertEquals("Anna Berg", activity.mContactNameTv.getText().toString());
        assertEquals("5551234", activity.mNumberTv.getText().toString());

        click(activity.mCallImgBtn);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The call button uses ACTION_CALL with the number as a tel: Uri.
        assertEquals(Intent.ACTION_CALL, next.getAction());
        assertEquals("tel:5551234", next.getDataString());

        click(activity.mSendSmsLl);
        next = shadowOf(activity).getNextStartedActivity();
        // Texting goes to the app's own compose screen with the number in the address extra.
        assertEquals(BigComposeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5551234", next.getStringExtra("address"));

        // no fix yet: the user is told so and nothing is sent
        click(activity.mSendPositionLl);
        assertTrue(ShadowToast.showedCustomToast(mApp.getString(R.string.location_error),
                com.melverix.sms.R.id.toast_content));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The fix goes through the shadow LocationManager, and the looper is idled so that any
        // callbacks it triggers run before the second click.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates tell truncation from rounding. Cut to six decimals, 13.4049999 gives
        // 13.404999, where rounding would give 13.405000, and the expected text shows the cut
        // value; 52.5200001 gives 52.520000 either way.
        fix.setLatitude(52.5200001);
        fix.setLongitude(13.4049999);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.mSendPositionLl);
        next = shadowOf(activity).getNextStartedActivity();
        // With a fix, the position goes out as ACTION_SEND to the same number, and the text ends
        // in a map query built from both coordinates.
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("5551234", next.getStringExtra("address"));
        assertTrue(next.getStringExtra(Intent.EXTRA_TEXT),
                next.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://maps.google.com/maps?q=52.520000,13.404999"));

        click(activity.mEditImgBtn);
        next = shadowOf(activity).getNextStartedActivity();
        // Edit hands over to the editor in edit mode, and the detail screen finishes itself.
        assertEquals(ContactsEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isEditor", false));
        assertTrue(activity.isFinishing());

        // the delete asks first, with no entry field: cancel keeps the contact, OK removes it with its number
        click(activity.mDelLl);
        // The latest dialog is the delete confirmation; its dialog_message_edit field being GONE
        // shows it was opened as a plain question.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_edit).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        // Cancel leaves all three phone rows.
        assertEquals(3, PhoneBook.phones().size());
        click(activity.mDelLl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn));
        // OK removes the whole contact, so only the two other rows remain, in name order, and the
        // deleted number appears nowhere.
        assertEquals(Arrays.asList("Bert Cole 5559876", "Carl Dunn 7771111"), PhoneBook.phones());
    }

    @Test
    public void editorAddsAndEditsContactsAndRefusesEmptyFields() throws Exception {
        // a new number from the dial pad
        Intent intent = new Intent(mApp, ContactsEditActivity.class)
                .putExtra("bundle_key_contact", contact(-1, null, "3334444"));
        ContactsEditActivity add = Robolectric.buildActivity(ContactsEditActivity.class, intent).setup().get();
        // Opening with a number and no name fills the number field from the extra.
        assertEquals("3334444", add.mNumberEdtTxt.getText().toString());
        click(add.mSaveLl);
        // Saving with an empty name shows the name toast and keeps the screen open.
        assertTrue(ShadowToast.showedCustomToast(mApp.getString(R.string.contact_name_empty),
                com.melverix.sms.R.id.toast_content));
        assertFalse(add.isFinishing());
        add.mNameEdtTxt.setText("Dora Eck");
        // A number made only of whitespace is refused the same way as an empty one.
        add.mNumberEdtTxt.setText(" ");
        click(add.mSaveLl);
        assertTrue(ShadowToast.showedCustomToast(mApp.getString(R.string.contact_number_empty),
                com.melverix.sms.R.id.toast_content));
        add.mNumberEdtTxt.setText("3334444");
        // an avatar picked from the images
        click(add.mAvatarIv);
        // The avatar tap asks for any image through ACTION_GET_CONTENT and expects a result.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 400 by 300 PNG is written to the cache directory, and its file Uri is returned as the
        // result of that pick request.
        File png = new File(mApp.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(add.mSaveLl);
        // With name, number and avatar all set, saving succeeds and closes the editor.
        assertTrue(add.isFinishing());
        assertTrue(PhoneBook.phones().contains("Dora Eck 3334444"));
        // The new contact is the fourth, so its photo is read under id 4. A width of at most 256
        // from a 400-pixel-wide source shows the avatar was scaled down before it was stored.
        InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(mApp.getContentResolver(),
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 4));
        assertTrue(BitmapFactory.decodeStream(photo).getWidth() <= 256);

        // the contact detail's edit: name and number replaced in place
        intent = new Intent(mApp, ContactsEditActivity.class).putExtra("isEditor", true)
                .putExtra("bundle_key_contact", contact(2, "Anna Berg", "5551234"));
        // In edit mode the fields start from the passed contact, id 2.
        ContactsEditActivity edit = Robolectric.buildActivity(ContactsEditActivity.class, intent).setup().get();
        assertEquals("Anna Berg", edit.mNameEdtTxt.getText().toString());
        edit.mNameEdtTxt.setText("Anna Stone");
        edit.mNumberEdtTxt.setText("5550000");
        click(edit.mSaveLl);
        // Four rows remain, the three seeded plus the one added above, so the edit replaced the
        // old row instead of adding a new one.
        assertEquals(4, PhoneBook.phones().size());
        assertTrue(PhoneBook.phones().contains("Anna Stone 5550000"));
        assertFalse(PhoneBook.phones().contains("Anna Berg 5551234"));
    }

    @Test
    public void quickContactIsStoredOnceOnly() throws Exception {
        // quick_flag names the preference key that the chosen contact is saved under.
        ActivityController<SelectContactActivity> picker = Robolectric.buildActivity(SelectContactActivity.class,
                new Intent().putExtra("quick_flag", "quick_contact_one")).setup();
        // Recreating must not stack a second ContactsFragment on top of the restored one.
        picker.recreate();
        SelectContactActivity first = picker.get();
        assertEquals(1, Host.count(first.getSupportFragmentManager().getFragments(), ContactsFragment.class));
        final RecyclerView list = (RecyclerView) first.findViewById(R.id.recyclerview_contact);
        Host.waitFor(() -> list.getChildCount() == 3);
        // In picking mode each row's right-hand area is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_right_area).getVisibility());
        // Child 1 is the second row in name order. The stored value joins name, number and id 3
        // with double dashes, and the upate_quicl_contact flag is set.
        click(list.getChildAt(1).findViewById(R.id.ll_contact_item));
        assertEquals("Bert Cole--5559876--3", PreferenceUtils.getString(mApp, "quick_contact_one", ""));
        assertTrue(PreferenceUtils.getBoolean(mApp, "upate_quicl_contact"));
        assertTrue(first.isFinishing());

        // A second slot picks the same contact. The preferences kept from the first pick let the
        // screen detect the duplicate.
        SelectContactActivity second = Robolectric.buildActivity(SelectContactActivity.class,
                new Intent().putExtra("quick_flag", "quick_contact_two")).setup().get();
        final RecyclerView list2 = (RecyclerView) second.findViewById(R.id.recyclerview_contact);
        Host.waitFor(() -> list2.getChildCount() == 3);
        click(list2.getChildAt(1).findViewById(R.id.ll_contact_item));
        // Instead of saving, a dialog shows the same-contact prompt; the second key stays empty
        // and the picker stays open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(mApp.getString(R.string.same_quick_contact_prompt),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("", PreferenceUtils.getString(mApp, "quick_contact_two", ""));
        assertFalse(second.isFinishing());
    }

    @Test
    public void olderPickerStoresOrReturnsTheContact() throws Exception {
        ActivityController<ContactListActivity> older = Robolectric.buildActivity(ContactListActivity.class,
                new Intent().putExtra("quick_flag", "quick_contact_three")).setup();
        // The older list-based picker must also keep exactly one fragment after recreate.
        older.recreate();
        ContactListActivity picker = older.get();
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        final ListView list = picker.listFragment.getListView();
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Anna Berg", ((TextView) list.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
        // The first ListView row is the alphabetically first contact, id 2, and the click stores
        // it in the same dashed form.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Anna Berg--5551234--2", PreferenceUtils.getString(mApp, "quick_contact_three", ""));
        assertTrue(PreferenceUtils.getBoolean(mApp, "upate_quicl_contact"));
        assertTrue(picker.isFinishing());

        // With fromMms instead of quick_flag, the choice comes back as a RESULT_OK result carrying
        // the same string in quickContactInfo.
        picker = Robolectric.buildActivity(ContactListActivity.class, new Intent().putExtra("fromMms", true))
                .setup().get();
        final ListView mmsList = picker.listFragment.getListView();
        Host.waitFor(() -> mmsList.getChildCount() == 3);
        mmsList.performItemClick(mmsList.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Anna Berg--5551234--2", shadowOf(picker).getResultIntent().getStringExtra("quickContactInfo"));
    }
}
