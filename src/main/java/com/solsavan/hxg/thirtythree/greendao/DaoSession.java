/*
 * Builds one DAO per table for a session from the master's registered configs, and registers each
 * DAO under its entity class.
 */
package com.solsavan.hxg.thirtythree.greendao;

import com.solsavan.hxg.thirtythree.bean.dao.History;
import com.solsavan.hxg.thirtythree.bean.dao.News;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Session holding the News and History DAOs, in the form of greenDAO's generated code. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig newsDaoConfig;
    private final DaoConfig historyDaoConfig;

    private final NewsDao newsDao;
    private final HistoryDao historyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope; if NewsDao were not
        // registered in DaoMaster, get would return null and the clone would fail.
        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        newsDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        newsDao = new NewsDao(newsDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, update and load
        // calls find the matching DAO.
        registerDao(News.class, newsDao);
        registerDao(History.class, historyDao);
    }
}
