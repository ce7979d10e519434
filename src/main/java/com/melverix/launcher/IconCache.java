/*
 * Loads each activity's label and icon from the PackageManager once and hands the cached pair to
 * ApplicationInfo objects. Entries are keyed by component and guarded by the map's lock, and
 * remove drops one so that the next lookup reloads it.
 */
package com.melverix.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.melverix.db.ApplicationInfo;

import java.util.HashMap;

/**
 * Labels and icon bitmaps of launchable activities, cached per component.
 */
public class IconCache {

    private static class CacheEntry {
        String title;
        Bitmap icon;
    }

    private final PackageManager mPackageManager;
    private final int mIconSize;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<ComponentName, CacheEntry>();

    public IconCache(Context context) {
        mPackageManager = context.getPackageManager();
        // 48 density-independent pixels converted to pixels, for example 96 at density 2.0; used
        // only when a drawable reports no size.
        mIconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void remove(ComponentName componentName) {
        synchronized (mCache) {
            mCache.remove(componentName);
        }
    }

    public void getTitleAndIcon(ApplicationInfo application, ResolveInfo info) {
        synchronized (mCache) {
            // The cache key is the application's componentName, so info is read only on a miss.
            CacheEntry entry = mCache.get(application.componentName);
            if (entry == null) {
                entry = new CacheEntry();
                CharSequence label = info.loadLabel(mPackageManager);
                // A null label falls back to the activity's class name.
                entry.title = label == null ? info.activityInfo.name : label.toString();
                entry.icon = createIconBitmap(info.loadIcon(mPackageManager));
                mCache.put(application.componentName, entry);
            }
            application.name = entry.title;
            application.icon = entry.icon;
        }
    }

    private Bitmap createIconBitmap(Drawable icon) {
        // Drawables without an intrinsic size report a non-positive value, and each such side
        // falls back to mIconSize.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : mIconSize;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : mIconSize;
        // ARGB_8888 keeps the icon's transparency, and the bounds are set to the whole bitmap so
        // the drawable fills it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
