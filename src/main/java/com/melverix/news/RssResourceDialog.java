/*
 * Lets the user choose between a default RSS source and a custom address, and saves that choice in
 * the "launcher.preference" preferences. The constructor inflates the layout and loads the saved
 * state: the "RSSCus" flag picks which checkbox starts checked, and "CusRSS" fills the text field.
 * onCreate attaches the layout and the OK handler. OK writes the choice and then calls the
 * listener, but only when a listener has been set. One shared change listener keeps the two
 * checkboxes from being checked together.
 */
package com.melverix.news;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.melverix.launcher.R;

public class RssResourceDialog extends Dialog {

	private LayoutInflater inflater;
	private View layout;
	private Button bt_ok;
	private CheckBox cb_default, cb_cus;
	private EditText et_cus_rss;
	private SharedPreferences sPre;
	private CommonDialogListener mListener;

	public void setListener(CommonDialogListener mListener) {
		this.mListener = mListener;
	}

	public RssResourceDialog(Context context) {
		super(context, R.style.MyDialog);
		inflater = LayoutInflater.from(context);
		layout = inflater.inflate(R.layout.rss_resources_dialog, null, false);
		bt_ok = (Button) layout.findViewById(R.id.bt_ok);
		et_cus_rss = (EditText) layout.findViewById(R.id.et_cus_rss);
		cb_default = (CheckBox) layout.findViewById(R.id.cb_default);
		cb_cus = (CheckBox) layout.findViewById(R.id.cb_cus);

		// When "RSSCus" has never been written, it reads as false, so a first run starts with the
		// default box checked.
		sPre = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		et_cus_rss.setText(sPre.getString("CusRSS", ""));

		if (!sPre.getBoolean("RSSCus", false)) {
			cb_default.setChecked(true);
			cb_cus.setChecked(false);
		} else {
			cb_cus.setChecked(true);
			cb_default.setChecked(false);
		}
		cb_default.setOnCheckedChangeListener(onCheckedLis);
		cb_cus.setOnCheckedChangeListener(onCheckedLis);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		bt_ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					if (cb_default.isChecked())
						sPre.edit().putBoolean("RSSCus", false).commit();
					else {
						sPre.edit().putBoolean("RSSCus", true).commit();
						// The custom address is written only when the custom choice is saved.
						// Choosing the default leaves the old "CusRSS" value in place, so it shows
						// again in the field next time.
						sPre.edit().putString("CusRSS", et_cus_rss.getText().toString()).commit();
					}
					mListener.onPositiveButtonClick();
				}
			}
		});
	}

	/**
	 * Checking either box unchecks the other. Unchecking a box by tapping it checks nothing else,
	 * so both boxes can end up clear, and OK then saves the custom choice. The recursive
	 * setChecked calls end because setting a box to its current state, or to false, takes neither
	 * branch.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedLis = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (buttonView == cb_default && isChecked) {
				cb_cus.setChecked(false);
				cb_default.setChecked(true);
			} else if (buttonView == cb_cus && isChecked) {
				cb_default.setChecked(false);
				cb_cus.setChecked(true);
			}

		}
	};

	public interface CommonDialogListener {
		void onPositiveButtonClick();
	}

}
