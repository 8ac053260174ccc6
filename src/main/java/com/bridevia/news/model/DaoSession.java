package com.bridevia.news.model;

import java.util.Map;

import org.greenrobot.a.c.d;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

/**
 * 数据库会话类，为各实体创建并注册对应的DAO。
 */
public class DaoSession extends c_2 {

    private final a_2 categoryEntryDaoConfig;
    private final a_2 localTaskRecordDaoConfig;
    private final a_2 searchListEntryDaoConfig;

    private final CategoryEntryDao categoryEntryDao;
    private final LocalTaskRecordDao localTaskRecordDao;
    private final SearchListEntryDao searchListEntryDao;

    public DaoSession(org.greenrobot.a.b.a_2 db, d identityScope, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        // Each config is looked up by its DAO class and the result of a() is kept; a map without
        // an entry for that class throws NullPointerException here.
        categoryEntryDaoConfig = daoConfigMap.get(CategoryEntryDao.class).a();
        categoryEntryDaoConfig.a(identityScope);

        localTaskRecordDaoConfig = daoConfigMap.get(LocalTaskRecordDao.class).a();
        localTaskRecordDaoConfig.a(identityScope);

        searchListEntryDaoConfig = daoConfigMap.get(SearchListEntryDao.class).a();
        searchListEntryDaoConfig.a(identityScope);

        // Each DAO is built only after all three configs are prepared, and each receives this
        // session.
        categoryEntryDao = new CategoryEntryDao(categoryEntryDaoConfig, this);
        localTaskRecordDao = new LocalTaskRecordDao(localTaskRecordDaoConfig, this);
        searchListEntryDao = new SearchListEntryDao(searchListEntryDaoConfig, this);

        // Each entity class is paired with its own DAO, so a swapped pair would send entities to
        // the wrong table.
        registerDao(CategoryEntry.class, categoryEntryDao);
        registerDao(LocalTaskRecord.class, localTaskRecordDao);
        registerDao(SearchListEntry.class, searchListEntryDao);
    }

    /**
     * Covers the same three configs the constructor prepares, so a new entity needs a line here as
     * well.
     */
    public void clear() {
        categoryEntryDaoConfig.c();
        localTaskRecordDaoConfig.c();
        searchListEntryDaoConfig.c();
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
