/*
 * Lets a TextView with link spans still pass plain taps to its parent: touches go to
 * LinkMovementMethod first, and only an ACTION_UP it did not consume triggers performClick on the
 * parent ViewGroup, whose result is then returned. One shared instance is handed out by
 * getInstance.
 */
package com.calvilix.lib.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

class ClickFallbackMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val result = super.onTouchEvent(widget, buffer, event)
        if (!result && event.action == MotionEvent.ACTION_UP) {
            val v = widget.parent
            if (v is ViewGroup) {
                return v.performClick()
            }
        }
        return result
    }

    companion object {
        private val instance = ClickFallbackMovementMethod()
        fun getInstance(): ClickFallbackMovementMethod {
            return instance
        }
    }
}
