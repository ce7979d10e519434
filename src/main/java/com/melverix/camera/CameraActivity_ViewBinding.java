/*
 * Connects a CameraActivity to its layout with ButterKnife. The constructor fills mCameraBtn,
 * mVideoBtn, mMenu and mRootView from source and routes clicks on the two floating buttons to
 * doClick. The two clicked views are also kept so unbind can remove their listeners before
 * clearing the activity's fields. unbind throws if it is called a second time.
 */
package com.melverix.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.melverix.launcher.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View view2131820863;

    private View view2131820864;

    @UiThread
    public CameraActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.floatingCamera, "field 'mCameraBtn' and method 'doClick'");
        target.mCameraBtn = Utils.castView(view, R.id.floatingCamera, "field 'mCameraBtn'", FloatingActionButton.class);
        view2131820863 = view;
        // Both buttons share doClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.floatingVideo, "field 'mVideoBtn' and method 'doClick'");
        target.mVideoBtn = Utils.castView(view, R.id.floatingVideo, "field 'mVideoBtn'", FloatingActionButton.class);
        view2131820864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.navigation_menu, "field 'mMenu'", FloatingActionMenu.class);
        // The menu and the root view are bound as fields only, with no click handler.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.fl_camera_root, "field 'mRootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCameraBtn = null;
        target.mVideoBtn = null;
        target.mMenu = null;
        target.mRootView = null;

        view2131820863.setOnClickListener(null);
        view2131820863 = null;
        view2131820864.setOnClickListener(null);
        view2131820864 = null;

        this.target = null;
    }
}
