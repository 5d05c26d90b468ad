/*
 * Draws its image clipped from the bottom to a height that follows a smoothed volume level, giving
 * an 11-step meter.
 */
package com.calvilix.im.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

class VolView : ImageView {
    private val bounds = Rect()
    private var level = 0f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        val height: Int = getHeight()
        val width: Int = getWidth()
        bounds.left = 0
        bounds.right = width
        bounds.bottom = height
        // The 0 to 100 level is cut into 11 steps, clamped to 1..11; level 50 gives l = 5, so the
        // top is height - 5*height/11 and the lower 5/11 shows.
        var l = (11 * level / 100.0f).toInt()
        if (l < 1) l = 1
        if (l > 11) l = 11
        bounds.top = height - l * height / 11
        canvas.clipRect(bounds)
        super.onDraw(canvas)
    }

    fun setVol(level: Int) {
        // Exponential smoothing: starting from 0, input 100 gives 30 and then 51, so the bar eases
        // toward the input.
        this.level = level * 0.3f + this.level * 0.7f
        if (visibility == View.VISIBLE) {
            invalidate()
        }
    }
}
