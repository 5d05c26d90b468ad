package com.calvilix.lib.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

/**
 * Timing of the in-app notice that statusbar.StatusBarHelper shows over an activity.
 */
object StatusBarUtil {
    /** The tag of the notice view in the activity's window. */
    const val NOTICE_TAG = "status_bar_notice"

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Hides the activity's notice seconds from now. A later call for the same notice replaces the
     * earlier timer, so a new message keeps the notice up for the full time.
     */
    fun hideAfter(activity: Activity, seconds: Int) {
        val notice = activity.window.decorView.findViewWithTag<View>(NOTICE_TAG) ?: return
        handler.removeCallbacksAndMessages(notice)
        handler.postAtTime({ notice.visibility = View.GONE }, notice, SystemClock.uptimeMillis() + seconds * 1000L)
    }
}
