package com.calvilix.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Tells whether a view's context can still be drawn into: false once its activity is finishing
 * or destroyed.
 */
object AppStateChecker {
    fun isContextAlive(context: Context?): Boolean {
        var ctx = context ?: return false
        while (ctx !is Activity && ctx is ContextWrapper && ctx.baseContext != null) {
            ctx = ctx.baseContext
        }
        return ctx !is Activity || !(ctx.isFinishing || ctx.isDestroyed)
    }
}
