/*
 * Click handler that closes the settings screen's ndialog, calling dismiss only when that dialog
 * is still on screen.
 */
package com.melverix.setting;

import android.view.View;

class NdialogDismissListener implements View.OnClickListener {

    final SettingActivity settingActivity;

    NdialogDismissListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        if (settingActivity.ndialog.isShowing()) {
            settingActivity.ndialog.dismiss();
        }

    }
}
