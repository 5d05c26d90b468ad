package kvstorage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Key → JSON string store behind KVStore's objects, kept in one SQLite table so that values
 * survive a restart. Callers reach the one instance through getInstance() (or get()) after init.
 */
class ImDao private constructor(context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE kv (k TEXT PRIMARY KEY NOT NULL, v TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun contains(key: String): Boolean = get(key) != null

    fun get(key: String): String? =
        readableDatabase.rawQuery("SELECT v FROM kv WHERE k = ?", arrayOf(key)).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    fun put(key: String, value: String) {
        val values = ContentValues()
        values.put("k", key)
        values.put("v", value)
        writableDatabase.insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun remove(key: String) {
        writableDatabase.delete("kv", "k = ?", arrayOf(key))
    }

    /**
     * Every entry whose key starts with prefix, key → value.
     */
    fun getByPrefix(prefix: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        readableDatabase.rawQuery(
            "SELECT k, v FROM kv WHERE substr(k, 1, ?) = ? ORDER BY k",
            arrayOf(prefix.length.toString(), prefix)
        ).use {
            while (it.moveToNext()) {
                result[it.getString(0)] = it.getString(1)
            }
        }
        return result
    }

    companion object {
        @Volatile
        private var instance: ImDao? = null

        /**
         * Opens the store file name; a later call (a new start of the app) replaces the instance.
         */
        @Synchronized
        fun init(context: Context, name: String) {
            instance?.close()
            instance = ImDao(context.applicationContext, name)
        }

        fun getInstance(): ImDao =
            instance ?: throw IllegalStateException("ImDao.init has not been called")

        fun get(): ImDao = getInstance()
    }
}
