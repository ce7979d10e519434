/*
 * Shows four theme rows and checks the box that matches "current_theme" in the private preferences
 * file "launcher.preference". Tapping a row stores that theme's value, either "default" or an
 * assets folder path, and closes the screen. intView must run before initCurrTheme because
 * initCurrTheme uses the check boxes it finds.
 */
package com.melverix.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;

public class ChangeThemeActivity extends Activity implements View.OnClickListener{

	// default theme
	private View default_theme;
	// theme 2
	private View second_theme;
	
	private TextView dt_text, st_text;
	private SharedPreferences sPre;
	private CheckBox default_cb, second_cb; 
	private View third_theme;
	private CheckBox third_cb;
	private View fourth_theme;
	private CheckBox fourth_cb;
	
	CommonDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setFinishOnTouchOutside exists only from Honeycomb on, so the guard keeps older
		// platforms from calling it.
		if(CommonUtils.getAndroidSDKVersion()>=Build.VERSION_CODES.HONEYCOMB){
			setFinishOnTouchOutside(true);
		}
		setContentView(R.layout.change_theme_layout);
		sPre = getSharedPreferences("launcher.preference", MODE_PRIVATE);
		intView();
		
		initCurrTheme();
	}
	
	public void initCurrTheme(){
		// A missing key counts as "default". An unrecognised value matches no branch and leaves
		// the boxes as the layout set them.
		String currTheme = sPre.getString("current_theme", "default");
		
		if("default".equals(currTheme)){
			fourth_cb.setChecked(false);
			second_cb.setChecked(false);
			default_cb.setChecked(true);
			third_cb.setChecked(false);
		}else if("assets/theme/".equals(currTheme)){
			fourth_cb.setChecked(false);
			second_cb.setChecked(true);
			default_cb.setChecked(false);
			third_cb.setChecked(false);
		}else if("assets/theme3/".equals(currTheme)){
			fourth_cb.setChecked(false);
			third_cb.setChecked(true);
			second_cb.setChecked(false);
			default_cb.setChecked(false);
		}else if("assets/theme4/".equals(currTheme)){
			fourth_cb.setChecked(true);
			third_cb.setChecked(false);
			second_cb.setChecked(false);
			default_cb.setChecked(false);
			
		}
	}
	
	/**
	 * Click listeners go on the four row views; the check boxes only show the current state.
	 */
	public void intView(){
		
		// initialize check boxes
		default_cb = (CheckBox) findViewById(R.id.default_theme_cb);
		second_cb = (CheckBox) findViewById(R.id.second_theme_cb);
		third_cb = (CheckBox) findViewById(R.id.third_theme_cb);
		fourth_cb = (CheckBox) findViewById(R.id.fourth_theme_cb);
		
		default_theme = findViewById(R.id.default_theme);
		default_theme.setOnClickListener(this);
		
		second_theme = findViewById(R.id.second_theme);
		second_theme.setOnClickListener(this);
		
		dt_text = (TextView) findViewById(R.id.default_theme_text_id);
		
		st_text = (TextView) findViewById(R.id.second_theme_text_id);
		
		third_theme = findViewById(R.id.third_theme);
		third_theme.setOnClickListener(this);
		
		fourth_theme = findViewById(R.id.fourth_theme);
		fourth_theme.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.default_theme:
			// commit writes synchronously, so the new value is stored before the activity
			// finishes.
			sPre.edit().putString("current_theme", "default").commit();
			finish();
			break;
		case R.id.second_theme:
			sPre.edit().putString("current_theme", "assets/theme/").commit();
			finish();
			break;
		case R.id.third_theme:
			sPre.edit().putString("current_theme", "assets/theme3/").commit();
			finish();
			break;
		case R.id.fourth_theme:
			sPre.edit().putString("current_theme", "assets/theme4/").commit();
			finish();
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes the screen without changing the stored theme; other keys get the default
		// handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
