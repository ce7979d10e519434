/*
 * Maps ItemInfo objects to ITEM_INFO rows and back for greenDAO's AbstractDao, keyed by the text
 * id. bindValues writes the six fields to statement slots 1 to 6, and readEntity reads them at
 * cursor offsets 0 to 5. Both follow the column order set by createTable and Properties. Because
 * the key is a string the caller chooses, the SQLite row id is never used as the key.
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
 * DAO for table "ITEM_INFO".
*/
public class ItemInfoDao extends AbstractDao<ItemInfo, String> {

    public static final String TABLENAME = "ITEM_INFO";

    /**
     * Properties of entity ItemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must follow the CREATE TABLE column order, because the readers index
         * cursor columns by them.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
        public final static Property ItemType = new Property(4, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
    }


    public ItemInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ItemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ID is TEXT PRIMARY KEY NOT NULL, so an item needs its id before insert, and a plain
        // INSERT of an id already in the table violates the key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PACKAGE_NAME\" TEXT," + // 2: packageName
                "\"CLASS_NAME\" TEXT," + // 3: className
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 4: itemType
                "\"POSITION\" INTEGER NOT NULL );"); // 5: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemInfo entity) {
        // Clears slots left from the statement's previous use; each null text field then stays
        // unbound and is stored as NULL, while itemType and position are always bound.
        stmt.clearBindings();
 
        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String packageName = entity.packageName;
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
 
        String className = entity.className;
        if (className != null) {
            stmt.bindString(4, className);
        }
        stmt.bindLong(5, entity.itemType);
        stmt.bindLong(6, entity.position);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemInfo entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must change together when a column is added.
        stmt.clearBindings();
 
        String id = entity.id;
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String packageName = entity.packageName;
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
 
        String className = entity.className;
        if (className != null) {
            stmt.bindString(4, className);
        }
        stmt.bindLong(5, entity.itemType);
        stmt.bindLong(6, entity.position);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the id at the start of this entity's columns, giving null if the cursor holds NULL
        // there.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ItemInfo readEntity(Cursor cursor, int offset) {
        // Every text column is checked with isNull because NAME, PACKAGE_NAME and CLASS_NAME allow
        // NULL; ITEM_TYPE and POSITION are NOT NULL and are read directly with getInt.
        ItemInfo entity = new ItemInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // className
            cursor.getInt(offset + 4), // itemType
            cursor.getInt(offset + 5) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemInfo entity, int offset) {
        // Overwrites all six stored fields of an existing object, id included; icon and intent are
        // left as they were.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.packageName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.className = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.itemType = cursor.getInt(offset + 4);
        entity.position = cursor.getInt(offset + 5);
     }
    
    @Override
    protected final String updateKeyAfterInsert(ItemInfo entity, long rowId) {
        // The row id is ignored: the key is the id the entity already carries, so an insert leaves
        // the object unchanged.
        return entity.id;
    }
    
    @Override
    public String getKey(ItemInfo entity) {
        if(entity != null) {
            // A null entity yields null rather than a NullPointerException.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemInfo entity) {
        // Takes a non-null entity; true whenever id has been set.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write back into existing ItemInfo objects, as readEntity(cursor, entity,
        // offset) does.
        return true;
    }
    
}
