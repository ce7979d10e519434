/*
 * Plain data holder; DockItemDao binds and reads only position, key and itemType, so the caller
 * must set itemInfo again after every load.
 */
package com.melverix.db;

/**
 * Entity mapped to table "DOCK_ITEM": one dock slot. The slot's position is its key; key holds the
 * id of the item in the slot ("" when empty). itemInfo is linked at load time and not persisted.
 */
public class DockItem {

    public long position;
    public String key;
    public int itemType;

    public transient ItemInfo itemInfo;

    public DockItem() {
    }

    public DockItem(long position, String key, int itemType) {
        this.position = position;
        this.key = key;
        this.itemType = itemType;
    }

}
