/*
 * Sizes an image view from its measured width and can draw a ring round it. The ratio attributes
 * and isAdaptive are read once at construction. onMeasure then replaces the measured height with
 * width times a height-to-width ratio, and onDraw strokes the ring over the image while
 * borderColor is non-zero.
 */
package com.calvilix.lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calvilix.lib.R

/**
 * An ImageView whose height follows its width: by aspectRatioWidth : aspectRatioHeight when both
 * are set, or by the image's own proportions with isAdaptive.
 */
open class CommonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val ratioWidth: Float
    private val ratioHeight: Float
    private val isAdaptive: Boolean

    /** Colour of the ring drawn round a portrait; 0 draws none. */
    var borderColor: Int = 0
        set(value) {
            field = value
            // Redraws so the new ring colour shows at once.
            invalidate()
        }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 2dp, turned into pixels with the screen density.
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        // Unset attributes read as 0 or false, which leaves both sizing modes off.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonImageView)
        ratioWidth = a.getFloat(R.styleable.CommonImageView_aspectRatioWidth, 0f)
        ratioHeight = a.getFloat(R.styleable.CommonImageView_aspectRatioHeight, 0f)
        isAdaptive = a.getBoolean(R.styleable.CommonImageView_isAdaptive, false)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val image = drawable
        // A fixed ratio wins over isAdaptive: 16:9 on width 320 gives height 180, and an adaptive
        // 200×100 image on width 300 gives 150. Otherwise the super measurement stands.
        val ratio = when {
            ratioWidth > 0 && ratioHeight > 0 -> ratioHeight / ratioWidth
            isAdaptive && image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0 ->
                image.intrinsicHeight.toFloat() / image.intrinsicWidth
            else -> return
        }
        setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderColor != 0) {
            borderPaint.color = borderColor
            // The radius is pulled in by half the stroke so the ring stays inside the view: 100 px
            // wide at density 2 gives 50 − 2 = 48.
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - borderPaint.strokeWidth / 2, borderPaint)
        }
    }
}
