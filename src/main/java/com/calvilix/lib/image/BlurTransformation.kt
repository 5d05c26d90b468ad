/*
 * Glide bitmap transformation that shrinks the image by SAMPLING, blurs it with two
 * one-dimensional box passes, and optionally paints a colour over the result. transform draws the
 * source scaled into a pooled bitmap, copies its pixels into arrays, runs boxBlur across rows and
 * then down columns, and writes the pixels back before the overlay. updateDiskCacheKey, equals and
 * hashCode all use radius and overlayColor, so results are shared only between instances with both
 * values equal.
 */
package com.calvilix.lib.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Glide transformation that blurs the image by radius pixels (on a copy scaled down by SAMPLING,
 * so the work stays small) and then tints it with overlayColor, if one is given.
 */
class BlurTransformation @JvmOverloads constructor(
    context: Context,
    private val radius: Float,
    private val overlayColor: Int = Color.TRANSPARENT
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A 1000×600 source gives a 250×150 bitmap; max keeps each side at least one pixel when
        // the source is under four pixels wide or high. outWidth and outHeight are not used.
        val width = max(1, toTransform.width / SAMPLING)
        val height = max(1, toTransform.height / SAMPLING)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        canvas.save()
        canvas.scale(width.toFloat() / toTransform.width, height.toFloat() / toTransform.height)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.restore()

        // The radius is scaled to the smaller bitmap and kept at least 1: radius 10 gives 2.5,
        // rounded to 3, a window of 7 pixels; radius 1 gives 0.25, rounded to 0 and raised to 1.
        val r = max(1, (radius / SAMPLING).roundToInt())
        val pixels = IntArray(width * height)
        val tmp = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The first pass runs along each row (lines = height, step 1), the second down each column
        // (lines = width, stride 1, step width), ending back in pixels.
        boxBlur(pixels, tmp, height, width, width, 1, r)
        boxBlur(tmp, pixels, width, height, 1, width, r)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        // Drawn after setPixels, which would otherwise overwrite it; the canvas still targets
        // bitmap, and restore has undone its scale.
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor)
        }
        return bitmap
    }

    /**
     * Averages each pixel with r neighbours either side along its line (edges repeated). A line
     * starts at line * lineStride; its pixels are step apart.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, lines: Int, len: Int, lineStride: Int, step: Int, r: Int) {
        // The running sums start over the window -r..r around position 0, with out-of-range
        // indices clamped to the edge pixel; each step writes the average, then swaps the pixel
        // leaving the window for the one entering it.
        val n = 2 * r + 1
        for (line in 0 until lines) {
            val base = line * lineStride
            fun at(i: Int) = src[base + i.coerceIn(0, len - 1) * step]
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            for (k in -r..r) {
                val p = at(k)
                a += p ushr 24
                red += (p shr 16) and 0xFF
                green += (p shr 8) and 0xFF
                blue += p and 0xFF
            }
            for (i in 0 until len) {
                // Integer division truncates, so a channel sum of 1274 over n = 5 becomes 254.
                dst[base + i * step] = ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
                val out = at(i - r)
                val next = at(i + r + 1)
                a += (next ushr 24) - (out ushr 24)
                red += ((next shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((next shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (next and 0xFF) - (out and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Must change whenever equals would, so disk cache entries for different radius or colour
        // settings stay apart.
        messageDigest.update("$ID$radius,$overlayColor".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.overlayColor == overlayColor

    override fun hashCode(): Int = ID.hashCode() * 31 + radius.hashCode() * 17 + overlayColor

    companion object {
        private const val ID = "com.calvilix.lib.image.BlurTransformation"
        private const val SAMPLING = 4
    }
}
