/*
 * Full-screen lock screen that shows time, date, weekday, AM/PM, temperature, weather, battery,
 * signal and charging state from a CommonInfo held by LauncherApplication. It adds itself to the
 * application's listener list in onCreate, so update pushes new data into updateData. onResume
 * fetches the info object, writes the current time, date and weekday into it from the system
 * settings, then draws it. The back key is swallowed, so this class's own way to close it is the
 * unlock button, which vibrates briefly and finishes; tapping the medical ID text opens
 * MedicalCardActivity.
 */
package com.melverix.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LockScreenActivity extends Activity implements
		LauncherApplication.CommonInfoUpdateListener, View.OnClickListener {

	private TextView timeView;
	private TextView tempView;
	private TextView dateView;
	private TextView weekView;
	private TextView ampmView;

	private ImageView weatherIcon;
	private ImageView powerIcon;
	private ImageView signalIcon;
	private ImageView chargingIcon;
	private ImageButton unLockBtn;

	private TextView tv_sos_prompt;
	private CommonInfo cInfo;
	private LauncherApplication app;

	// 时间转换
	String dateFormat = "";
	private String[] week;
	private TextView medicalID;
	private ImageView medicalimg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题栏，隐藏状态栏
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which Android enforces by
		// throwing.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 将当前Activity实例注册为监听器
		app = (LauncherApplication) this.getApplication();
		app.getmListener().add(LockScreenActivity.this);
		setContentView(R.layout.lock_screen);
		initView();
		// getWeek indexes this array by DAY_OF_WEEK minus one, so entry 0 is used on Sunday.
		week = getResources().getStringArray(R.array.week_en);

		unLockBtn = (ImageButton) findViewById(R.id.unlock_btn);
		unLockBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				virbate();
				finish();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A closed lock screen takes no more updates.
		app.getmListener().remove(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// cInfo must be assigned before updateTime, which writes into it; time, date and weekday
		// are recomputed only here, not in update.
		cInfo = app.getmInfo();
		updateTime();
		updateData(cInfo);
	}

	// 显示时间
	private void updateTime() {
		Calendar now = Calendar.getInstance();
		CharSequence timeFormat = getTimeText(this);
		CharSequence sysTimeStr;
		SimpleDateFormat fmt;
		// An empty AM/PM marker means 24-hour mode: at 14:05 this shows "14:05", while in 12-hour
		// mode it shows "02:05" with the pm string beside it.
		if ("".equals(timeFormat)) {
			fmt = new SimpleDateFormat("HH:mm");
		} else {
			fmt = new SimpleDateFormat("hh:mm");
		}
		sysTimeStr = fmt.format(now.getTime());

		cInfo.setAmPm(timeFormat);
		cInfo.setDate(getDate());
		cInfo.setTime(sysTimeStr);
		cInfo.setWeek(getWeek());
	}

	// 获取当前日期
	public String getDate() {
		Date now = new Date();
		SimpleDateFormat temp;
		// 获取日期格式
		String dateFormat = getDateFormat();
		if (dateFormat == null || "".equals(dateFormat)) {
			temp = new SimpleDateFormat("dd/MM/yyyy");
		} else {
			temp = new SimpleDateFormat(dateFormat);
		}
		return temp.format(now);
	}

	// 获取当前星期
	public String getWeek() {
		Calendar calendar = Calendar.getInstance();
		int index = calendar.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday as 1 through Saturday as 7, so Monday (2) returns week[1].
		if (index >= 1 && index <= 7) {
			return week[index - 1];
		}
		return null;
	}

	// 获得存储日期格式的值
	private String getDateFormat() {
		return android.provider.Settings.System.getString(
				getContentResolver(),
				android.provider.Settings.System.DATE_FORMAT);
	}

	/**
	 * 获得上午/下午标识，24小时制时返回空串
	 */
	private CharSequence getTimeText(Context context) {
		Calendar mCalendar;
		mCalendar = Calendar.getInstance();
		String strTimeFormat = android.provider.Settings.System.getString(
				getContentResolver(),
				android.provider.Settings.System.TIME_12_24);
		CharSequence strTime;

		// Only the exact setting "12" selects 12-hour mode; "24", null or any other value gives
		// the empty marker.
		if ("12".equals(strTimeFormat)) {
			// 如果是上午
			if (mCalendar.get(Calendar.AM_PM) == Calendar.AM) {
				strTime = getResources().getString(R.string.time_am);
			} else {
				strTime = getResources().getString(R.string.time_pm);
			}
		} else {
			strTime = "";
		}
		return strTime;
	}

	public void initView() {
		dateView = (TextView) findViewById(R.id.lock_date);
		weekView = (TextView) findViewById(R.id.lock_week);
		timeView = (TextView) findViewById(R.id.lock_time);
		ampmView = (TextView) findViewById(R.id.lock_am_pm);
		tempView = (TextView) findViewById(R.id.lock_temp);
		weatherIcon = (ImageView) findViewById(R.id.lock_weather);
		powerIcon = (ImageView) findViewById(R.id.lock_power_level);
		signalIcon = (ImageView) findViewById(R.id.lock_signal_level);
		chargingIcon = (ImageView) findViewById(R.id.lock_power_charging);
		// 时间使用粗体显示
		timeView.getPaint().setFakeBoldText(true);

		medicalID = (TextView) findViewById(R.id.lock_medical_id);
		medicalID.setOnClickListener(this);

		medicalimg = (ImageView) findViewById(R.id.lock_medical_img);

        // One Animation instance drives both views, so the medical text and image fade in step.
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.locker_medical_alpha);
        medicalID.startAnimation(mAnimation);

        medicalimg.startAnimation(mAnimation);
	}

	public void updateData(CommonInfo info) {
		dateView.setText(info.getDate());
		weekView.setText(info.getWeek());
		timeView.setText(info.getTime());
		ampmView.setText(info.getAmPm());
		tempView.setText(info.getTemp());
		// A weatherIcon of 0 blanks the view; otherwise the separate lock-screen icon is drawn.
		if (info.getWeatherIcon() == 0) {
			weatherIcon.setImageDrawable(null);
		} else {
			weatherIcon.setImageResource(info.getLockerWeatherIcon());// 锁屏使用专用天气图标
		}
		powerIcon.setImageResource(info.getPowerLevelIcon());
		signalIcon.setImageResource(info.getSignalLevelIcon());
		// 如果在充电中
		if (info.getChargingFlag() == 1) {
			chargingIcon.setVisibility(View.VISIBLE);
		} else {
			chargingIcon.setVisibility(View.GONE);
		}
	}

	private void virbate() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 200 milliseconds as feedback before finish.
		vibrator.vibrate(200l);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so it cannot dismiss the lock screen; other keys go
		// to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void update(CommonInfo info) {
		// Called through the application's listener list; it redraws the given info but does not
		// refresh the time fields.
		updateData(info);
	}

	@Override
	public void onClick(View v) {
        // Only the medical ID text is registered with this listener; the unlock button has its
        // own.
        if (v == medicalID) {
        	Intent intent = new Intent(LockScreenActivity.this, MedicalCardActivity.class);
        	LockScreenActivity.this.startActivity(intent);
        } 
	}
}
