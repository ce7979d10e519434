/*
 * Shows a floating menu over a long-pressed desktop icon. The icon's bitmap snapshot is drawn at
 * screen position x,y, with a 32dp delete or uninstall badge at its top-right corner and an
 * app-info badge at its top-left. initView sizes both the root layout and the dialog window to the
 * icon plus half a badge on each side, dropping the half on a side that touches a screen edge.
 * Item type 1002 uninstalls its package, 1000 and 1001 are removed through the Launcher given by
 * setLauncher, and 1001 hides the info badge. setSnapShot must run before show, and each call adds
 * another set of views to rootView.
 */
package com.melverix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melverix.db.ItemInfo;
import com.melverix.launcher.Launcher;
import com.melverix.sms.R;
import com.melverix.util.DensityUtils;
import com.melverix.util.ScreenUtils;

public class AppMenuDialog extends Dialog {

  Context mContext;
  Launcher mLauncher;
  RelativeLayout rootView;
  ImageView mAppIv, mAppDeleteIv, mAppInfoIv;

  /**
   * Starts with an empty, untitled RelativeLayout as content; setSnapShot fills it later. Touching
   * outside the dialog closes it.
   */
  public AppMenuDialog(@NonNull Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    mContext = context;
    rootView = new RelativeLayout(context);
    rootView.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    setCanceledOnTouchOutside(true);
    setContentView(rootView);
  }

  public void setSnapShot(Bitmap snapShot, int x, int y, final ItemInfo itemInfo) {
    initView(rootView, snapShot, x, y, itemInfo);
  }

  public void setLauncher(Launcher launcher) {
    this.mLauncher = launcher;
  }

  private void initView(RelativeLayout rootView, Bitmap snapShot, int x, int y,
      final ItemInfo itemInfo) {
    Window dialogWindow = this.getWindow();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();

    mAppDeleteIv = new ImageView(mContext);
    mAppDeleteIv.setScaleType(ImageView.ScaleType.CENTER);
    mAppDeleteIv.setBackgroundDrawable(this.getContext().getResources()
        .getDrawable(R.drawable.shape_sms_dot));
    mAppInfoIv = new ImageView(mContext);
    mAppInfoIv.setBackgroundDrawable(this.getContext().getResources()
        .getDrawable(R.drawable.shape_sms_dot));
    Drawable deleteDrawable;
    // Type 1002 gets the uninstall icon; every other type gets the delete icon, matching the click
    // handling below.
    if (itemInfo.itemType == 1002) {
      deleteDrawable = mContext.getResources().getDrawable(com.melverix.launcher.R.drawable.ic_uninstall);
    } else {
      deleteDrawable = mContext.getResources().getDrawable(com.melverix.launcher.R.drawable.ic_widget_delete);
    }

    int deleteWidth = DensityUtils.dp2px(mContext, 32);
    int deleteHeight = DensityUtils.dp2px(mContext, 32);
    // The badge sticks out by half its size, so its centre lies on the icon's corner.
    int horizontalMargin = deleteWidth / 2;
    int verticalMargin = deleteHeight / 2;
    mAppIv = new ImageView(mContext);
    RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
        DensityUtils.dp2px(mContext, 32), DensityUtils.dp2px(mContext, 32));
    RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(
        DensityUtils.dp2px(mContext, 32), DensityUtils.dp2px(mContext, 32));
    FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int left = 0, top = 0, right = 0, bottom = 0;
    int iconWidth = snapShot.getWidth();
    int iconHeight = snapShot.getHeight();
    // With 32dp at 64px (half 32) and a 100px icon, x=10 gives 10-32<0, so the width is 132 and
    // there is only a right margin. x=200 instead falls to the last branch, with a width of 164
    // and margins of 32 on both sides.
    if (x - horizontalMargin < 0) {
      rootLayoutParams.width = deleteWidth / 2 + iconWidth;
      right = deleteWidth / 2;
      p.width = deleteWidth / 2 + iconWidth;
    } else if (x + iconWidth + horizontalMargin > ScreenUtils.getScreenWidth(mContext)) {
      rootLayoutParams.width = deleteWidth / 2 + iconWidth;
      p.width = deleteWidth / 2 + iconWidth;
      left = deleteWidth / 2;
    } else {
      rootLayoutParams.width = iconWidth + deleteWidth;
      right = left = horizontalMargin;
      p.width = deleteWidth + iconWidth;
    }

