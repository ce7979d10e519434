/*
 * Click handler for a password dialog on the settings screen. It compares the two entered fields.
 * A match turns into an MD5 hash that is handed to an uploadPassword object, and a mismatch only
 * shows a toast. It reads the activity's ndialog and sPre, so both must be set before a click
 * arrives.
 */
package com.melverix.setting;

import android.view.View;
import android.widget.EditText;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

class PasswordConfirmListener implements View.OnClickListener {
    final SettingActivity settingActivity;
    final EditText passwordField;
    final EditText confirmField;

    PasswordConfirmListener(SettingActivity settingActivity, EditText passwordField, EditText confirmField) {
        this.settingActivity = settingActivity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View v) {
        String ps = passwordField.getText().toString();
        String pa = confirmField.getText().toString();
        // An empty first field or any difference between the two fields is rejected, and the
        // dialog stays open; for example, "abc" against "abd" fails equals. The length test is
        // already covered by equals.
        if (ps.length() == 0 || ps.length() != pa.length()
                || !ps.equals(pa)) {
            CommonUtils.showCustomToast(settingActivity.getApplicationContext(),
                    settingActivity.getResources().getString(
                            R.string.password_error));
        } else {
            // The plain text never leaves this method; only getMd5Hash's 32-character hex string
            // is passed to setPassowrd. The object is configured with setResetPass before start is
            // called.
            uploadPassword upp = new uploadPassword(settingActivity.getApplicationContext());
            upp.setResetPass();
            upp.setPassowrd(settingActivity.getMd5Hash(ps));
            upp.start();
            settingActivity.ndialog.dismiss();
            // commit writes the flag synchronously, so it is on disk before the success toast
            // appears.
            settingActivity.sPre.edit().putBoolean("oneSetTrack", true).commit();
            CommonUtils
                    .showCustomToast(
                            settingActivity.getApplicationContext(),
                            settingActivity.getResources().getString(
                                    R.string.password_ok));
        }
    }
}
