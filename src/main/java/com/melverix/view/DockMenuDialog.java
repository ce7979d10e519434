/*
 * Shows a no-title popup that overlays a copy of a dock icon at its on-screen spot, with a delete
 * badge and a hidden info badge around it. createMenuDialog snapshots the pressed view and records
 * its screen position, then setSnapShot hands off to initView, which sizes and places the window
 * and wires the badge clicks. The item and launcher stored by createMenuDialog are read later by
 * those click listeners, so it must run before any badge is tapped.
 */
package com.melverix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverix.db.DockItem;
import com.melverix.launcher.Launcher;
import com.melverix.sms.R;
import com.melverix.util.DensityUtils;
import com.melverix.util.DeviceUtils;
import com.melverix.util.ScreenUtils;

public class DockMenuDialog extends Dialog {
    ImageView mAppIv;

    ImageView mAppDeleteIv;

    ImageView mAppInfoIv;

    RelativeLayout rootView;

    /**
     * Set in createMenuDialog and read by both badge click listeners when they fire.
     */
    DockItem mDockItem;
    Vibrator  mVibrator;
    Context mContext;


    Launcher mLauncher;

    /**
     * Builds an empty root layout as the content view; the badges and snapshot are added later by
     * initView. Touching outside the window cancels the dialog.
     */
    public DockMenuDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mContext = context;