    // The vertical layout follows the same three cases, using the top and bottom margins against
    // the screen height.
    if (y - verticalMargin < 0) {
      rootLayoutParams.height = deleteHeight / 2 + iconHeight;
      bottom = deleteHeight / 2;
      p.height = deleteHeight / 2 + iconHeight;
    } else if (y + verticalMargin + iconHeight > ScreenUtils.getScreenHeight(mContext)) {
      rootLayoutParams.height = deleteHeight / 2 + iconHeight;
      top = deleteHeight / 2;
      p.height = deleteHeight / 2 + iconHeight;
    } else {
      rootLayoutParams.height = iconHeight + deleteHeight;
      top = bottom = verticalMargin;
      p.height = deleteHeight + iconHeight;
    }

    rootView.setLayoutParams(rootLayoutParams);
    ivParams.setMargins(left, top, right, bottom);
    mAppIv.setLayoutParams(ivParams);
    mAppIv.setImageBitmap(snapShot);
    rootView.addView(mAppIv);
    // With no rules of its own, the info badge falls to RelativeLayout's default top-left
    // position; the delete badge is pinned top-right.
    deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

    mAppDeleteIv.setLayoutParams(deleteParams);
    mAppDeleteIv.setImageDrawable(deleteDrawable);

    mAppInfoIv.setLayoutParams(infoParams);
    mAppInfoIv.setScaleType(ImageView.ScaleType.CENTER);
    mAppInfoIv.setImageDrawable(mContext.getResources()
        .getDrawable(com.melverix.launcher.R.drawable.ic_priority_high_white_24px));
    rootView.addView(mAppInfoIv);

    // The delete badge is added last, so it draws over the icon and the info badge where they
    // overlap.
    rootView.addView(mAppDeleteIv);

    dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
    // The window origin moves up and left by half a badge to make room for the margins, and is
    // clamped at 0. With x=200 and a 32px half badge, the window starts at 168.
    p.x = x - deleteWidth / 2 < 0 ? 0 : x - deleteWidth / 2; // 新位置X坐标
    p.y = y - deleteHeight / 2 < 0 ? 0 : y - deleteHeight / 2; // 新位置Y坐标
    dialogWindow.setAttributes(p);
    dialogWindow.setBackgroundDrawable(mContext.getResources()
        .getDrawable(com.melverix.launcher.R.drawable.transparent));
    // Type 1001 items get no info badge, because it opens app settings by package name.
    if (1001 == itemInfo.itemType) {
      mAppInfoIv.setVisibility(View.GONE);
    } else {
      mAppInfoIv.setVisibility(View.VISIBLE);
    }

    mAppInfoIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the system app-details screen for the item's package, then closes the menu.
        Intent it = new Intent();
        it.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        it.setData(Uri.fromParts("package", itemInfo.packageName, null));
        mContext.startActivity(it);
        dismiss();
      }
    });
    mAppDeleteIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Type 1002 asks the system to uninstall the package. Types 1000 and 1001 are removed from
        // the desktop only if a Launcher was set; without one, the click does nothing and the
        // dialog stays open. Other types are ignored.
        if (itemInfo.itemType == 1002) {
          Uri packageURI = Uri.parse("package:" + itemInfo.packageName);
          Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
          mContext.startActivity(uninstallIntent);
          dismiss();
        } else if (itemInfo.itemType == 1001
            || itemInfo.itemType == 1000) {
          if (null != mLauncher) {
            mLauncher.removeDesktopItem(itemInfo);
            dismiss();
          }
        }
      }
    });
  }
}
