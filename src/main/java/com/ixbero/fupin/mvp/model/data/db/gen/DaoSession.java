/*
 * Gives callers one DAO per table, each with its own identity cache, built from the config map
 * that a DaoMaster prepares. The constructor clones each DaoConfig before setting its identity
 * scope, so sessions from the same DaoMaster never share cached entities. It then builds the four
 * DAOs on those clones and registers them by entity class, so generic AbstractDaoSession calls can
 * find the right DAO.
 */
package com.ixbero.fupin.mvp.model.data.db.gen;

import com.ixbero.fupin.mvp.model.data.db.table.CommentDB;
import com.ixbero.fupin.mvp.model.data.db.table.HistoryNewsDB;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig readNewsLogConfig;
    private final DaoConfig commentConfig;
    private final DaoConfig historyNewsConfig;
    private final DaoConfig wxLoveConfig;

    private final WxReadNewslogDataDao readNewsLogDao;
    private final CommentDBDao commentDao;
    private final HistoryNewsDBDao historyNewsDao;
    private final WxLoveDataDao wxLoveDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold every DAO class. A missing entry returns null, and clone then throws a
        // NullPointerException.
        readNewsLogConfig = daoConfigMap.get(WxReadNewslogDataDao.class).clone();
        readNewsLogConfig.initIdentityScope(type);

        commentConfig = daoConfigMap.get(CommentDBDao.class).clone();
        commentConfig.initIdentityScope(type);

        historyNewsConfig = daoConfigMap.get(HistoryNewsDBDao.class).clone();
        historyNewsConfig.initIdentityScope(type);

        wxLoveConfig = daoConfigMap.get(WxLoveDataDao.class).clone();
        wxLoveConfig.initIdentityScope(type);

        readNewsLogDao = new WxReadNewslogDataDao(readNewsLogConfig, this);
        commentDao = new CommentDBDao(commentConfig, this);
        historyNewsDao = new HistoryNewsDBDao(historyNewsConfig, this);
        wxLoveDao = new WxLoveDataDao(wxLoveConfig, this);

        // This keys each entity class to its DAO, which AbstractDaoSession uses when given an
        // entity object for generic insert, update or delete.
        registerDao(WxReadNewslogData.class, readNewsLogDao);
        registerDao(CommentDB.class, commentDao);
        registerDao(HistoryNewsDB.class, historyNewsDao);
        registerDao(WxLoveData.class, wxLoveDao);
    }
    
    /**
     * Empties each DAO's entity cache, so later loads read rows from the database again instead of
     * returning objects cached earlier in this session.
     */
    public void clearAllIdentityScopes() {
        readNewsLogConfig.clearIdentityScope();
        commentConfig.clearIdentityScope();
        historyNewsConfig.clearIdentityScope();
        wxLoveConfig.clearIdentityScope();
    }

    public WxReadNewslogDataDao getWxReadNewslogDataDao() {
        return readNewsLogDao;
    }

    public CommentDBDao getCommentDBDao() {
        return commentDao;
    }

    public HistoryNewsDBDao getHistoryNewsDBDao() {
        return historyNewsDao;
    }

    public WxLoveDataDao getWxLoveDataDao() {
        return wxLoveDao;
    }

}
