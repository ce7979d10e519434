/*
 * Maps DockItem objects to rows of DOCK_ITEM and back for greenDAO's AbstractDao, keyed by the
 * long position. Writes go through bindValues, which fills statement slots 1 to 3 in column order.
 * Reads go through readEntity and readKey, which take columns at a cursor offset in the same
 * order. Because POSITION is an INTEGER PRIMARY KEY, the row id of an inserted row is the
 * position, and updateKeyAfterInsert copies it back into the entity.
 */
package com.melverix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DOCK_ITEM".
*/
public class DockItemDao extends AbstractDao<DockItem, Long> {

    public static final String TABLENAME = "DOCK_ITEM";

    /**
     * Properties of entity DockItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal; it must match the order used in createTable,
         * bindValues and readEntity (position 0, key 1, itemType 2).
         */
        public final static Property Position = new Property(0, long.class, "position", true, "POSITION");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property ItemType = new Property(2, int.class, "itemType", false, "ITEM_TYPE");
    }


    public DockItemDao(DaoConfig config) {
        super(config);
    }
    
    public DockItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCK_ITEM\" (" + //
                "\"POSITION\" INTEGER PRIMARY KEY NOT NULL ," + // 0: position
                "\"KEY\" TEXT," + // 1: key
                "\"ITEM_TYPE\" INTEGER NOT NULL );"); // 2: itemType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCK_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DockItem entity) {
        // Statements are reused, so old bindings are cleared first; a null key then leaves slot 2
        // unbound, which SQLite stores as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.position);
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.itemType);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DockItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.position);
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }
        stmt.bindLong(3, entity.itemType);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is the first of them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public DockItem readEntity(Cursor cursor, int offset) {
        // KEY may be NULL in the table, so it is checked with isNull; POSITION and ITEM_TYPE are
        // NOT NULL and are read directly.
        DockItem entity = new DockItem( //
            cursor.getLong(offset + 0), // position
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.getInt(offset + 2) // itemType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DockItem entity, int offset) {
        // Refreshes an existing object in place, with the same column order and null handling as
        // the constructing readEntity.
        entity.position = cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.itemType = cursor.getInt(offset + 2);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DockItem entity, long rowId) {
        // The row id and POSITION are one value, so inserting with position 3 gives row id 3 and
        // position stays 3.
        entity.position = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(DockItem entity) {
        if(entity != null) {
            // Autoboxed; a null entity gives a null key instead of throwing.
            return entity.position;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DockItem entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks DockItem objects as writable in place, so greenDAO may update their fields from
        // the database.
        return true;
    }
    
}
