/*
 * Wraps one greenDAO session over the local jjrb_db database with small read and write helpers for
 * comments, news history, channel favourites and read logs. Callers reach it through getInstance,
 * which builds one shared helper on first use and opens the writable database then. Every later
 * method goes through the single daoSession made in the constructor. Queries return lists capped
 * at fixed limits, history is trimmed when it is read, and read logs are deduplicated by content
 * id when they are written.
 */
package com.ixbero.fupin.mvp.model.data.db;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.fupin.mvp.model.data.db.gen.CommentDBDao;
import com.ixbero.fupin.mvp.model.data.db.gen.DaoMaster;
import com.ixbero.fupin.mvp.model.data.db.gen.DaoSession;
import com.ixbero.fupin.mvp.model.data.db.gen.HistoryNewsDBDao;
import com.ixbero.fupin.mvp.model.data.db.gen.WxLoveDataDao;
import com.ixbero.fupin.mvp.model.data.db.gen.WxReadNewslogDataDao;
import com.ixbero.fupin.mvp.model.data.db.table.CommentDB;
import com.ixbero.fupin.mvp.model.data.db.table.HistoryNewsDB;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

public class DatabaseHelper {
    public static final boolean DEBUG = false;
    /**
     * Shared helper created lazily by getInstance. Once set it is never replaced, so the Context
     * passed on the first call is the one kept for the life of the process.
     */
    private static DatabaseHelper instance;
    private Context context;
    private Database database;
    private DaoSession daoSession;
    private static final String ENCRYPTED_DB_NAME = "jjrb_db_encrypted";
    private static final String DB_NAME = "jjrb_db";
    /**
     * Cap for comment and favourite queries, and also the size at which loadHistoryNews starts
     * trimming.
     */
    private static final int MAX_QUERY_LIMIT = 200;
    private static final int MAX_READ_LOG_LIMIT = 100;

    public DatabaseHelper(Context context) {
        this.context = context;
        // The database is opened writable right away, so constructing the helper does disk work on
        // the calling thread.
        DaoMaster.DropAllOpenHelper openHelper = new DaoMaster.DropAllOpenHelper(context, DB_NAME);
        database = openHelper.getWritableDb();
        daoSession = new DaoMaster(database).newSession();
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a helper.
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }


    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Database getDatabase() {
        return database;
    }

    public void saveComment(CommentDB commentDB) {
        daoSession.getCommentDBDao().insertOrReplace(commentDB);
    }

    public void toggleComment(CommentDB commentDB) {
        CommentDBDao commentDBDao = daoSession.getCommentDBDao();
        // unique() returns null when no row has this comment id, and greenDAO throws if more than
        // one row does.
        CommentDB comment = commentDBDao.queryBuilder()
                .where(CommentDBDao.Properties.CommentID.eq(commentDB.getCommentID()))
                .build()
                .unique();

        if (comment == null) {
            commentDBDao.insert(commentDB);
        } else {
            // Deletion uses the incoming comment's id as the key, the same id used in the lookup,
            // so a second toggle with the same id undoes the first.
            commentDBDao.deleteByKey(commentDB.getCommentID());
        }
    }

    private void deleteComment(Long commentId) {
        daoSession.getCommentDBDao().deleteByKey(commentId);
    }

    public List<CommentDB> loadComments(Long aid) {
        return daoSession.getCommentDBDao().queryBuilder()
                .where(CommentDBDao.Properties.NewsID.eq(aid))
                .orderDesc(CommentDBDao.Properties.Date)
                .limit(MAX_QUERY_LIMIT)
                .build()
                .list();
    }

