/*
 * Calendar view built in code. The constructor adds a header row and a 6×7 grid of TextViews, and
 * showCalendar tags each cell with its date string and fills it for the shown month. Marks and day
 * backgrounds are kept in maps keyed by those date strings, so they survive month changes and are
 * drawn whenever a cell with that tag is refreshed. Clicks and month changes go to the two
 * optional listeners.
 */
package com.melverix.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month grid, Sunday first: a row of weekday names and 6 rows of 7 days, the spill-over days of
 * the previous and next month dimmed. Dates are "yyyy-MM-dd"; months run 1 to 12. Marked days
 * carry a dot under the number; today and days given a background show that background.
 */
public class KCalendar extends LinearLayout implements View.OnClickListener {
	private static final int ROWS = 6;
	private static final int COLS = 7;

	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}

	private final TextView[][] cells = new TextView[ROWS][COLS];
	/**
	 * Only whether a date is a key here decides its dot; this class never reads the stored id.
	 */
	private final Map<String, Integer> marks = new HashMap<String, Integer>();
	private final Map<String, Integer> dayBgs = new HashMap<String, Integer>();
	private int calendarYear;
	private int calendarMonth;
	private OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// getShortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), so SUNDAY + col
		// walks Sunday to Saturday and skips the unused entry 0.
		String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
		LinearLayout header = newRow();
		for (int col = 0; col < COLS; col++) {
			TextView tv = newCell(header);
			tv.setText(weekdays[Calendar.SUNDAY + col]);
			tv.setTypeface(Typeface.DEFAULT_BOLD);
		}
		for (int row = 0; row < ROWS; row++) {
			LinearLayout line = newRow();
			for (int col = 0; col < COLS; col++) {
				cells[row][col] = newCell(line);
				cells[row][col].setOnClickListener(this);
			}
		}
		Calendar today = Calendar.getInstance();
		// Today's background goes into the map before the first showCalendar, so it is drawn on
		// the first page.
		dayBgs.put(format(today), R.drawable.calendar_date_focused);
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(getContext());
		// Height 0 with weight 1 makes the header and the six day rows share the height equally;
		// cells do the same across a row.
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		return row;
	}

	private TextView newCell(LinearLayout row) {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(22);
		CommonUtils.setTextViewColorRes(getContext(), tv, "common_text_color");
		row.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		return tv;
	}

	private static String format(Calendar c) {
		// Locale.US keeps the digits ASCII whatever the default locale, so tags match the date
		// strings callers pass; the month gets +1 because Calendar counts months from 0.
		return String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		day.clear();
		day.set(year, month - 1, 1);
		// Steps back to the Sunday that starts the first row: if the 1st is a Wednesday
		// (DAY_OF_WEEK 4), it moves back 3 days; if the 1st is a Sunday, it stays put. The 42
		// cells then run on into the next month.
		day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				TextView tv = cells[row][col];
				tv.setTag(format(day));
				tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				tv.setAlpha(day.get(Calendar.MONTH) + 1 == month ? 1f : 0.4f);
				updateCell(tv);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}

	private void updateCell(TextView tv) {
		Integer bg = dayBgs.get(tv.getTag());
		// Resource 0 clears the background, and 0 for the bottom drawable removes the dot, so a
		// cell drops whatever its previous date showed.
		tv.setBackgroundResource(bg == null ? 0 : bg);
		tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, marks.containsKey(tv.getTag()) ? R.drawable.calendar_mark : 0);
	}

	private void updateCell(String date) {
		for (TextView[] line : cells) {
			for (TextView tv : line) {
				// Dates not on the shown page match no cell; the maps still hold them for when
				// that month is shown.
				if (date.equals(tv.getTag())) {
					updateCell(tv);
				}
			}
		}
	}

	public void setCalendarDayBgColor(String date, int drawableRes) {
		dayBgs.put(date, drawableRes);
		updateCell(date);
	}

	public void addMarks(List<String> dates, int id) {
		for (String date : dates) {
			addMark(date, id);
		}
	}

	public void addMark(String date, int id) {
		marks.put(date, id);
		updateCell(date);
	}

	public void removeMark(String date) {
		marks.remove(date);
		updateCell(date);
	}

	public void lastMonth() {
		changeMonth(-1);
	}

	public void nextMonth() {
		changeMonth(1);
	}

	private void changeMonth(int delta) {
		// Counting months from year 0 avoids handling the year boundary: 2020-01 with delta −1
		// gives 24239, which is year 2019 and month 11 + 1 = 12.
		int months = calendarYear * 12 + calendarMonth - 1 + delta;
		showCalendar(months / 12, months % 12 + 1);
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
		}
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		onCalendarDateChangedListener = listener;
	}

	@Override
	public void onClick(View v) {
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				if (cells[row][col] == v && onCalendarClickListener != null) {
					onCalendarClickListener.onCalendarClick(row, col, (String) v.getTag());
				}
			}
		}
	}
}
