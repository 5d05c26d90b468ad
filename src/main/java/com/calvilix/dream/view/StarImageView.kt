/*
 * An image view that can paint a bitmap clipped to the shape of its own drawable. When image is
 * set, onDraw renders the drawable into an offscreen bitmap. It then paints image over it through
 * an SRC_IN mask, so only pixels where the drawable is opaque survive, and copies the result onto
 * the view. Otherwise it just draws the drawable stretched to the view.
 */
package com.calvilix.dream.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget

class StarImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The bitmap to clip into the drawable's shape; null means the drawable is shown alone.
     */
    var image: Bitmap? = null
    // The load that StarImageBinding last started for this view, cleared before the next one.
    var loadTarget: CustomTarget<Bitmap>? = null
    private val maskPaint: Paint = Paint()
    private val resultPaint: Paint = Paint()

    init {
        maskPaint.isAntiAlias = true
        maskPaint.style = Paint.Style.FILL_AND_STROKE
        // SRC_IN keeps source pixels only where the destination has alpha: a drawable pixel with
        // alpha 0 removes the image pixel there, and alpha 255 keeps it unchanged.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw has already drawn the drawable, so the masked result is painted on top of
        // it.
        super.onDraw(canvas)
        drawable.setBounds(0, 0, width, height)
        if (image != null) {
            // A new view-sized bitmap each frame is the destination that the mask works against.
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(result) //新建的图片画布
            drawable.setBounds(0, 0, width, height)
            drawable.draw(mCanvas)
            mCanvas.drawBitmap(image!!, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), maskPaint)
            canvas.drawBitmap(result, 0f, 0f, resultPaint)
        } else {
            drawable.draw(canvas)
        }
    }


}
