/*
 * All-apps panel: a LinearLayout that starts hidden and shows applications in a three-column
 * RecyclerView grid, sorted by weight from highest to lowest. Visibility is driven by zoom, which
 * stores the requested level, attaches the adapter when opening and starts an animation.
 * onAnimationEnd then snaps the level to 0 or 1, detaches the adapter when hidden and reports the
 * level to the Launcher. setLauncher and onFinishInflate must both have run before clicks or
 * zooming, since they supply the Launcher, vibrator, RecyclerView and back button those paths use.
 */
package com.melverix.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.db.ApplicationInfo;
import com.melverix.db.ItemInfo;
import com.melverix.util.CommonUtils;
import com.melverix.util.DeviceUtils;
import com.melverix.view.AppMenuDialog;
import com.melverix.view.CircleImageView;
import com.melverix.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AllApps2D extends LinearLayout implements AllAppsView {
    public static final Comparator<ApplicationInfo> APP_WEIGHT_COMPARATOR =
        new Comparator<ApplicationInfo>() {
            public final int compare(ApplicationInfo a, ApplicationInfo b) {
                // Descending order: for weights 3 and 7, compare(3, 7) gives 4, so the app with
                // weight 7 sorts first.
                return b.weight - a.weight;
            }
        };
    private Vibrator mVibrator;
    private Launcher mLauncher;
    /**
     * Backing list of mAppsAdapter; it is changed in place rather than replaced, so the adapter
     * keeps rendering it.
     */
    private ArrayList<ApplicationInfo> mAllAppsList;
    private CommonAdapter<ApplicationInfo> mAppsAdapter;
    AppMenuDialog dialog;
    private float mZoom;
    private RecyclerView mRecyclerView;
    private ImageButton mBackImgBtn;


    public AllApps2D(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        mAllAppsList = new ArrayList<>();
        mAppsAdapter = new CommonAdapter<ApplicationInfo>(context, R.layout.application_boxed, mAllAppsList) {
            @Override
            protected void convert(ViewHolder holder, ApplicationInfo applicationInfo, int position) {
                TextView appNameTv = holder.getView(R.id.application_name);
                CircleImageView appIconIv = holder.getView(R.id.application_icon);
                appNameTv.setText(applicationInfo.name);
                CommonUtils.setViewSelectorRes(mContext, holder.getConvertView(), "common_item_bg");
                appIconIv.setImageBitmap(applicationInfo.icon);
                CheckBox checkBox = holder.getView(R.id.app_check);
                checkBox.setVisibility(View.GONE);
            }
        };
        mAppsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Positions index mAllAppsList directly, so they match the sorted order the
                    // grid shows.
                    mLauncher.startActivitySafely(mAllAppsList.get(position).intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                createPressImageView(view,mAllAppsList.get(position));
                return true;
            }
        });
    }

    public void createPressImageView(View v, ItemInfo itemInfo) {
        mVibrator.vibrate(50);
        dialog = new AppMenuDialog(getContext());
        v.setDrawingCacheEnabled(true);
        // The bitmap is made from the drawing cache while the cache is still enabled; the cache is
        // destroyed right after.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.destroyDrawingCache();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        dialog.setLauncher(mLauncher);
        dialog.setSnapShot(bitmap, location[0], location[1] - DeviceUtils.getBarHeight(mLauncher), itemInfo);
        dialog.show();
    }

    public void dismissAppMenu() {
        // Does nothing before the first long press or when the menu is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            mVibrator = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE));
            mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_all_apps);
            // Three columns; the adapter itself is attached only while the panel is open.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
            mBackImgBtn = (ImageButton) findViewById(R.id.imgBtn_back);
            mBackImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLauncher.closeAllApps(true);
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public AllApps2D(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setLauncher(Launcher launcher) {
        mLauncher = launcher;
    }

    public void onBackPressed() {
        if (isVisible()) {
            mLauncher.closeAllApps(true);
        }
    }

    @Override
    public void zoom(float zoom, boolean animate) {
        // Cancels a pending long press so an item menu does not open while the panel changes
        // state.
        cancelLongPress();
        // The level is stored first so isVisible below tests the requested value. zoom(0.5, false)
        // counts as visible, and onAnimationEnd then snaps mZoom to 1.0. zoom(0, true) runs the
        // hide animation and leaves the panel GONE when it ends.
        mZoom = zoom;

        if (isVisible()) {
            getParent().bringChildToFront(this);
            setVisibility(VISIBLE);
            // Attaching here on open pairs with setting the adapter to null in onAnimationEnd on
            // close.
            mRecyclerView.setAdapter(mAppsAdapter);
            mBackImgBtn.setVisibility(VISIBLE);
            if (animate) {
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_out));
            } else {
                // Without animation, the end state is applied at once through the same callback
                // the animation would trigger.
                onAnimationEnd();
            }
        } else {
            if (animate) {
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in));
            } else {
                onAnimationEnd();
            }
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (!isVisible()) {
            setVisibility(GONE);
            // Detaching the adapter while hidden is undone by zoom on the next open.
            mRecyclerView.setAdapter(null);
            mZoom = 0.0f;
        } else {
            mZoom = 1.0f;
        }
        // The Launcher receives the final level, 0.0 or 1.0, after the change completes.
        mLauncher.zoomed(mZoom);
    }

    @Override
    public boolean isVisible() {
        // Any level above 0.001 counts as visible, while isOpaque requires more than 0.999.
        return mZoom > 0.001f;
    }

    @Override
    public boolean isOpaque() {
        return mZoom > 0.999f;
    }

    @Override
    public void setApps(ArrayList<ApplicationInfo> list) {
        mAllAppsList.clear();
        // Clearing first makes setApps replace the contents, whereas addApps alone appends.
        addApps(list);
    }

    public void addApps(ArrayList<ApplicationInfo> list) {
        final int N = list.size();
        for (int i = 0; i < N; i++) {
            final ApplicationInfo item = list.get(i);
            // Items are appended without a duplicate check, so an app passed twice shows twice.
            mAllAppsList.add(item);
        }
        // The whole list is re-sorted after each batch, so appended apps take their place by
        // weight rather than landing at the end.
        Collections.sort(mAllAppsList, APP_WEIGHT_COMPARATOR);
        mAppsAdapter.notifyDataSetChanged();

    }

    @Override
    public ArrayList<ApplicationInfo> getApps() {
        // Returns the backing list itself, so a caller's changes show in the grid once the adapter
        // is notified.
        return mAllAppsList;
    }

}
