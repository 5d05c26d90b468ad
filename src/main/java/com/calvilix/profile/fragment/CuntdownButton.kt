/*
 * Shows a button that, once startCountdown is called, disables itself and shows the remaining
 * seconds of a 60-second wait, then restores its label and re-enables itself. A self-reposting
 * ticker drives each update, and it shares counting, lastClickTime and originalText with
 * startCountdown.
 */
package com.calvilix.profile.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CuntdownButton : AppCompatButton {

    private var counting = false

    private var lastClickTime: Long = 0

    private var originalText: String? = null

    private val duration = 60 * 1000L
    /**
     * Re-posts itself every second until `duration` has passed since lastClickTime, then restores
     * the saved label.
     */
    private val ticker: Runnable = object : Runnable {

        @SuppressLint("SetTextI18n")
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < duration) {
                // Integer division truncates. For example, 14,500 ms after the start, (60,000 −
                // 14,500) / 1000 gives 45, so the button shows "45s".
                var seconds =
                    ((duration - (currentTimeMillis - lastClickTime)) / 1000).toInt()
                text = "${seconds}s"
                // Removing before re-posting keeps only one queued copy of this runnable.
                removeCallbacks(this)
                postDelayed(this, 1000)
                counting = true
            } else {
                isEnabled = true
                text = originalText
                counting = false
                originalText = null
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    fun isCounting() = counting

    fun startCountdown() {
        // The label is saved only when nothing is saved yet, so restarting mid-countdown keeps the
        // real label rather than a "45s" text; it is cleared when the countdown ends.
        if (originalText == null) {
            originalText = text.toString()
        }
        isEnabled = false
        counting = true
        lastClickTime = System.currentTimeMillis()
        // A restart resets lastClickTime to a full 60 s and replaces any pending tick instead of
        // adding a second chain.
        removeCallbacks(ticker)
        post(ticker)
    }

}
