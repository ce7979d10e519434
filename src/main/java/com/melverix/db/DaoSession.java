/*
 * Sets up a greenDAO session that holds one DAO for DockItem and one for ItemInfo. Each DAO gets
 * its own clone of the config found in the shared map, and that clone gets an identity scope of
 * the requested type. Each DAO is then registered against its entity class so the base session can
 * route its generic entity calls. clear() empties both identity scopes.
 */
package com.melverix.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dockItemDaoConfig;
    private final DaoConfig itemInfoDaoConfig;

    private final DockItemDao dockItemDao;
    private final ItemInfoDao itemInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Because this is a clone, the identity scope set up next belongs to this session only.
        // The config stored in the shared map is left unchanged.
        dockItemDaoConfig = daoConfigMap.get(DockItemDao.class).clone();
        dockItemDaoConfig.initIdentityScope(type);

        itemInfoDaoConfig = daoConfigMap.get(ItemInfoDao.class).clone();
        itemInfoDaoConfig.initIdentityScope(type);

        dockItemDao = new DockItemDao(dockItemDaoConfig, this);
        itemInfoDao = new ItemInfoDao(itemInfoDaoConfig, this);

        // Registration ties each entity class to its DAO. Calls on the base session are resolved
        // through it.
        registerDao(DockItem.class, dockItemDao);
        registerDao(ItemInfo.class, itemInfoDao);
    }
    
    public void clear() {
        dockItemDaoConfig.getIdentityScope().clear();
        itemInfoDaoConfig.getIdentityScope().clear();
    }

    public DockItemDao getDockItemDao() {
        return dockItemDao;
    }

    public ItemInfoDao getItemInfoDao() {
        return itemInfoDao;
    }

}
