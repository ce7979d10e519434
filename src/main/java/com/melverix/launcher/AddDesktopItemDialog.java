/*
 * Small dialog offering to add either applications or widgets to the desktop. onCreate inflates
 * the layout, binds the views with ButterKnife and tints the two icon backgrounds. Each row's
 * click opens a ListItemDialog of the chosen type and then closes this dialog.
 */
package com.melverix.launcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.util.CommonUtils;

public class AddDesktopItemDialog extends Dialog {
    @BindView(R.id.iv_add_apps) ImageView mAddAppsIv;
    @BindView(R.id.iv_add_widgets) ImageView mAddWidgetsIv;
    @BindView(R.id.ll_add_apps) LinearLayout mAddAppsLl;
    @BindView(R.id.ll_add_widgets) LinearLayout mAddWidgetsLl;

    Context mContext;

    public AddDesktopItemDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_desktop_item, null, false);
        setContentView(dialogView);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set. It has to precede setSkinView, which reads the bound fields.
        ButterKnife.bind(this);
        setSkinView();
    }

    void setSkinView() {
        // Both icon backgrounds must be GradientDrawable shapes, otherwise this cast throws
        // ClassCastException.
        CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) mAddAppsIv.getBackground(), "common_bg_color");
        CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) mAddWidgetsIv.getBackground(), "common_bg_color");
    }

    @OnClick(R.id.ll_add_apps)
    void doAddApps() {
        // type 0: applications
        new ListItemDialog(mContext, 0).show();
        this.dismiss();
    }

    @OnClick(R.id.ll_add_widgets)
    void doAddWidgets() {
        // type 1: widgets
        new ListItemDialog(mContext, 1).show();
        this.dismiss();
    }


}
