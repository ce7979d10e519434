/*
 * Plain data holder for one ITEM_INFO row, keyed by the string id. ItemInfoDao reads and writes
 * the six stored fields in declaration order, and icon and intent stay null until the caller sets
 * them.
 */
package com.melverix.db;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Entity mapped to table "ITEM_INFO": one desktop item (widget 1001, shortcut 1000; apps are 1002
 * and are not stored). icon and intent are rebuilt at load time and not persisted.
 */
public class ItemInfo {

    public String id;
    public String name;
    public String packageName;
    public String className;
    public int itemType;
    public int position;

    public transient Bitmap icon;
    public transient Intent intent;

    public ItemInfo() {
    }

    public ItemInfo(String id, String name, String packageName, String className, int itemType, int position) {
        this.id = id;
        this.name = name;
        this.packageName = packageName;
        this.className = className;
        this.itemType = itemType;
        this.position = position;
    }

    /**
     * The only setter; every other field is written through its public field.
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
