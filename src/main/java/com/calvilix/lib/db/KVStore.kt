/*
 * Key-value storage with two backends: primitive and string values go to a private
 * SharedPreferences file, while objects are serialized to JSON and kept in ImDao, which init opens
 * under STORE_NAME. Reads are synchronous, but object writes and removals run on the RxJava io
 * scheduler, so a getObject right after putObject may not see the new value.
 */
package com.calvilix.lib.db

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.calvilix.lib.AppContext
import com.calvilix.lib.utils.JsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kvstorage.ImDao

object KVStore {
    private val STORE_NAME = "KV_STORE"

    /**
     * Created when KVStore is first touched, so AppContext.app must already be set by then.
     */
    private val prefs: SharedPreferences =
        AppContext.app.getSharedPreferences("kv_store3", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return prefs.getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return prefs.getLong(key, defaultValue)
    }

    /**
     * Returns null when the key is absent, and defaultValue only when the lookup or the parsing
     * throws; it is inline and reified so that T::class.java is known at the call site.
     */
    inline fun <reified T> getObject(key: String, defaultValue: T? = null): T? {
        try {
            if (!ImDao.getInstance().contains(key)) return null
            val json = ImDao.getInstance().get(key)
            return JsonUtils.fromJson(json!!, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultValue
        }
    }

    fun getString(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    fun init() {
        ImDao.init(AppContext.app, STORE_NAME)
    }

    fun getEntriesWithPrefix(prefix: String): Map<String, String> {
        return ImDao.getInstance().getByPrefix(prefix)
    }

    /**
     * Each put uses apply, which updates the in-memory values at once and writes to disk in the
     * background.
     */
    fun putBoolean(key: String, value: Boolean = false) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putFloat(key: String, value: Float = 0f) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun putInt(key: String, value: Int = 0) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long = 0L) {
        prefs.edit().putLong(key, value).apply()
    }

    @SuppressLint("CheckResult")
    fun putObject(key: String, value: Any?) {
        // A null value removes the key instead of storing anything.
        if (value == null) {
            Observable.just("").observeOn(Schedulers.io()).subscribe {
                ImDao.getInstance().remove(key)
            }
            return
        }
        Observable.just(value).observeOn(Schedulers.io()).subscribe {
            ImDao.getInstance().put(key, JsonUtils.toJson(value))
        }
    }

    @SuppressLint("CheckResult")
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putIntField(key: String, value: Int = 0) {
        prefs.edit().putInt(key, value).apply()
    }
}
