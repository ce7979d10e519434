/*
 * Creates a widget-type item (itemType 1001) that carries an extra string flag.
 */
package com.melverix.db;

public class WidgetItem extends ItemInfo {

    public String flag;

    public WidgetItem() {
        itemType = 1001;
    }

}
