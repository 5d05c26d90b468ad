/*
 * A radio button for tabs that centres its text and, when exactly one compound drawable is set on
 * the left or on the top, places it so icon and text sit together in the middle of the view. The
 * init block reads an optional drawable size from XML attributes and then lets initView capture
 * the text. On every draw, onDraw recomputes the drawable bounds from the current paint and size
 * before handing off to the normal radio button drawing.
 */
package com.calvilix.lib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import com.calvilix.lib.R

class TabRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableBottom: Drawable? = null
    private var drawableSize = 0
    private var drawablePadding = 0
    private var tabText: String? = null
    private var textHeight = 0f
    private var textWidth = 0f

    /**
     * 计算字体的高度
     */
    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    /**
     * 获取文字的宽度
     */
    private fun measureTextWidth(paint: Paint, text: String?): Float {
        return paint.measureText(text)
    }

    private fun initView() {
        isClickable = true
        isFocusable = true
        //设置文字居中
        gravity = Gravity.CENTER
        // The text is captured only here, and onDraw measures tabText rather than the current
        // text; empty text gets size 0 so it adds no height.
        tabText = text.toString()
        if (TextUtils.isEmpty(tabText)) {
            textSize = 0f
        }
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabRadioButton)
        drawableSize = a.getDimensionPixelSize(R.styleable.TabRadioButton_trb_drawable_size, DEFAULT_DRAWABLE_SIZE) // 默认采用图片资源本身大小
        // Negative dimensions fall back to -1, which makes onDraw use the drawable's intrinsic
        // size.
        drawableSize = if (drawableSize >= 0) drawableSize else DEFAULT_DRAWABLE_SIZE
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // 获取drawable上下左右的画图
        val compoundDrawables = compoundDrawables
        drawableLeft = compoundDrawables[0]
        drawableTop = compoundDrawables[1]
        drawableRight = compoundDrawables[2]
        drawableBottom = compoundDrawables[3]
        // 获取文字文本对画笔
        textWidth = measureTextWidth(paint, tabText)
        textHeight = getFontHeight(paint)
        drawablePadding = compoundDrawablePadding
        if (drawableLeft != null && drawableTop == null && drawableRight == null && drawableBottom == null) {
            val dw = if (drawableSize < 0) drawableLeft!!.intrinsicWidth else drawableSize
            val dh = if (drawableSize < 0) drawableLeft!!.intrinsicHeight else drawableSize
            // Example: width 200, icon 40, padding 8 and text 72 give offsetX (200-40-8-72)/2 =
            // 40, so icon and text are centred horizontally as a group.
            val offsetX = ((width - dw - drawablePadding - textWidth) / 2).toInt()
            drawableLeft!!.setBounds(offsetX, 0, dw + offsetX, dh)
        }
        if (drawableTop != null && drawableLeft == null && drawableRight == null && drawableBottom == null) {
            val dw = if (drawableSize < 0) drawableTop!!.intrinsicWidth else drawableSize
            val dh = if (drawableSize < 0) drawableTop!!.intrinsicHeight else drawableSize
            // The same centring, applied vertically for a lone top drawable, using the font height
            // from ascent to descent.
            val offsetY = ((height - dh - drawablePadding - textHeight) / 2).toInt()
            drawableTop!!.setBounds(0, offsetY, dw, dh + offsetY)
        }
        // Reapplies the drawables so the new bounds take effect before the superclass draws them.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
        super.onDraw(canvas)
    }

    companion object {
        private const val DEFAULT_DRAWABLE_SIZE = -1 // 默认不设置图片大小
    }

    init {
        loadAttributes(context, attrs)
        initView()
    }
}
