package com.calvilix.lib.utils

import android.app.Activity

/**
 * The resumed activity, for code that has only a plain context at hand.
 */
object TopActivityHolder {
    val topActivity: Activity?
        get() = AppStartup.currentActivity()

    fun topActivity(): Activity? = topActivity
}
