/*
 * Room database implementation that keeps two tables, dream and dream_marker, each keyed by a text
 * localId, with every marker pointing at a dream through dreamLocalId. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 3, and
 * hands it to the configured SQLite helper factory. On open, foreign keys are switched on and the
 * invalidation tracker is attached before user callbacks run. The DAO is built lazily on the first
 * getDao call and shared after that.
 */
package com.calvilix.common.db;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StreamDatabase_Impl extends StreamDatabase {

    /**
     * Volatile so the double-checked creation in getDao publishes a fully built DAO to other
     * threads.
     */
    private volatile DreamDao streamDao;

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block, so calls from the main thread are rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign-key checks to commit lets the deletes run in any order inside this
            // transaction; both tables are empty by commit time.
            writableDb.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDb.execSQL("DELETE FROM `dream_marker`");
            writableDb.execSQL("DELETE FROM `dream`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws, and rolls back when setTransactionSuccessful was not
            // reached.
            super.endTransaction();
            // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks
            // it; VACUUM is skipped while an outer transaction is open because SQLite refuses to
            // vacuum inside one.
            writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDb.inTransaction()) {
                writableDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are observed; there are no FTS shadow tables or views, so both maps are
        // empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "dream", "dream_marker");
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 3 is the schema version; a stored database at another version goes through
        // RoomOpenHelper's upgrade path before it is opened.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // These columns must agree with onValidateSchema, or validation fails on the next
                // open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dream` (`localId` TEXT NOT NULL, `dreamId` INTEGER NOT NULL, `uId` TEXT NOT NULL, `tag` TEXT NOT NULL, `cover` TEXT, `title` TEXT NOT NULL, `completeTime` TEXT NOT NULL, `progress` INTEGER NOT NULL, `recommend` TEXT, `isOpen` INTEGER NOT NULL, `isRemind` INTEGER NOT NULL, `remindPeriod` INTEGER NOT NULL, `remindTime` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isMain` INTEGER NOT NULL, `calendarEventId` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
                // The foreign key takes no action on update or delete, so deleting a dream that
                // still has markers fails while foreign keys are on and checks are not deferred.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dream_marker` (`localId` TEXT NOT NULL, `dreamMarkerId` INTEGER NOT NULL, `images` TEXT, `content` TEXT NOT NULL, `oldProgress` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `dreamLocalId` TEXT NOT NULL, `dreamId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`localId`), FOREIGN KEY(`dreamLocalId`) REFERENCES `dream`(`localId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash, the same string passed to RoomOpenHelper
                // below, which Room compares on open to detect a schema change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daf7bc893584eb5671ffbd4cbfd2eda5')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `dream`");
                db.execSQL("DROP TABLE IF EXISTS `dream_marker`");
                // Callbacks hear about the destructive migration only after both tables are gone.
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
                // The database is stored before the tracker and the callbacks run, so code they
                // trigger can use it.
                mDatabase = db;
                // SQLite leaves foreign keys off per connection by default, so the dream_marker
                // reference is enforced only after this statement.
                db.execSQL("PRAGMA foreign_keys = ON");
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
                // Drops Room's FTS sync triggers before migrating; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Expected dream schema: each Column gives name, SQL type, not-null flag, primary
                // key position (1 marks localId as the single key column, 0 means not part of the
                // key) and default value.
                final HashMap<String, TableInfo.Column> _columnsDream = new HashMap<String, TableInfo.Column>(19);
                _columnsDream.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("dreamId", new TableInfo.Column("dreamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("uId", new TableInfo.Column("uId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // cover and recommend are the only nullable dream columns, matching the CREATE
                // TABLE statement.
                _columnsDream.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("completeTime", new TableInfo.Column("completeTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("recommend", new TableInfo.Column("recommend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("isRemind", new TableInfo.Column("isRemind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("remindPeriod", new TableInfo.Column("remindPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("remindTime", new TableInfo.Column("remindTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("calendarEventId", new TableInfo.Column("calendarEventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDream.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDream = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDream = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDream = new TableInfo("dream", _columnsDream, _foreignKeysDream, _indicesDream);
                // Reads the actual table from the file; any difference in columns, foreign keys or
                // indices fails validation, with both descriptions in the message.
                final TableInfo _existingDream = TableInfo.read(db, "dream");
                if (! _infoDream.equals(_existingDream)) {
                    return new RoomOpenHelper.ValidationResult(false, "dream(com.calvilix.common.db.Dream).\n"
                            + " Expected:\n" + _infoDream + "\n"
                            + " Found:\n" + _existingDream);
                }
                final HashMap<String, TableInfo.Column> _columnsDreamMarker = new HashMap<String, TableInfo.Column>(11);
                _columnsDreamMarker.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("dreamMarkerId", new TableInfo.Column("dreamMarkerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // images is the only nullable marker column.
                _columnsDreamMarker.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("oldProgress", new TableInfo.Column("oldProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("dreamLocalId", new TableInfo.Column("dreamLocalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("dreamId", new TableInfo.Column("dreamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDreamMarker.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDreamMarker = new HashSet<TableInfo.ForeignKey>(1);
                // Must mirror the FOREIGN KEY clause in createAllTables, including both NO ACTION
                // rules, for equals to pass.
                _foreignKeysDreamMarker.add(new TableInfo.ForeignKey("dream", "NO ACTION", "NO ACTION", Arrays.asList("dreamLocalId"), Arrays.asList("localId")));
                final HashSet<TableInfo.Index> _indicesDreamMarker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDreamMarker = new TableInfo("dream_marker", _columnsDreamMarker, _foreignKeysDreamMarker, _indicesDreamMarker);
                final TableInfo _existingDreamMarker = TableInfo.read(db, "dream_marker");
                if (! _infoDreamMarker.equals(_existingDreamMarker)) {
                    return new RoomOpenHelper.ValidationResult(false, "dream_marker(com.calvilix.common.db.DreamMarker).\n"
                            + " Expected:\n" + _infoDreamMarker + "\n"
                            + " Found:\n" + _existingDreamMarker);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },
                "daf7bc893584eb5671ffbd4cbfd2eda5", "6c3fdaf4e5d5589c0bda17465a49f7f5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // The factory from the configuration builds the real helper, with the RoomOpenHelper above
        // as its callback, so creation, upgrade and open all go through the delegate.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this list and the required spec set below are
        // both empty.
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
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the converters the DAO implementation needs against DreamDao, so Room can
        // check that they were supplied.
        _typeConvertersMap.put(DreamDao.class, StreamDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DreamDao getDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // keeps two threads from each creating one.
        if (streamDao != null) {
            return streamDao;
        } else {
            synchronized(this) {
                if(streamDao == null) {
                    streamDao = new StreamDaoImpl(this);
                }
                return streamDao;
            }
        }
    }
}
