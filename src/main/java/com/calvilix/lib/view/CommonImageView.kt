package com.calvilix.lib.view

import android.content.Context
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

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonImageView)
        ratioWidth = a.getFloat(R.styleable.CommonImageView_aspectRatioWidth, 0f)
        ratioHeight = a.getFloat(R.styleable.CommonImageView_aspectRatioHeight, 0f)
        isAdaptive = a.getBoolean(R.styleable.CommonImageView_isAdaptive, false)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val image = drawable
        val ratio = when {
            ratioWidth > 0 && ratioHeight > 0 -> ratioHeight / ratioWidth
            isAdaptive && image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0 ->
                image.intrinsicHeight.toFloat() / image.intrinsicWidth
            else -> return
        }
        setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