        mVibrator = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE));
        rootView=new RelativeLayout(context);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);

        setCanceledOnTouchOutside(true);
        setContentView(rootView);
    }


    /**
     * Vibrates for 50 ms on every call. The snapshot and dialog are shown only when the item has
     * itemInfo.
     */
    public void createMenuDialog(View v, DockItem dockItem, Launcher launcher) {
        mVibrator.vibrate(50);
        if(dockItem.itemInfo != null) {
            mLauncher = launcher;
            mDockItem = dockItem;
            v.setDrawingCacheEnabled(true);
            Bitmap drawingCache = v.getDrawingCache();
            // The bitmap is copied first because destroyDrawingCache releases the cached bitmap
            // that getDrawingCache returned.
            Bitmap copy = Bitmap.createBitmap(drawingCache);
            v.destroyDrawingCache();
            int[] position = new int[2];
            v.getLocationOnScreen(position);
            // The bar height is subtracted from the screen y so the value matches the window's
            // top-left-based coordinates set later in initView.
            setSnapShot(copy, position[0], position[1] - DeviceUtils.getBarHeight(mContext));
            show();
        }
    }

    /**
     * 构造快照视图
     *
     * @param snapShot 快照
     * @param x        x轴
     * @param y        y轴
     */
    public void setSnapShot(Bitmap snapShot, int x, int y) {
        // Passes the field rootView, so the views are added to the dialog's content layout.
        initView(rootView,snapShot,x,y);
    }

    /**
     * 构建视图
     * 使用相对布局
     *
     * @param rootView 父视图布局
     * @param item     快照
     * @param x        x轴
     * @param y        y轴
     */
    private void initView(RelativeLayout rootView, Bitmap item, int x, int y) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();

        mAppDeleteIv = new ImageView(mContext);
        mAppDeleteIv.setScaleType(ImageView.ScaleType.CENTER);
        mAppDeleteIv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_sms_dot));

        mAppInfoIv = new ImageView(mContext);
        mAppInfoIv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_sms_dot));


        Drawable deleteDrawable = mContext.getResources().getDrawable(com.melverix.launcher.R.drawable.ic_widget_delete);
        // Each badge is 32 dp square, and half of that is the overhang reserved around the
        // snapshot. For example, at density 2 this gives w = 64 px and an offset of 32 px.
        int w = DensityUtils.dp2px(mContext, 32);
        int h = DensityUtils.dp2px(mContext, 32);
        int widthOffset = w / 2;
        int heightOffset = h / 2;
        int leftOffset = widthOffset;
        int rightOffset = widthOffset;
        int topOffset = heightOffset;
        int bottomOffset = heightOffset;

        mAppIv=new ImageView(mContext);

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams dp=new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,32),DensityUtils.dp2px(mContext,32));

        RelativeLayout.LayoutParams dpinfo=new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,32),DensityUtils.dp2px(mContext,32));

        FrameLayout.LayoutParams fplp = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        int iw = item.getWidth();
        int ih = item.getHeight();
        // With a 32 px half-badge and x = 10, 10 - 32 < 0, so there is no left margin and the
        // width is iw + 32. Near the right edge the right overhang is dropped instead. In the
        // middle both sides get 32 px, so the width is iw + 64.
        if ((x - widthOffset) < 0) {  // 在最左侧
            fplp.width = iw + w / 2;
            leftOffset = 0;
            rightOffset = w / 2;

            wl.width = iw + w / 2;
        } else if ((x + iw + widthOffset) > ScreenUtils.getScreenWidth(mContext)) { // 最右侧
            fplp.width = iw + w / 2;
            leftOffset = w / 2;
            rightOffset = 0;

            wl.width = iw + w / 2;
        } else {    // 在中间
            fplp.width = iw + w;
            wl.width = iw + w;
        }
        // The height always adds only half a badge. This branch only chooses whether that half
        // goes above the snapshot as top margin.
        if ((y - heightOffset) < 0) { // 最上侧
            fplp.height = ih + h / 2;
            topOffset = 0;
            bottomOffset = h / 2;

            wl.height = ih + h / 2;
        } else if ((y + heightOffset + ih) > ScreenUtils.getScreenHeight(mContext)) { // 最底侧
            fplp.height = ih + h / 2;
            topOffset = h / 2;
            bottomOffset = 0;

            wl.height = ih + h / 2;
        } else {    // 中间
            fplp.height = ih + h / 2;
            wl.height = ih + h / 2;
        }
        rootView.setLayoutParams(fplp);
        // The bottom margin is always 0, so any extra height falls below the snapshot.
        lp.setMargins(leftOffset, topOffset, rightOffset, 0);
        mAppIv.setLayoutParams(lp);
        mAppIv.setImageBitmap(item);
        rootView.addView(mAppIv);


        // Pins the delete badge to the top-right corner, over the snapshot's reserved overhang.
        dp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mAppDeleteIv.setLayoutParams(dp);
        mAppDeleteIv.setImageDrawable(deleteDrawable);


        // With no layout rules, the info badge defaults to the top-left corner.
        mAppInfoIv.setLayoutParams(dpinfo);
        mAppInfoIv.setScaleType(ImageView.ScaleType.CENTER);
        mAppInfoIv.setImageDrawable(mContext.getResources().getDrawable(com.melverix.launcher.R.drawable.ic_priority_high_white_24px));
        rootView.addView(mAppInfoIv);


        // Added last, so the delete badge draws above the snapshot and the info badge.
        rootView.addView(mAppDeleteIv);
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        // Places the window half a badge up and left of the snapshot, clamped at 0. For x ≥ w/2,
        // this plus the left margin puts the copy back at x.
        wl.x = ((x - w / 2) < 0 ? 0 : (x - w / 2));
        wl.y = ((y - h / 2) < 0 ? 0 : (y - h / 2));

        dialogWindow.setAttributes(wl);
        dialogWindow.setBackgroundDrawable(mContext.getResources().getDrawable(com.melverix.launcher.R.drawable.transparent));

        // The info badge and its listener exist, but the badge starts hidden and nothing here
        // shows it.
        mAppInfoIv.setVisibility(View.GONE);


        mAppInfoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens the system app-details screen for the item's package.
                intent.setData(Uri.fromParts("package",mDockItem.itemInfo.packageName,null));
                mContext.startActivity(intent);

                dismiss();
            }
        });


        mAppDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removal and dismissal happen only after createMenuDialog has stored a non-null
                // launcher. Otherwise the tap does nothing.
                if(mLauncher!=null){
                    mLauncher.removeDockItem(mDockItem);
                    dismiss();
                }

            }
        });
    }

}