    public List<HistoryNewsDB> loadHistoryNews() {
        HistoryNewsDBDao historyNewsDBDao = daoSession.getHistoryNewsDBDao();
        // Ascending date order puts the oldest rows at the front of the list, and the trimming
        // below cuts from there.
        Query<HistoryNewsDB> query = historyNewsDBDao.queryBuilder()
                .orderAsc(HistoryNewsDBDao.Properties.Date)
                .build();

        List<HistoryNewsDB> list = query.list();

        // Once the limit is reached, the oldest entries are dropped so that only the newest 133 remain
        if (list.size() >= MAX_QUERY_LIMIT) {
            // With 210 rows the sublist runs from 0 to 77, so 77 rows are deleted. Below 200 rows
            // nothing is deleted.
            historyNewsDBDao.deleteInTx(list.subList(0, list.size() - MAX_QUERY_LIMIT + 67));
        }

        // The query is run again so that the returned list reflects the deletions rather than the
        // first result.
        return query.list();
    }

    public long insertHistoryNews(long aid, long date) {
        HistoryNewsDB historyDB = new HistoryNewsDB(aid, date);
        return daoSession.getHistoryNewsDBDao().insertOrReplace(historyDB);
    }


    /**
     * 频道收藏的详情
     */
    public List<WxLoveData> loadLoves(String channelId) {

        return daoSession.getWxLoveDataDao().queryBuilder()
                .where(WxLoveDataDao.Properties.ChannelId.eq(channelId))
                .orderDesc(WxLoveDataDao.Properties.Id)
                .limit(MAX_QUERY_LIMIT)
                .build()
                .list();
    }


    /**
     * 添加收藏
     */

    public long saveLove(WxLoveData data) {
        // greenDAO's save updates when the entity already has a key and inserts otherwise. The
        // return value is 1 on either path.
        daoSession.getWxLoveDataDao().save(data);
        return 1L;
    }

    /**
     * 删除收藏
     */

    public long deleteLove(WxLoveData data) {
        WxLoveDataDao dao = daoSession.getWxLoveDataDao();
        // Rows are matched by content id alone, so every favourite with that content id is
        // removed, whatever its row id or channel. The method returns 1 even when nothing matched.
        List<WxLoveData> existDatas = dao.queryBuilder().where(WxLoveDataDao.Properties.ContentId.eq(data.getContentId())).build().list();
        if (existDatas != null && existDatas.size() > 0) {
            for (WxLoveData existData:existDatas) {
                dao.delete(existData);
            }
        }

        return 1L;
    }


    /**
     * 阅读日志
     *
     * @return 阅读历史数据
     */
    public List<WxReadNewslogData> loadReadLogs(String loginID, String imei) {
        // Rows are filtered by imei and sorted newest timestamp first, at most 100.
        return daoSession.getWxReadNewslogDataDao().queryBuilder()
                .where(WxReadNewslogDataDao.Properties.Imei.eq(imei))
                .orderDesc(WxReadNewslogDataDao.Properties.TimeStamp)
                .limit(MAX_READ_LOG_LIMIT)
                .build()
                .list();
    }

    private int countReadLogs(String articleId) {
        // A null or empty id yields 0 without a query, so such entries never count as already
        // logged.
        if (!TextUtils.isEmpty(articleId)) {
            List<WxReadNewslogData> existDatas = daoSession.getWxReadNewslogDataDao().queryBuilder()
                    .where(WxReadNewslogDataDao.Properties.ContentId.eq(articleId))
                    .limit(MAX_READ_LOG_LIMIT)
                    .build()
                    .list();
            if (existDatas != null) {
                return existDatas.size();
            }
        }
        return 0;
    }

    /**
     * 添加阅读日志
     */
    public long saveReadLog(WxReadNewslogData data) {
        // A content item is logged only once
        if (data == null || countReadLogs(data.getContentId()) > 0) {
            return 0;
        }
        // Reached only for a non-null entry whose content id has no stored row, or whose content
        // id is null or empty.
        daoSession.getWxReadNewslogDataDao().save(data);
        return 1;
    }

    /**
     * 清楚阅读日志
     */

    public void clearReadLogs() {
        WxReadNewslogDataDao readNewslogDataDao = daoSession.getWxReadNewslogDataDao();
        if (readNewslogDataDao != null) {
            // Removes every row of the read log table, whatever its imei.
            readNewslogDataDao.deleteAll();
        }
    }

}
