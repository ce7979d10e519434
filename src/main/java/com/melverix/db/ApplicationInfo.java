/*
 * Builds a launcher item from a resolved launcher activity: copies its package and class, computes
 * an id from the two, aims a MAIN/LAUNCHER intent at that exact component, and has the icon cache
 * fill in the title and icon.
 */
package com.melverix.db;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.melverix.launcher.IconCache;
import com.melverix.util.EncryptUtils;

/**
 * A launchable activity of an installed app (itemType 1002). Not persisted.
 */
public class ApplicationInfo extends ItemInfo {

    public ComponentName componentName;

    public int weight;

    public ApplicationInfo(ResolveInfo info, IconCache iconCache) {
        packageName = info.activityInfo.applicationInfo.packageName;
        className = info.activityInfo.name;
        componentName = new ComponentName(packageName, className);
        itemType = 1002;
        // Same id as a ShortcutItem of the same component.
        id = EncryptUtils.encryptToMD5(packageName + className);

        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The explicit component makes the intent start only this activity.
        intent.setComponent(componentName);

        iconCache.getTitleAndIcon(this, info);
    }

}
