/*
 * Hosts either a photo screen or a video screen in camera_preview_container and lets a floating
 * menu switch between them. The two fragments sit in fMap under the mode strings "1" and "2",
 * which also serve as their fragment tags. doTabChange detaches the fragment of mLastMode and
 * attaches or adds the one for the new mode in a single transaction. On recreation, the fragments
 * the manager restores replace the fresh ones and decide the starting mode. Opening the menu
 * highlights the button of the current mode.
 */
package com.melverix.camera;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class CameraActivity extends AppCompatActivity {

    @BindView(R.id.floatingCamera)
    FloatingActionButton mCameraBtn;
    @BindView(R.id.floatingVideo)
    FloatingActionButton mVideoBtn;
    @BindView(R.id.navigation_menu)
    FloatingActionMenu mMenu;
    @BindView(R.id.fl_camera_root)
    FrameLayout mRootView;

    private Fragment cameraFragment, videoFragment;
    /**
     * Maps mode "1" (photo) and "2" (video) to their fragment. The keys double as fragment tags,
     * so after recreation a lookup by tag finds the same entries.
     */
    private HashMap<String, Fragment> fMap = new HashMap<>();
    /**
     * mLastMode is the mode whose fragment is on screen, null until the first doTabChange;
     * mCameraMode is the mode last picked.
     */
    private String mLastMode, mCameraMode;
    FragmentManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_layout);
        ButterKnife.bind(this);
        cameraFragment = new CameraFragment();
        fMap.put("1", cameraFragment);
        // Lollipop and later get Camera2VideoFragment; older versions get VideoFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoFragment = new Camera2VideoFragment();
        } else {
            videoFragment = new VideoFragment();
        }
        fMap.put("2", videoFragment);
        mCameraMode = "1";

        mManager = getFragmentManager();
        // After a recreation the manager has brought back the fragments under their mode tags:
        // those are used, and the attached one gives the current mode.
        for (String mode : new String[] {"1", "2"}) {
            Fragment restored = mManager.findFragmentByTag(mode);
            if (restored != null) {
                fMap.put(mode, restored);
                // Only the fragment left attached was showing, so its tag becomes both the chosen
                // mode and the last mode. A detached one stays in fMap for later reattaching.
                if (!restored.isDetached()) {
                    mCameraMode = mLastMode = mode;
                }
            }
        }

        // When a restored fragment already shows mCameraMode, mLastMode equals it and doTabChange
        // does nothing, so no second copy is added.
        doTabChange(mCameraMode, null);

        mMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    // Both buttons are first set to a translucent black, then the one for the
                    // current mode is made opaque.
                    mCameraBtn.setColorNormal(Color.parseColor("#aa000000"));
                    mVideoBtn.setColorNormal(Color.parseColor("#aa000000"));
                    if (mCameraMode.equals("1")) {
                        mCameraBtn.setColorNormal(Color.parseColor("#000000"));
                    } else if (mCameraMode.equals("2")) {
                        mVideoBtn.setColorNormal(Color.parseColor("#000000"));
                    }
                }
            }
        });

        CommonUtils.setViewBackgroundColorRes(this, mRootView,"common_bg_color");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.floatingCamera, R.id.floatingVideo})
    void doClick(View view) {
        // Any other id leaves mCameraMode as it was, so doTabChange then sees no change.
        switch (view.getId()) {
            case R.id.floatingCamera:
                mCameraMode = "1";
                break;
            case R.id.floatingVideo:
                mCameraMode = "2";
                break;
        }
        doTabChange(mCameraMode, null);
        mMenu.close(true);
    }


    //更改标签
    public void doTabChange(String id, FragmentTransaction ft) {
        // A caller may pass an open transaction to join; otherwise one is started here, and either
        // way it is committed here.
        String newTab = id;//当前选中的ID
        if (!newTab.equals(mLastMode)) {
            if (ft == null) {
                ft = mManager.beginTransaction();
            }
            // On the first change there is nothing to detach.
            if (mLastMode != null && !("").equals(mLastMode)) {
                ft.detach(fMap.get(mLastMode));
            }

            Log.d("CameraActivity", "isDetached() = " + fMap.get(newTab).isDetached());


            // A detached fragment is reattached so its instance is reused. A fragment never added
            // is added with its mode as tag, which is what the restore loop in onCreate looks up.
            if (fMap.get(newTab).isDetached()) {
                ft.attach(fMap.get(newTab));
            } else {
                ft.add(R.id.camera_preview_container, fMap.get(newTab), newTab);
            }
            mLastMode = newTab;
            // commit schedules the transaction on the main thread rather than running it at once.
            ft.commit();
        }
    }

}
