/*
 * Tests the call log screen and the call detail screen on four seeded calls, opened on the
 * missed-calls pane. Rows are read as "name | date" strings. Rows are listed newest first, and a
 * call with no contact shows its number as the name. Opening the pane clears the new flag on
 * missed calls. The test then follows a row's call button, the detail screen, its delete with
 * confirmation, and the dial pad and back buttons, each through a click that idles the main
 * looper.
 */
package com.melverix.phone;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.contacts.PhoneBook;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialtactsActivityTest {

    @Before
    public void setUp() {
        Host.install();
        PhoneBook.addContact("Anna Berg", "5551234");
        // The last argument counts minutes back, as the shown dates bear out: 300 shows as 5 hr.,
        // 200 as 3 hr., 100 as 1 hr. and 5 as 5 min.
        PhoneBook.addCall("5551234", "Anna Berg", CallLog.Calls.INCOMING_TYPE, 300);
        PhoneBook.addCall("5559876", null, CallLog.Calls.OUTGOING_TYPE, 200);
        PhoneBook.addCall("5551234", "Anna Berg", CallLog.Calls.MISSED_TYPE, 100);
        PhoneBook.addCall("7771111", null, CallLog.Calls.MISSED_TYPE, 5);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_contact_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_call_date)).getText());
        }
        return rows;
    }

    private static int newMissedCalls() {
        // Type 3 is CallLog.Calls.MISSED_TYPE, and new = 1 marks a missed call not yet seen.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, "type = 3 and new = 1", null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    @Test
    public void missedCallsPaneListsCallsNewestFirstAndOpensDetail() throws Exception {
        // The missedCallPane extra opens the log on the first page.
        DialtactsActivity activity = Robolectric.buildActivity(DialtactsActivity.class,
                new Intent().putExtra("missedCallPane", true)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_calllog);
        Host.waitFor(() -> list.getChildCount() == 4);
        List<String> rows = rows(list);
        // Rows run newest first, so the call from 5 minutes ago comes before the older ones.
        assertEquals("7771111 | 5 min. ago, missed", rows.get(0));
        assertEquals("Anna Berg | 1 hr. ago, missed", rows.get(1));
        assertEquals("5559876 | 3 hr. ago, outgoing", rows.get(2));
        assertEquals("Anna Berg | 5 hr. ago, incoming", rows.get(3));
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals("Contacts", activity.mTabLayout.getTabAt(1).getText());
        // Showing the missed-calls pane marks every missed call as seen.
        assertEquals(0, newMissedCalls());

        click(list.getChildAt(0).findViewById(R.id.imgBtn_call));
        assertEquals("tel:7771111", shadowOf(activity).getNextStartedActivity().getDataString());

        // A tap on the row itself, not on its call button, opens the detail screen for that call.
        click(list.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        CallLogDetailActivity detailActivity = Robolectric.buildActivity(CallLogDetailActivity.class, detail)
                .setup().get();
        assertEquals("7771111", detailActivity.mNameTv.getText().toString());
        assertEquals("5 min. ago, missed", detailActivity.mCallDateTv.getText().toString());
        // no contact has this number: Add is offered, not Edit
        assertEquals(View.VISIBLE, detailActivity.mAddImgBtn.getVisibility());
        assertEquals(View.GONE, detailActivity.mEditImgBtn.getVisibility());

        click(detailActivity.mCallImgBtn);
        assertEquals("tel:7771111", shadowOf(detailActivity).getNextStartedActivity().getDataString());

        click(detailActivity.mDelLl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.positive_btn));
        assertTrue(detailActivity.isFinishing());
        // Confirming the delete closes the detail screen. The list then drops the deleted call,
        // and the next newest call becomes the first row.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Anna Berg | 1 hr. ago, missed", rows(list).get(0));

        click(activity.mDialpadLl);
        assertEquals(DialpadActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.mBackImgBtn);
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
