/*
 * Shows a progress dialog whose background and spinner follow the current theme preference. The
 * constructor inflates the layout, applies the themed toast background through CommonUtils, and
 * picks an indeterminate spinner drawable. onCreate then installs the layout.
 */
package com.melverix.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melverix.launcher.R;

public class CustomProgressDialog extends Dialog {

	private LayoutInflater inflater;
	private View layout;
	private View rootView;
	private ProgressBar pb;
	private TextView mContentTv;
	
	
	/**
	 * Does nothing if the layout has no tv_content view.
	 */
	public void setContent(String content) {
		if (mContentTv != null) {
			mContentTv.setText(content);
		}	
	}
	
	public CustomProgressDialog(Context context, int theme) {
		super(context, R.style.MyProgressDialog);
		inflater = LayoutInflater.from(context);
		layout = inflater.inflate(R.layout.custom_progress_dialog, null, false);
		rootView = layout.findViewById(R.id.progress_dialog_container);
		// Uses the same ".9" background name as the custom toast, resolved through the current
		// theme.
		CommonUtils.setViewBackgroundRes(context, rootView,"custom_toast_bg.9");
		pb = (ProgressBar) layout.findViewById(R.id.progressBar);
		setProgressDrawableTheme(context,pb);
		mContentTv = (TextView) layout.findViewById(R.id.tv_content);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}
	
	/**
	 * Chooses among three built-in drawables. "default" gets the default spinner, and any theme
	 * value containing "theme3", such as "assets/theme3/", gets the red one. Every other value,
	 * including other asset themes, gets green.
	 */
	public void setProgressDrawableTheme(Context context,ProgressBar pb) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference",
				Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme",
				"default");
		if("default".equals(currentThreme)) {
			pb.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.default_theme_progress));
		}else if(currentThreme.contains("theme3")) {
			pb.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.red_theme_progress));
		}else {
			pb.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.green_theme_progress));
		}
	}
}
