/*
 * Shows a month grid (KCalendar) with a title, marks each day that has a saved note, and opens
 * details for a day when it is tapped. Notes live in the "launcher.preference" SharedPreferences
 * under zero-padded "year-month-day" keys. setMarkIfhas reads those keys for the displayed month,
 * and g_year/g_month track that month so onResume can redraw the marks after details returns. A
 * tap on a day of the adjacent month flips the page instead, and the month listener keeps the
 * title, g_year/g_month and the marks in step with every page change.
 */
package com.melverix.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class calendar extends AppCompatActivity {
	private Context mContext;
	TextView popupwindow_calendar_month;
	KCalendar calendar;
	SharedPreferences g_sp;
	/**
	 * Year and 1-based month of the page on screen: set from the current date in onCreate, updated
	 * by the date-changed listener, then used by onResume to re-mark that page.
	 */
	private int g_year;
	private int g_month;
	String date = null;// 设置默认选中的日期  格式为 “2014-04-05” 标准DATE格式

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.calendar);
		this.mContext = this;
		this.popupwindow_calendar_month = (TextView) this
				.findViewById(R.id.popupwindow_calendar_month);
		this.calendar = (KCalendar) this
				.findViewById(R.id.popupwindow_calendar);

		final ImageButton popupwindow_calendar_bt_enter = (ImageButton) this
				.findViewById(R.id.imgBtn_back);

		final View ll_calendar = this.findViewById(R.id.ll_calendar);
		CommonUtils.setViewBackgroundColorRes(this, ll_calendar, "common_bg_color");

		// 年月 设置
		this.popupwindow_calendar_month.setText(this.getLocaleString(
				this.calendar.getCalendarYear(),
				this.calendar.getCalendarMonth()));
		this.popupwindow_calendar_month.getPaint().setFakeBoldText(true);

		if (this.date != null) {
			Log.i("onCreate", "date==null");
			final int years = Integer.parseInt(this.date.substring(0,
					this.date.indexOf("-")));
			final int month = Integer.parseInt(this.date.substring(
					this.date.indexOf("-") + 1, this.date.lastIndexOf("-")));
			this.popupwindow_calendar_month.setText(years + "年" + month + "月");
			this.calendar.showCalendar(years, month);
			this.calendar.setCalendarDayBgColor(this.date,
					R.drawable.calendar_date_focused);
		}

		// Must be assigned before setMarkIfhas, which reads notes from it; details writes to the
		// same preference file.
		this.g_sp=this.mContext.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);

		final Calendar mCalendar = Calendar.getInstance();
		final int nyear = mCalendar.get(Calendar.YEAR);
		final int nmonth = mCalendar.get(Calendar.MONTH);
		g_year = nyear;
		// Calendar.MONTH counts from 0, so one is added to match the 1-based months used
		// everywhere else here.
		g_month = nmonth + 1;
		
		setMarkIfhas(nyear,nmonth+1);

		final DateFormat sdf = new SimpleDateFormat("EE,yyyy-MM-dd", Locale.getDefault());   
		try { 
			Log.i("Week name first 3 words", "" + sdf.format(new Date(114, 9, 1))); 
			} 
			catch ( Exception e) { 
			e.printStackTrace(); 
	    } 

		this.calendar
				.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
					@Override
					public void onCalendarClick(final int row, final int col,
							final String dateFormat) {
						// 点击上个月或下个月的日期时翻页，否则打开当天详情
						final int month = Integer.parseInt(dateFormat.substring(
								dateFormat.indexOf("-") + 1,
								dateFormat.lastIndexOf("-")));
						// A difference of 1 or -11 means the clicked day lies in the previous
						// month, and -11 covers the year wrap: page month 1 and clicked month 12
						// give 1 - 12 = -11, so the page turns back to December.
						if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
							calendar.lastMonth();
						} else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
							// Mirror case: page month 12 and clicked month 1 give 1 - 12 = -11
							// here too, so the page moves forward into January.
							calendar.nextMonth();
						} else {
							// The outcome comes back through onActivityResult with result code 20
							// from details.
							date = dateFormat;
							Log.i("calendar", "OnCalendarClickListener = " + (date));
							// 启动新的activity

							final Intent dateIntent = new Intent();
							dateIntent.setClass(calendar.this.mContext,
									details.class);
							dateIntent.putExtra("date", date);
							// onActivityResult checks only the result code, not this request code.
							calendar.this.startActivityForResult(dateIntent, 100);
						}
					}
				});
		this.calendar
				.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
					@Override
					public void onCalendarDateChanged(final int year,
							final int month) {
						calendar.this.popupwindow_calendar_month.setText(calendar.this
								.getLocaleString(year, month));
						calendar.this.g_year=year;
						calendar.this.g_month=month;
						// A page change rebuilds the marks for the new month, because marks are
						// looked up month by month in the preference file.
						calendar.this.setMarkIfhas(year,month);
					}
				});

		final RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) this
				.findViewById(R.id.popupwindow_calendar_last_month);
		popupwindow_calendar_last_month
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// 设置上个月
						calendar.this.calendar.lastMonth();
					}
				});
		final RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) this
				.findViewById(R.id.popupwindow_calendar_next_month);
		popupwindow_calendar_next_month
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// 设置下个月
						calendar.this.calendar.nextMonth();
					}
				});
		popupwindow_calendar_bt_enter
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						calendar.this.finish();
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-marks the page on screen, which also picks up notes written in details with its save
		// button, not only those reported through onActivityResult.
		this.setMarkIfhas(g_year, g_month);
		MobclickAgent.onResume(this);
	}
	
	@Override
    protected void onPause() {
           super.onPause();
           MobclickAgent.onPause(this);
    }

	private String getLocaleString(int year,int month) {
		final DateFormat sdf = new SimpleDateFormat("MMM, yyyy", Locale.getDefault());
		String s1 = null;
		try {
			// The Date constructor takes the year minus 1900 and a 0-based month, so month 3
			// becomes index 2 and formats as March under "MMM, yyyy". Null is returned if
			// formatting throws.
			s1=sdf.format(new Date(year-1900, month-1, 1));
		} catch (final Exception e) { 
			e.printStackTrace(); }
		return s1;
	}

	// 标记本月中有已保存内容的日期
	private void setMarkIfhas(int nyear,int nmonth) {
		// Days 1 to 31 are probed for every month, and a day is marked only when its stored note
		// is a non-empty string, so a note saved as "" counts as none.
		final List<String> list = new ArrayList<String>();
		for(int nday=1;nday<32;nday++)
		{
			// Fields are zero-padded to four, two and two digits so the key matches the date
			// string details stores the note under.
			String sd = addZero(nyear, 4)+"-"+addZero(nmonth, 2)+"-"+addZero(nday, 2);
			String sc = g_sp.getString(sd, "");
			if(sc.length()>0)
				list.add(sd);
		}
		// The whole list is handed to the calendar in one call after the loop.
		calendar.addMarks(list, 0);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		Log.i("onActivityResult", "get result=" + requestCode);
		// details returns code 20 with the date and the note length from its back button. A
		// positive length adds the mark for that date and zero removes it, so clearing a note
		// unmarks the day at once.
		if (20 == resultCode) {// 详情界面返回
			final String sgdate = data.getExtras().getString("date");
			final int clength=data.getExtras().getInt("clength");
			Log.i("onActivityResult", "get result=" + sgdate);
			if(clength > 0){
				calendar.addMark(sgdate, 0);
			}else{
				calendar.removeMark(sgdate);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Left-pads a number with zeros: count 2 turns 5 into "05", and count 4 turns 5 into "0005". A
	 * number already at full width, such as 12 with count 2, comes back unchanged.
	 */
	private static String addZero(int i,int count) {
		if(count==2){
			if (i < 10){
				return "0" + i;
			}
		}
		else if(count==4){
			if (i < 10){
				return "000" + i;
			}
			if(i<100 && i>10)	
			{
				return "00"+ i;
			}
			
			if(i<1000 && i>100)
			{
				return "0"+i;
			}
		}
		return "" + i;
	}

}
