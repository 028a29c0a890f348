/*
 * Holds one DAO per table, all on the same database and each with its own copy of the master's
 * config. The constructor builds the four DAOs and registers each under its entity class. Both the
 * typed getters and AbstractDaoSession's generic entity methods therefore reach the same
 * instances.
 */
package com.alsadex.dao;

import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.models.ListElement;
import com.alsadex.models.ListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database, sharing its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final LeadsQRCodeFieldsDao leadsQRCodeFieldsDao;
    private final ListItemDao listItemDao;
    private final ListElementDao listElementDao;
    private final LeadsQualifierQualifiersDao leadsQualifierQualifiersDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO receives this session, which is how ListItemDao later hands it to the ListItem
        // objects it attaches.
        leadsQRCodeFieldsDao = new LeadsQRCodeFieldsDao(config(daoConfigMap, LeadsQRCodeFieldsDao.class, type), this);
        listItemDao = new ListItemDao(config(daoConfigMap, ListItemDao.class, type), this);
        listElementDao = new ListElementDao(config(daoConfigMap, ListElementDao.class, type), this);
        leadsQualifierQualifiersDao = new LeadsQualifierQualifiersDao(config(daoConfigMap, LeadsQualifierQualifiersDao.class, type), this);
        // Maps entity classes to DAOs, so the session's generic insert, update and load calls can
        // find the DAO for an object's class.
        registerDao(LeadsQRCodeFields.class, leadsQRCodeFieldsDao);
        registerDao(ListItem.class, listItemDao);
        registerDao(ListElement.class, listElementDao);
        registerDao(LeadsQualifierQualifiers.class, leadsQualifierQualifiersDao);
    }

    /**
     * Clones the master's config before setting the identity scope, so the scope set next belongs
     * to this session's copy alone. A DAO class missing from the map makes get return null and the
     * clone call throw.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public LeadsQRCodeFieldsDao getLeadsQRCodeFieldsDao() {
        return leadsQRCodeFieldsDao;
    }

    public ListItemDao getListItemDao() {
        return listItemDao;
    }

    public ListElementDao getListElementDao() {
        return listElementDao;
    }

    public LeadsQualifierQualifiersDao getLeadsQualifierQualifiersDao() {
        return leadsQualifierQualifiersDao;
    }
}
