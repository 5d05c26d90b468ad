package com.calvilix.lib.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling that has to wait until rows just added are laid out.
 */
object ScrollUtils {
    /**
     * Scrolls the activity's list to its last row after delay ms.
     */
    fun scrollDelayed(activity: Activity, delay: Long) {
        val content = activity.window.decorView
        content.postDelayed({
            val list = findList(content) ?: return@postDelayed
            val count = list.adapter?.itemCount ?: 0
            if (count > 0) list.scrollToPosition(count - 1)
        }, delay)
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findList(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
