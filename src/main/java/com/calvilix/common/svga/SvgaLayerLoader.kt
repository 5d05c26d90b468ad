/*
 * Turns SVGALayer descriptions into SVGAParsedLayer items off the main thread and delivers the
 * list on the main thread. Each layer goes through ParsedLayerMapper, which by layerType builds a
 * one-line text layout or a bitmap. LayerCollector appends each result to a new ArrayList, and
 * ListCopier hands on a read-only copy. Nothing runs until the returned Single is subscribed.
 */
package com.calvilix.common.svga

import android.graphics.Bitmap
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.calvilix.common.bean.svga.SVGALayer
import com.calvilix.common.bean.svga.SVGAParsedLayer
import com.calvilix.lib.AppContext
import com.calvilix.lib.R
import com.calvilix.lib.image.ImageLoader
import com.calvilix.lib.utils.toCircle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

object SvgaLayerLoader {
    fun loadLayers(layers: List<SVGALayer>): Single<List<SVGAParsedLayer>> {
        // Output keeps input order, and an empty input gives an empty list; an exception in any
        // mapping step ends the Single with an error and no partial list.
        return Observable.fromIterable(layers)
                .map(ParsedLayerMapper)
                .collect({ ArrayList<SVGAParsedLayer>() }, LayerCollector)
                .map(ListCopier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private object ParsedLayerMapper : Function<SVGALayer, SVGAParsedLayer> {
        /**
         * This runs on the io scheduler, so bitmap loading and text measuring stay off the main
         * thread.
         */
        override fun apply(layer: SVGALayer): SVGAParsedLayer = layer.toParsedLayer()!!
    }

    private object LayerCollector : BiConsumer<MutableList<SVGAParsedLayer>, SVGAParsedLayer> {
        override fun accept(layers: MutableList<SVGAParsedLayer>, layer: SVGAParsedLayer) {
            layers.add(layer)
        }
    }

    private object ListCopier : Function<List<SVGAParsedLayer>, List<SVGAParsedLayer>> {
        /**
         * The copy keeps the mutable collector list from being handed on.
         */
        override fun apply(value: List<SVGAParsedLayer>): List<SVGAParsedLayer> = value.toList()
    }

    private fun SVGALayer.toParsedLayer(): SVGAParsedLayer? {
        return when (layerType) {
            // Type 1 builds a text layout and type 2 loads pic, cropped to a circle when
            // bolCirclePic is 1; any other type gives null.
            1 -> createTextLayout(text, textSize, textColor, textBorderColor, textAlignment)?.let { SVGAParsedLayer(1, layer, it) }
            2 -> loadBitmap(pic, bolCirclePic == 1)?.let { SVGAParsedLayer(2, layer, it) }
            else -> null
        }
    }

    fun loadBitmap(url: String, circle: Boolean): Bitmap? {
        if (url.isBlank()) return null
        var bitmap = ImageLoader.loadBitmap(url)
        // The circle crop uses the bitmap width as its size.
        if (bitmap != null && circle) bitmap = bitmap.toCircle(bitmap.width)
        return bitmap
    }

    fun createTextLayout(text: String, textSize: Int, textColor: Int, textBorderColor: Int, textAlignment: Int): Any? {
        if (text.isBlank()) return null
        val paint = TextPaint()
        // Colour ints with the top bit set are negative, so 0x00FFFFFF gets the border settings
        // while 0x80FFFFFF skips them.
        if (textBorderColor >= 0) {
            paint.strokeWidth = AppContext.app.resources.getDimensionPixelOffset(R.dimen.default_gap_2).toFloat()
            paint.strokeJoin = Paint.Join.ROUND
            paint.setShadowLayer(2.0f, 2.0f, 2.0f, textBorderColor.flipAlpha())
        }
        paint.textSize = textSize.toFloat()
        paint.color = textColor.flipAlpha()
        val alignment = when (textAlignment) {
            1 -> Layout.Alignment.ALIGN_CENTER
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // The measured width is rounded up so the single line fits, for example 120.3 px gives
        // 121; longer text is cut with an ellipsis.
        val width = kotlin.math.ceil(Layout.getDesiredWidth(text, paint)).toInt()
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setMaxLines(1)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
    }

    // Flips the alpha byte, so a colour given without alpha becomes opaque
    private fun Int.flipAlpha(): Int = (this.toLong() xor 0xff000000L).toInt()
}
