/*
 * Builds a shortcut-type item (itemType 1000) from an application entry. It copies the entry's
 * component, label, icon and intent.
 */
package com.melverix.db;

import com.melverix.util.EncryptUtils;

public class ShortcutItem extends ItemInfo {

	public ShortcutItem(ApplicationInfo appInfo) {
		packageName = appInfo.componentName.getPackageName();
		className = appInfo.componentName.getClassName();

		name = appInfo.name;
		icon = appInfo.icon;
		intent = appInfo.intent;

		itemType = 1000;

		// The id is an MD5 of package plus class name, so the same component always gets the same
		// id.
		id = EncryptUtils.encryptToMD5(packageName + className);
	}

	public ShortcutItem() {
		itemType = 1000;
	}
}
