/*
 * Shows and edits the note for the one date passed in the "date" extra, reading and writing it in
 * the "launcher.preference" SharedPreferences with that date string as key. The title shows the
 * date formatted for the locale when the string splits into three '-' parts. The on-screen back
 * button saves the text and returns result code 20 with the date and the text length, while the
 * save button only writes. The device back key is swallowed, so it never closes this screen.
 */
package com.melverix.calendar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class details extends Activity implements View.OnClickListener {

	Button savebtn;
	ImageButton goBack;
	EditText et_text;
	SharedPreferences g_sp;
	String date = null;// 设置默认选中的日期  格式为 “2014-04-05” 标准DATE格式
	TextView tv_datetime;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.calendar_details);

		final View ll_calendar_detail = this.findViewById(R.id.ll_calendar_detail);
		CommonUtils.setViewBackgroundColorRes(this, ll_calendar_detail, "common_bg_color");

		this.goBack = (ImageButton) this.findViewById(R.id.imgBtn_back);
		this.goBack.setOnClickListener(this);
		this.savebtn = (Button) this.findViewById(R.id.contact_save_btn);
		this.savebtn.setOnClickListener(this);
		this.et_text = (EditText) this.findViewById(R.id.et_text);
		this.et_text.setOnClickListener(this);
		this.tv_datetime = (TextView)this.findViewById(R.id.tv_datetime);
		
		TextPaint tp = this.tv_datetime.getPaint(); 
		tp.setFakeBoldText(true); 
		
		this.g_sp=getSharedPreferences("launcher.preference", Activity.MODE_PRIVATE);

		this.date = this.getIntent().getExtras().getString("date");
		
		// Three parts are read as year, month and day; a string of any other shape is shown as
		// given.
		final String[] ds=this.date.split("-");
		if(ds.length==3){
			final int year=Integer.parseInt(ds[0]);
			final int month=Integer.parseInt(ds[1]);
			final int day=Integer.parseInt(ds[2]);
			String s=getLocaleString(year,month,day);
			this.tv_datetime.setText(s);
		}else
			this.tv_datetime.setText(this.date);
		// A date with no stored note gives an empty field, since "" is the default.
		this.et_text.setText(g_sp.getString(this.date, ""));
	}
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

		private String getLocaleString(int year,int month,int day)
		{
			final DateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());   
			String s1 = null;
			try { 
				// The year is offset by 1900 and the month made 0-based for the Date constructor;
				// null is returned if formatting fails.
				s1=sdf.format(new Date(year-1900, month-1, day));
				} 
				catch ( Exception e) { 
				e.printStackTrace(); 
		      } 
			return s1;
		}

	@Override
	public void onClick(final View v) {
		if (v == this.goBack) {
			final Intent data = new Intent();
			data.putExtra("date", this.date);
			data.putExtra("clength", this.et_text.getText().toString().length());
			// Text is stored even when empty, as "", which the calendar's marking treats as no
			// note. clength carries the same length so the caller can add or remove the mark.
			g_sp.edit().putString(this.date, this.et_text.getText().toString()).commit();
			Log.i("onClick goback","content:"+this.et_text.getText().toString());
			this.setResult(20, data);
			this.finish();
		} else if (v == this.savebtn) {
			// This only writes; the calendar shows the change through its onResume re-marking, not
			// through a result.
			g_sp.edit().putString(this.date, this.et_text.getText().toString()).commit();
		} else if (v == this.et_text) {
		}
	}

 

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// 屏蔽返回键，只能通过返回按钮退出
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key, so leaving goes through goBack, which always
			// saves and reports the result.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
