/*
 * Builds and opens the app's greenDAO SQLite schema of four tables, which the static helpers
 * always create and drop together in one fixed order. Each DaoMaster registers the four DAO
 * classes. That fills the daoConfigMap that every DaoSession it creates reads its per-table
 * configuration from. openSession wires the whole path: DropAllOpenHelper opens a writable
 * database and creates the tables on first open. On an upgrade it drops and recreates them, so
 * stored rows do not survive a rise in SCHEMA_VERSION.
 */
package com.ixbero.fupin.mvp.model.data.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes DropAllOpenHelper.onUpgrade wipe every table the next time an
     * existing database file is opened.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each call issues a plain CREATE TABLE, which fails if that table
        // is already present.
        WxReadNewslogDataDao.createTable(db, ifNotExists);
        CommentDBDao.createTable(db, ifNotExists);
        HistoryNewsDBDao.createTable(db, ifNotExists);
        WxLoveDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true an upgrade still succeeds when one of the tables was never created.
        WxReadNewslogDataDao.dropTable(db, ifExists);
        CommentDBDao.dropTable(db, ifExists);
        HistoryNewsDBDao.dropTable(db, ifExists);
        WxLoveDataDao.dropTable(db, ifExists);
    }
    
    public static DaoSession openSession(Context context, String name) {
        // Each call builds a new helper and a new DaoMaster, so callers that want to share one
        // database should keep the returned session.
        Database db = new DropAllOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).createDaoSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call adds an entry to daoConfigMap. A DAO left out here makes
        // DaoSession's lookup return null and its clone call throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(WxReadNewslogDataDao.class);
        registerDaoClass(CommentDBDao.class);
        registerDaoClass(HistoryNewsDBDao.class);
        registerDaoClass(WxLoveDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        return createDaoSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return createDaoSession(type);
    }

    public DaoSession createDaoSession() {
        // Session scope caches loaded entities by key for the life of the session, so repeated
        // loads of one row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession createDaoSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DropAllOpenHelper extends OpenHelper {
        public DropAllOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The tables are dropped before onCreate runs because onCreate uses plain CREATE
            // TABLE, which would fail on tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
