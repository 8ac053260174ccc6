/*
 * Builds one database session that owns a DAO for each of three stored entities: category entries,
 * local task records and search list entries. Each DAO is driven by its own config, taken from the
 * supplied map with the session's identity scope set on it. The constructor must prepare each
 * config before creating its DAO, because the DAO is handed that config. registerDao then ties
 * each entity class to its DAO so the base session can route generic calls. clear() empties the
 * identity caches of all three configs.
 */
package com.bridevia.news.model;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库会话类，为各实体创建并注册对应的DAO。
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so clear() can reach the same identity scope each DAO was built with.
     */
    private final DaoConfig categoryEntryDaoConfig;
    private final DaoConfig localTaskRecordDaoConfig;
    private final DaoConfig searchListEntryDaoConfig;

    private final CategoryEntryDao categoryEntryDao;
    private final LocalTaskRecordDao localTaskRecordDao;
    private final SearchListEntryDao searchListEntryDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType identityScope, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each config is looked up by its DAO class and the result of clone() is kept; a map without
        // an entry for that class throws NullPointerException here.
        categoryEntryDaoConfig = daoConfigMap.get(CategoryEntryDao.class).clone();
        categoryEntryDaoConfig.initIdentityScope(identityScope);

        localTaskRecordDaoConfig = daoConfigMap.get(LocalTaskRecordDao.class).clone();
        localTaskRecordDaoConfig.initIdentityScope(identityScope);

        searchListEntryDaoConfig = daoConfigMap.get(SearchListEntryDao.class).clone();
        searchListEntryDaoConfig.initIdentityScope(identityScope);

        categoryEntryDao = new CategoryEntryDao(categoryEntryDaoConfig, this);
        localTaskRecordDao = new LocalTaskRecordDao(localTaskRecordDaoConfig, this);
        searchListEntryDao = new SearchListEntryDao(searchListEntryDaoConfig, this);

        // Without registration, the base session's generic entity methods could not find the DAO
        // for an entity's class.
        registerDao(CategoryEntry.class, categoryEntryDao);
        registerDao(LocalTaskRecord.class, localTaskRecordDao);
        registerDao(SearchListEntry.class, searchListEntryDao);
    }

    /**
     * Drops only cached objects from each identity scope; rows in the database are untouched, and
     * later reads build new objects.
     */
    public void clear() {
        categoryEntryDaoConfig.clearIdentityScope();
        localTaskRecordDaoConfig.clearIdentityScope();
        searchListEntryDaoConfig.clearIdentityScope();
    }

    public CategoryEntryDao getCategoryEntryDao() {
        return categoryEntryDao;
    }

    public LocalTaskRecordDao getLocalTaskRecordDao() {
        return localTaskRecordDao;
    }

    public SearchListEntryDao getSearchListEntryDao() {
        return searchListEntryDao;
    }

}
