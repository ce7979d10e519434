/*
 * Listener for the settings screen's vedialog that closes it on the positive button, the negative
 * button or a content tap.
 */
package com.melverix.setting;

import com.melverix.util.CommonDialog;

class VedialogDismissListener implements CommonDialog.CommonDialogListener {
    final SettingActivity settingActivity;

    VedialogDismissListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    /**
     * All three callbacks act the same way, and each assumes settingActivity.vedialog is already
     * set.
     */
    @Override
    public void onPositiveButtonClick() {

        settingActivity.vedialog.dismiss();
    }

    @Override
    public void onNegativeButtonClick() {

        settingActivity.vedialog.dismiss();
    }

    @Override
    public void onContentAreaClick() {

        settingActivity.vedialog.dismiss();
    }
};
