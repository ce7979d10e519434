/*
 * Checks, against the application's own database under Robolectric, that desktop items and dock
 * slots written through the DAOs read back intact. Widget and shortcut rows go into one ItemInfo
 * table and are read back split by item type; five dock slots are then written, one is emptied,
 * they are rotated by delete-all and reinsert, and the desktop table is wiped. session.clear()
 * between writes and reads empties the session's entity cache, so each query builds new objects
 * from stored rows instead of handing back the instances just written.
 */
package com.melverix.launcher;

import com.melverix.db.DaoSession;
import com.melverix.db.DockItem;
import com.melverix.db.DockItemDao;
import com.melverix.db.ItemInfo;
import com.melverix.db.ItemInfoDao;
import com.melverix.db.ShortcutItem;
import com.melverix.db.WidgetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherDbTest {

    /**
     * Builds a WidgetItem whose id and name both equal id; position decides where it lands under
     * the descending position order used below.
     */
    private static WidgetItem widget(String id, int position) {
        WidgetItem w = new WidgetItem();
        w.id = id;
        w.name = id;
        w.setPosition(position);
        return w;
    }

    /** The application opens launcher2-db; desktop rows and dock slots are written and read back as AppService does. */
    @Test
    public void desktopAndDockRoundTripThroughTheDaos() {
        // The test application is LauncherApplication, which hands out the DaoSession; by the time
        // it does, the launcher2-db file must exist on disk.
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        DaoSession session = app.getDaoSession();
        assertTrue(app.getDatabasePath("launcher2-db").exists());

        ItemInfoDao items = session.getItemInfoDao();
        ShortcutItem mail = new ShortcutItem();
        mail.id = "mail";
        mail.name = "Mail";
        mail.packageName = "com.example.mail";
        mail.className = "com.example.mail.Main";
        mail.position = 2;
        // Widgets and the shortcut share one table and one transaction; the list is typed as
        // ItemInfo so both subclasses pass to insertInTx together.
        items.insertInTx(new ArrayList<ItemInfo>(Arrays.asList(widget("clock", 0), widget("apps", 10), mail)));
        session.clear();

        // Filtering on item type 1001 must return exactly the two widget rows; ordered by position
        // descending, "apps" at 10 comes before "clock" at 0.
        List<ItemInfo> widgets = items.queryBuilder().where(ItemInfoDao.Properties.ItemType.eq(1001))
                .orderDesc(ItemInfoDao.Properties.Position).list();
        assertEquals(2, widgets.size());
        assertEquals("apps", widgets.get(0).id);
        assertEquals(10, widgets.get(0).position);
        // Filtering on 1000 returns only the shortcut, with subclass fields such as packageName
        // restored.
        List<ItemInfo> shortcuts = items.queryBuilder().where(ItemInfoDao.Properties.ItemType.eq(1000))
                .orderDesc(ItemInfoDao.Properties.Position).list();
        assertEquals(1, shortcuts.size());
        assertEquals("Mail", shortcuts.get(0).name);
        assertEquals("com.example.mail", shortcuts.get(0).packageName);

        DockItemDao dock = session.getDockItemDao();
        List<DockItem> slots = new ArrayList<>();
        // Slots get positions 0 to 4 and keys w0 to w4.
        for (int i = 0; i < 5; i++) {
            slots.add(new DockItem(i, "w" + i, 1001));
        }
        dock.insertInTx(slots);
        // Slot w1 is emptied in place, an empty key and item type 0, and written back with update.
        DockItem slot = slots.get(1);
        slot.key = "";
        slot.itemType = 0;
        dock.update(slot);

        // A move deletes every slot and inserts them again in the new order (AppService.onMoveDockItem).
        DockItem first = slots.remove(0);
        slots.add(first);
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).position = i;
        }
        // Deleting without detaching leaves the in-memory entities usable for the reinsert that
        // follows.
        dock.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        dock.insertInTx(slots);
        items.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        session.clear();

        // The list has no ordering clause; the assertions expect rows back in insert order, index
        // 0 being the emptied slot and index 4 being w0 at position 4.
        List<DockItem> loaded = dock.queryBuilder().list();
        assertEquals(5, loaded.size());
        assertEquals("", loaded.get(0).key);
        assertEquals(0, loaded.get(0).itemType);
        assertEquals("w2", loaded.get(1).key);
        assertEquals("w0", loaded.get(4).key);
        assertEquals(4, loaded.get(4).position);
        // The desktop table was wiped above, so no item rows remain.
        assertEquals(0, items.queryBuilder().list().size());
    }
}
