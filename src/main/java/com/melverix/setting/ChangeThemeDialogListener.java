/*
 * Dialog listener for ChangeThemeActivity where both buttons dismiss the activity's dialog field
 * and a content-area tap does nothing, so that dialog must be non-null when a button is pressed.
 */
package com.melverix.setting;

import com.melverix.util.CommonDialog;

class ChangeThemeDialogListener implements CommonDialog.CommonDialogListener{

	final ChangeThemeActivity activity;
	
	ChangeThemeDialogListener(ChangeThemeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPositiveButtonClick() {
		activity.dialog.dismiss();
	}

	@Override
	public void onNegativeButtonClick() {
		activity.dialog.dismiss();
	}

	@Override
	public void onContentAreaClick() {
	}

}
