/*
 * Implements the chat module's Room database: createOpenHelper wires a delegate that creates,
 * drops and checks the msg and chat tables, and on open stores the database, starts the
 * invalidation tracker and runs registered callbacks. The tracker watches both tables so queries
 * on them can be refreshed after writes. imDao hands out one ChatMsgDaoImpl built on first use,
 * and clearAllTables empties both tables in one transaction before reclaiming space.
 */
package com.calvilix.im.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the msg and chat tables at schema version 1. The DAO is created lazily and
 * shared.
 */
public final class ImDatabase_Impl extends ImDatabase {

    /**
     * volatile lets imDao read this without a lock and still see a fully built DAO published by
     * another thread.
     */
    private volatile ImDao _imDao;

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table half cleared.
            super.beginTransaction();
            writableDb.execSQL("DELETE FROM `msg`");
            writableDb.execSQL("DELETE FROM `chat`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is closed even when a DELETE throws; without
            // setTransactionSuccessful it rolls back.
            super.endTransaction();
            // The FULL checkpoint writes the write-ahead log back into the main file; the cursor
            // is closed at once since only the side effect matters.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps, since the schema has no FTS shadow tables and no views; the tracker observes
        // only the two named tables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "msg", "chat");
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 1 is the schema version RoomOpenHelper compares with the stored one to decide between
        // creating, migrating or simply opening.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // localMId is the autoincrement key that the DAO's nullif(?, 0) leaves to SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`localMId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mId` INTEGER NOT NULL, `uId` TEXT NOT NULL, `type` INTEGER NOT NULL, `isSelf` INTEGER NOT NULL, `msg` TEXT NOT NULL, `sendStatus` INTEGER NOT NULL, `readStatus` INTEGER NOT NULL, `deleteStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                // One row per uId; lastMsg is the only column that may hold NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`uId` TEXT NOT NULL, `user` TEXT NOT NULL, `lastMsg` TEXT, `lastMsgTime` INTEGER NOT NULL, `unReadNum` INTEGER NOT NULL, `deleteStatus` INTEGER NOT NULL, `topTime` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
                // The identity hash written here is compared on later opens with the first string
                // passed to RoomOpenHelper below, so the two must stay equal.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a48b87cc64cde33cd1e89af1d851f21')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used on destructive migration: both tables are dropped first, and callbacks are
                // told only afterwards.
                db.execSQL("DROP TABLE IF EXISTS `msg`");
                db.execSQL("DROP TABLE IF EXISTS `chat`");
                // mCallbacks is null when none were registered, so each callback loop checks it
                // first.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if(_callbacks != null) {
                    for (final RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if(_callbacks != null) {
                    for (final RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialized and before callbacks run, so
                // both see the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if(_callbacks != null) {
                    for (final RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration runs; this schema creates
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Builds the expected msg layout; each Column gives name, type, NOT NULL,
                // primary-key position (1 for the key, 0 otherwise) and no default.
                final HashMap<String, TableInfo.Column> _columnsMsg = new HashMap<String, TableInfo.Column>(10);
                _columnsMsg.put("localMId", new TableInfo.Column("localMId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("mId", new TableInfo.Column("mId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("uId", new TableInfo.Column("uId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("isSelf", new TableInfo.Column("isSelf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("deleteStatus", new TableInfo.Column("deleteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMsg.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMsg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMsg = new TableInfo("msg", _columnsMsg, _foreignKeysMsg, _indicesMsg);
                // Reads the live table's columns, foreign keys and indices for comparison with the
                // expected info.
                final TableInfo _existingMsg = TableInfo.read(db, "msg");
                // A mismatch fails validation with both descriptions and chat is never checked;
                // for example, a msg table without createTime fails here.
                if (! _infoMsg.equals(_existingMsg)) {
                    return new RoomOpenHelper.ValidationResult(false, "msg(com.calvilix.common.bean.im.MsgDo).\n"
                            + " Expected:\n" + _infoMsg + "\n"
                            + " Found:\n" + _existingMsg);
                }
                final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(7);
                _columnsChat.put("uId", new TableInfo.Column("uId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // false matches the nullable lastMsg column in createAllTables; a NOT NULL lastMsg
                // in the file would fail validation.
                _columnsChat.put("lastMsg", new TableInfo.Column("lastMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("lastMsgTime", new TableInfo.Column("lastMsgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("deleteStatus", new TableInfo.Column("deleteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChat.put("topTime", new TableInfo.Column("topTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
                final TableInfo _existingChat = TableInfo.read(db, "chat");
                if (! _infoChat.equals(_existingChat)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat(com.calvilix.common.bean.im.ChatDo).\n"
                            + " Expected:\n" + _infoChat + "\n"
                            + " Found:\n" + _existingChat);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
                "5a48b87cc64cde33cd1e89af1d851f21", "06251668d9db34a170de1554173b01db");
        // The platform helper takes the file name from the configuration and uses the
        // RoomOpenHelper as its callback, so create, upgrade and open events reach the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // The configured factory builds the actual helper; the database file is opened later, on
        // first use.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so a new empty list is returned on each call.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists the converter classes the DAO implementation needs, keyed by the DAO interface, so
        // Room can check they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ImDao.class, ChatMsgDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ImDao imDao() {
        // Fast path: after the first call, the volatile read returns the cached DAO without
        // locking.
        if (_imDao != null) {
            return _imDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one ChatMsgDaoImpl.
                if(_imDao == null) {
                    _imDao = new ChatMsgDaoImpl(this);
                }
                return _imDao;
            }
        }
    }
}
