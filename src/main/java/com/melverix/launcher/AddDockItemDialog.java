/*
 * Dock version of the add dialog. It shows the same add-apps and add-widgets layout and tints both
 * icon backgrounds. On a row click it opens a DockItemDialog of type 0 for applications or 1 for
 * widgets, passes along the dock position it was created with, then dismisses itself.
 */
package com.melverix.launcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.util.CommonUtils;

public class AddDockItemDialog extends Dialog {
    @BindView(R.id.iv_add_apps) ImageView mAddAppsIv;
    @BindView(R.id.iv_add_widgets) ImageView mAddWidgetsIv;
    @BindView(R.id.ll_add_apps) LinearLayout mAddAppsLl;
    @BindView(R.id.ll_add_widgets) LinearLayout mAddWidgetsLl;

    Context mContext;
    /**
     * Dock slot the chosen item goes into; stored as long here and handed unchanged to
     * DockItemDialog.
     */
    long mPosition;

    public AddDockItemDialog(@NonNull Context context, long position) {
        super(context, R.style.MyDialog);
        mContext = context;
        mPosition = position;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_desktop_item);
        // Bind after setContentView and before setSkinView, which dereferences the bound icon
        // views.
        ButterKnife.bind(this);
        setSkinView();
    }

    void setSkinView() {
        CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) mAddAppsIv.getBackground(), "common_bg_color");
        CommonUtils.setShapeDrawableBg(mContext, (GradientDrawable) mAddWidgetsIv.getBackground(), "common_bg_color");

    }

    @OnClick(R.id.ll_add_apps)
    void doAddApps() {
        // type 0: applications
        new DockItemDialog(mContext, 0, mPosition).show();
        this.dismiss();
    }

    @OnClick(R.id.ll_add_widgets)
    void doAddWidgets() {
        // type 1: widgets
        new DockItemDialog(mContext, 1, mPosition).show();
        this.dismiss();
    }


}
