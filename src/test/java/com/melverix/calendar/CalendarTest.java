/*
 * Tests the month view activity calendar and its KCalendar grid. A note written in details marks
 * its day, and the arrow buttons and spill-over cells turn the month. Day cells are found by their
 * tag, the date as yyyy-MM-dd. Tapping a day starts details with that date in the "date" extra,
 * and the test passes the result of details back to the month view by hand.
 */
package com.melverix.calendar;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private calendar mMonth;

    @Before
    public void setUp() {
        Host.install();
        mMonth = Robolectric.setupActivity(calendar.class);
    }

    private TextView cell(String date) {
        KCalendar grid = (KCalendar) mMonth.findViewById(R.id.popupwindow_calendar);
        // findViewWithTag searches the grid's view tree. A date that the current page does not
        // show gives null.
        return (TextView) grid.findViewWithTag(date);
    }

    /** Writes a note through details as the user does: tap the day, type, leave by the back button. */
    private void writeNote(String date, String text) {
        cell(date).performClick();
        // Robolectric only records the start, so the test builds details itself from that intent.
        Intent open = shadowOf(mMonth).getNextStartedActivity();
        assertEquals(date, open.getStringExtra("date"));
        ActivityController<details> dc = Robolectric.buildActivity(details.class, open).setup();
        EditText et = (EditText) dc.get().findViewById(R.id.et_text);
        et.setText(text);
        dc.get().findViewById(R.id.imgBtn_back).performClick();
        // The month view learns of the edit only through the activity result, so the code and
        // intent that details set are delivered against the original request intent.
        shadowOf(mMonth).receiveResult(open, shadowOf(dc.get()).getResultCode(), shadowOf(dc.get()).getResultIntent());
    }

    @Test
    public void noteMarksTheDayAndComesBack() {
        // The tag date is formatted in Locale.US, while the title check below uses the default
        // locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        TextView month = (TextView) mMonth.findViewById(R.id.popupwindow_calendar_month);
        assertEquals(new SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(new Date()), month.getText().toString());
        // Slot 3 is the bottom compound drawable. A day without a note has none there.
        assertNull(cell(today).getCompoundDrawables()[3]);

        writeNote(today, "Doctor at 10");
        // Once details has returned its result, the day carries a bottom mark.
        assertNotNull(cell(today).getCompoundDrawables()[3]);
        cell(today).performClick();
        details again = Robolectric.buildActivity(details.class, shadowOf(mMonth).getNextStartedActivity()).setup().get();
        assertEquals("Doctor at 10", ((EditText) again.findViewById(R.id.et_text)).getText().toString());

        // Saving an empty note removes the mark again.
        writeNote(today, "");
        assertNull(cell(today).getCompoundDrawables()[3]);
    }

    @Test
    public void monthsTurnByButtonsAndSpillOverDays() {
        KCalendar grid = (KCalendar) mMonth.findViewById(R.id.popupwindow_calendar);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the grid's month numbering from 1.
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;
        mMonth.findViewById(R.id.popupwindow_calendar_next_month).performClick();
        // Example: in December, "next" must show month 1 of the following year.
        assertEquals(month == 12 ? 1 : month + 1, grid.getCalendarMonth());
        assertEquals(month == 12 ? year + 1 : year, grid.getCalendarYear());
        mMonth.findViewById(R.id.popupwindow_calendar_last_month).performClick();
        mMonth.findViewById(R.id.popupwindow_calendar_last_month).performClick();
        // Two steps back from the next month land one month before the current one. In January
        // that is 12.
        assertEquals(month == 1 ? 12 : month - 1, grid.getCalendarMonth());

        // The last cell is always a day after the shown month: tapping it turns the page, opens nothing.
        TextView lastCell = (TextView) ((android.view.ViewGroup) grid.getChildAt(6)).getChildAt(6);
        // The page shows the month before the current one, so its spill-over day belongs to the
        // current month: for example, from 4 the tap must turn to 5.
        lastCell.performClick();
        assertEquals(month, grid.getCalendarMonth());
        // A tap on a spill-over day starts no details activity.
        assertNull(shadowOf(mMonth).getNextStartedActivity());
        TextView title = (TextView) mMonth.findViewById(R.id.popupwindow_calendar_month);
        assertEquals(new SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(new Date()), title.getText().toString());
    }
}
