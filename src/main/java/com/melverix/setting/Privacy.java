/*
 * Displays the privacy page in a WebView loaded from a fixed address, with a back button that
 * closes the activity.
 */
package com.melverix.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.melverix.launcher.R;

public class Privacy extends Activity implements View.OnClickListener {
	private WebView wv_main;
	private View back_btn;

	@Override
	public void onClick(View v) {
		// The check compares view identity, so only the back button finishes the activity.
		if (v == back_btn) {
			Privacy.this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eula);
		wv_main = (WebView) findViewById(R.id.wv_main);
		wv_main.loadUrl("http://privacy.example/Privacy.htm");
		back_btn = findViewById(R.id.go_back_btn);
		back_btn.setOnClickListener(this);
	}
}
