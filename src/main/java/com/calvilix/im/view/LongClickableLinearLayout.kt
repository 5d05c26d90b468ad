/*
 * Detects a long press by posting a delayed runnable on touch down and cancelling it when the
 * finger moves more than 100 pixels or the gesture ends. If the delay runs out first,
 * performLongClick is called. Once a long press has fired, the closing up or cancel event is
 * swallowed so children do not also see a click. A down event is reported as consumed even when no
 * child takes it, so the later events of the gesture still reach this layout.
 */
package com.calvilix.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

class LongClickableLinearLayout: LinearLayout {

    /**
     * Sets longPressed before checking touchEnded, so the up event can swallow itself even if the
     * long click was skipped.
     */
    val mPerformLongClickRunnable = Runnable {
        longPressed = true
        if (touchEnded) return@Runnable
        performLongClick()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var mDownX = 0f
    var mDownY = 0f
    var mDownTimeStamp = 0L
    private var longPressed : Boolean = false
    private var touchEnded: Boolean = false

    val TIME_INV: Long = 600L

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mDownTimeStamp = ev.eventTime
                touchEnded = false
                postDelayed(mPerformLongClickRunnable, TIME_INV)
                // Resetting after posting is fine: the runnable runs later on the same thread, at
                // least TIME_INV milliseconds from now.
                longPressed = false
            }

            // Example: down at x=10, move to x=115 gives 105 > 100, so the long press is cancelled
            // and longPressed stays false.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - mDownX) > 100 || abs(ev.y - mDownY) > 100) {
                // Simple implementation: moving far away from view is taken as not wanting to long click
                removeCallbacks(mPerformLongClickRunnable);
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                touchEnded = true
                removeCallbacks(mPerformLongClickRunnable)
                // Returning true here skips super, so children never receive this up event.
                if (longPressed) {
                    return true
                }
            }
        }
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN && !dispatchTouchEvent) { //消费按下事件，以便后续事件继续传到这里
            return true
        }
        return dispatchTouchEvent
    }

}
