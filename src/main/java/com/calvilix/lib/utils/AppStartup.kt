package com.calvilix.lib.utils

import android.app.Activity
import com.calvilix.lib.AppContext
import com.calvilix.lib.inter.GResult
import io.reactivex.rxjava3.core.Observable

/**
 * Watches the app's activities from start: whether the app is in the foreground and which activity
 * is resumed.
 */
object AppStartup {
    private val foreground = ForegroundObservable()

    fun init() {
        AppContext.app.registerActivityLifecycleCallbacks(foreground)
    }

    /**
     * Emits GResult(0, isForeground) each time the app comes to the foreground or leaves it.
     */
    fun check(): Observable<GResult<Boolean>> = foreground

    /**
     * Push notifications are not shown while the app is in the foreground.
     */
    fun shouldHideNotification(): Boolean = foreground.isForeground()

    /**
     * The resumed activity, or null while none is.
     */
    fun currentActivity(): Activity? = foreground.currentActivity
}
