/*
 * Room database with the msg and chat tables, whose object-typed columns go through
 * ImTypeConverters. It is handed out as one cached instance per account, and callers reach the
 * queries through getDatabase().imDao().
 */
package com.calvilix.im.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.common.modules.AccountManager
import com.calvilix.lib.AppContext

@Database(entities = [MsgDo::class, ChatDo::class], version = 1, exportSchema = false)
@TypeConverters(ImTypeConverters::class)
abstract class ImDatabase : RoomDatabase() {
    abstract fun imDao(): ImDao

    companion object {
        private var instance: ImDatabase? = null
        private var databaseName = ""

        // One database file per account; the cached instance is reused only while the account is unchanged.
        fun getDatabase(): ImDatabase {
            // For example, uid 42 gives im_42.db; after a switch to another account, the name
            // differs and a new instance is built.
            val dbName = String.format("im_%s.db", AccountManager.uid)
            return if (instance == null || databaseName != dbName) {
                databaseName = dbName
                instance = null
                Room.databaseBuilder(
                    AppContext.application, ImDatabase::class.java,
                    databaseName
                ).build().also { instance = it }
            } else instance!!
        }
    }
}
