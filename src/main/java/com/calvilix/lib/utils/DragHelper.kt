/*
 * Makes a view draggable by turning each of its touch events into a change of its translation, so
 * the laid-out position stays put. A down event records where the finger sits relative to the
 * current translation and dims the view. Move and release events keep that offset, and release
 * restores full opacity.
 */
package com.calvilix.lib.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.jakewharton.rxbinding4.view.touches
import io.reactivex.rxjava3.functions.Consumer

/**
 * 类说明：
 * view拖动事件管理类
 */
object DragHelper {

    @SuppressLint("CheckResult")
    fun enableDrag(view: View) {
        view.touches().subscribe(DragTouchListener(view))
    }

    private class DragTouchListener(private val target: View) : Consumer<MotionEvent> {
        private var startX: Float = 0f
        private var startY: Float = 0f

        override fun accept(result: MotionEvent) {
            when (result.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Subtracting the current translation keeps the grab point fixed. For example,
                    // a view already shifted by 50 and touched at rawX 300 stores 250, so a move
                    // to 310 gives a translation of 60 with no jump.
                    startX = result.rawX - target.translationX
                    startY = result.rawY - target.translationY
                    target.alpha = 0.6f
                }
                MotionEvent.ACTION_MOVE -> {
                    target.translationX = result.rawX - startX
                    target.translationY = result.rawY - startY
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> {
                    target.translationX = result.rawX - startX
                    target.translationY = result.rawY - startY
                    target.alpha = 1f
                }
            }
        }
    }
}
