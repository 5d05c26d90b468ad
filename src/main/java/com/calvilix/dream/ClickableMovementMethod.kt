/*
 * Lets a TextView react to taps on ClickableSpans without other text navigation: a press
 * highlights the tapped span by selecting its range, and a release fires its onClick. Touches
 * elsewhere clear the selection and are reported as unhandled, and one lazily created instance is
 * shared through getInstance.
 */
package com.calvilix.dream

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableMovementMethod : BaseMovementMethod() {
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                // Converts view coordinates to layout coordinates: a tap at x = 50 with 10 px of
                // left padding and no scroll lands at layout x 40.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val layout: Layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-width range returns every ClickableSpan covering that offset; only the
                // first one is used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]))
                    }
                    return true
                } else {
                    Selection.removeSelection(buffer)
                }
            }
        }
        return false
    }

    companion object {
        fun getInstance(): ClickableMovementMethod? {
            if (instance == null)
                instance = ClickableMovementMethod()
            return instance
        }

        private var instance: ClickableMovementMethod? = null
    }
}
