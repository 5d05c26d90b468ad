/*
 * Fakes a one-finger swipe on a view with synthetic touch events. A down event at the start point
 * goes out at once, then move events come from a Timer thread, then an up event at the end point
 * follows once maxDuration has passed. Points are fractions of the view's current width and
 * height, blended by the interpolator over elapsed time. Each timed event is posted to the main
 * thread before being dispatched. Detachment from the window cancels the timer.
 */
package com.calvilix.lib.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock.uptimeMillis
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding4.view.attachEvents
import java.util.Timer
import java.util.TimerTask

/**
 * 类说明：
 * 模拟滑动手势
 *
 */
object TouchSwipeAnimator {
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 模拟滑动
     * @param startXPercent  起始x轴百分比
     * @param startYPercent  起始y轴百分比
     * @param endXPercent    结束x轴百分比
     * @param endYPercent    结束y轴百分比
     * @param maxDuration 模拟执行时间  millisecond
     */
    @SuppressLint("CheckResult")
    fun simulateSwipe(
        swipeView: View,
        startXPercent: Float, //起始x轴百分比
        startYPercent: Float, //起始y轴百分比
        endXPercent: Float, //结束x轴百分比
        endYPercent: Float, //结束y轴百分比
        maxDuration: Int = 300, //模拟执行时间 millisecond
        interpolator: Interpolator = LinearInterpolator(),
        end: (() -> Unit)? = null, //call back is executed if swipe is finished
    ) {
        var timer: Timer? = null

        // Attach-state events cancel the timer only when the view is no longer attached. This
        // stops further moves and also skips the up event and the end callback.
        swipeView.attachEvents().subscribe {
            if (!ViewCompat.isAttachedToWindow(swipeView)) {
                timer?.cancel()
                timer = null
            }
        }

        timer = Timer()
        val start = uptimeMillis()
        val downEvent = MotionEvent.obtain(
            uptimeMillis(),
            uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            startXPercent * swipeView.width,
            startYPercent * swipeView.height,
            0
        )

        swipeView.dispatchTouchEvent(downEvent)

        // The task runs once immediately, then again 16 ms after each previous run, on the Timer's
        // own background thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val nowTime = uptimeMillis()
                val t = nowTime - start

                // Once elapsed time passes maxDuration, the last event is an up at the exact end
                // point, wherever the earlier moves reached.
                if (t > maxDuration) {
                    timer?.cancel()

                    mainHandler.post { dispatchUp(swipeView, endXPercent, endYPercent, end) }

                    timer = null
                } else {
                    // With the default 300 ms and linear interpolation, t=150 gives a ratio of
                    // 0.5. A swipe from 0.2 to 0.8 on a view 1000 wide therefore moves to x=500.
                    val tRatio = interpolator.getInterpolation(t.toFloat() / maxDuration)
                    val x = (startXPercent + tRatio * (endXPercent - startXPercent)) * swipeView.width
                    val y = (startYPercent + tRatio * (endYPercent - startYPercent)) * swipeView.height

                    mainHandler.post { dispatchMove(swipeView, x, y) }
                }
            }
        }, 0, 16)
    }

    private fun dispatchUp(swipeView: View, endXPercent: Float, endYPercent: Float, end: (() -> Unit)?) {
        val upEvent = MotionEvent.obtain(
            uptimeMillis(),
            uptimeMillis(),
            MotionEvent.ACTION_UP,
            endXPercent * swipeView.width,
            endYPercent * swipeView.height,
            0
        )
        swipeView.dispatchTouchEvent(upEvent)

        // The callback runs on the main thread, right after the up event has been dispatched.
        end?.invoke()
    }

    private fun dispatchMove(swipeView: View, x: Float, y: Float) {
        val moveEvent = MotionEvent.obtain(
            uptimeMillis(),
            uptimeMillis(),
            MotionEvent.ACTION_MOVE,
            x,
            y,
            0
        )
        swipeView.dispatchTouchEvent(moveEvent)
    }
}
