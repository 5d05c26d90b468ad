/*
 * Tells whether the code runs in the app's main process by comparing the package name with the
 * current process name, computed on the first call and then cached.
 */
package com.calvilix.lib.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.calvilix.lib.AppContext

object ProcessUtils {
    private var mainProcessCache: Boolean? = null
    private val currentProcessName: String
        get() {
            val pid = Process.myPid()
            val am = AppContext.application
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var processName = ""
            // Looks up this pid among running app processes; with no match the name stays empty,
            // which never equals the package name, so the answer is false.
            for (process in am.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            return processName
        }

    fun isMainProcess(): Boolean {
        if (mainProcessCache == null) {
            mainProcessCache = AppContext.application.packageName == currentProcessName
        }
        return mainProcessCache!!
    }
}
