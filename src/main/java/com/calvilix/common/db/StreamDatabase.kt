/*
 * This Room database holds the Dream and DreamMarker tables at schema version 3, with media lists
 * stored through MediaConverters. A single instance is built when the companion is first used,
 * with migrations for steps 1→2 and 2→3. The public helpers set syncStatus flags on the objects
 * passed in as soon as they are called. The database write itself runs only when the returned
 * Completable is subscribed. A dream and its marker are written together through
 * dao.saveDreamWithMarker.
 */
package com.calvilix.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvilix.lib.AppContext
import io.reactivex.rxjava3.core.Completable

@Database(
    entities = [
        /**梦想列表*/
        Dream::class,

        /**片段列表*/
        DreamMarker::class
    ],
    version = 3,
    exportSchema = false
)
@TypeConverters(
    MediaConverters::class
)
abstract class StreamDatabase : RoomDatabase() {


    abstract val dao: DreamDao

    /**片段_记录梦想进度*/
    fun recordDreamProgress(dream: Dream): Completable {
        // The marker copies the dream's progress and localId, so the foreign key holds.
        // oldProgress is left at -1.
        val marker = DreamMarker(progress = dream.progress, dreamLocalId = dream.localId)
        dream.syncStatus = Dream.SYNC_STATUS_INSERT
        // 0 means "create" in DreamMarker's syncStatus.
        marker.syncStatus = 0
        return Completable.fromAction {
            insertProgressMarker(this, dream, marker)
        }

    }

    /**更新梦想的进度，并更新该进度到一个片段之中*/
    fun updateDreamProgress(
        dreamMarker: DreamMarker,
        dream: Dream,
        status: Int
    ): Completable {
        dream.progress = dreamMarker.progress
        dreamMarker.dreamLocalId = dream.localId
        dream.status = status
        // Progress of 100 overrides the status argument. For example, a call with a normal status
        // and a marker at 100 saves the dream as STATUS_COMPLETE.
        if (dream.progress == 100) {
            dream.status = Dream.STATUS_COMPLETE
        }
        // A completed dream always loses its main flag, whether completion came from the argument
        // or from progress 100.
        if (dream.status == Dream.STATUS_COMPLETE) {
            dream.isMain = false
        }
        dream.syncStatus = Dream.SYNC_STATUS_UPDATE
        dreamMarker.syncStatus = 0
        return Completable.fromAction {
            saveDreamMarker(this, dream, dreamMarker)
        }
    }

    /**保存梦想*/
    fun updateDream(dream: Dream): Completable {
        dream.syncStatus = Dream.SYNC_STATUS_UPDATE
        return dao.insertDreams(dream)
    }

    /**更新梦想列表*/
    fun updateDreams(vararg dream: Dream): Completable {
        dream.forEach { it.syncStatus = Dream.SYNC_STATUS_UPDATE }
        return dao.insertDreams(*dream)
    }

    /**更新片段列表*/
    fun updateDreamMarkers(vararg dreamMarker: DreamMarker): Completable {
        // 1 means "update" in DreamMarker's syncStatus.
        dreamMarker.forEach { it.syncStatus = 1 }
        return dao.insertMarkers(*dreamMarker)
    }

    companion object {
        private const val DATABASE_NAME = "calvilix.db"

        /*数据库升级迁移*/
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL column needs a default, so that rows already in the table get a
                // value.
                database.execSQL("ALTER TABLE dream  ADD COLUMN tag TEXT NOT NULL DEFAULT 梦想")

            }
        }
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Markers that already exist get 0, which matches STATUS_NORMAL.
                database.execSQL("ALTER TABLE dream_marker  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")

            }
        }

        /**
         * This is built once, when the companion is initialized. It needs AppContext.app to be set
         * by then.
         */
        val database = Room.databaseBuilder(
            AppContext.app,
            StreamDatabase::class.java,
            DATABASE_NAME
        )
            .addMigrations(
                /*梦想表-添加一个tag字段*/
                migration1To2
            )
            .addMigrations(
                /*梦想片段表-添加一个status字段*/
                migration2To3
            )
            .build()

        fun getInstance() = database

        /**
         * This helper and saveDreamMarker make the same DAO call.
         */
        private fun insertProgressMarker(
            database: StreamDatabase,
            dream: Dream,
            marker: DreamMarker
        ) {
            database.dao.saveDreamWithMarker(dream, marker)
        }

        private fun saveDreamMarker(
            database: StreamDatabase,
            dream: Dream,
            marker: DreamMarker
        ) {
            database.dao.saveDreamWithMarker(dream, marker)
        }
    }

}
