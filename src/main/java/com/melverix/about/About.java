/*
 * Shows the about screen: it paints the root in the theme's background colour, fills the version
 * line from the package manager, and sends the back and privacy clicks through onClick, which
 * tells the two views apart by identity.
 */
package com.melverix.about;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.setting.Privacy;
import com.melverix.util.CommonUtils;

/**
 * About us: the app's name and version, and the way to the privacy page.
 */
public class About extends Activity implements View.OnClickListener {
	private View back_btn;
	private View privacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_about), "common_bg_color");
		String version = "";
		try {
			// If the package lookup fails, the exception is printed and the version stays empty,
			// so the line still shows, with a blank version.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, version));
		back_btn = findViewById(R.id.imgBtn_back);
		back_btn.setOnClickListener(this);
		privacy = findViewById(R.id.ll_privacy);
		privacy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == back_btn) {
			finish();
		} else if (v == privacy) {
			startActivity(new Intent(this, Privacy.class));
		}
	}
}
