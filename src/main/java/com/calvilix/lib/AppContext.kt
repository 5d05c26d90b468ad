/*
 * Holds the Application for process-wide access and, at init, starts the key-value store, the
 * router and the startup tasks, in the main process only.
 */
package com.calvilix.lib

import android.app.Application
import android.content.pm.ApplicationInfo
import com.calvilix.lib.db.KVStore
import com.calvilix.lib.utils.AppStartup
import com.calvilix.lib.utils.ProcessUtils
import router.Router

object AppContext {
    lateinit var app: Application

    // The same application under the names other callers use.
    val application: Application get() = app
    @JvmName("application")
    fun getApplication(): Application = app

    /**
     * Must run before anything reads app, because app is lateinit and KVStore reads it when first
     * loaded.
     */
    fun init(application: Application) {
        this.app = application
        initModules()
    }

    private fun initModules() {
        if (ProcessUtils.isMainProcess()) {
            KVStore.init()
            Router.init(app)
            AppStartup.init()
        }
    }

    /**
     * Any exception while reading the flags leaves the result false.
     */
    fun isDebuggable(): Boolean {
        var debuggable = false
        try {
            debuggable = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
        }
        return debuggable
    }
}
