/*
 * Extends the SVGA player view to play an SVGAVideoEntity with a dynamic entity, size itself from
 * the video's dimensions, and clear the base animator through reflection. loadVideo chooses the
 * dynamic entity: from onLoadVideoListener when one is set, otherwise from layers parsed
 * asynchronously by SvgaLayerLoader, or an empty one. playVideo builds the drawable, stores a
 * density-scaled video size that onMeasure reads, requests layout and starts playback when
 * autoPlay is set. restartPlayback and stopAndClear first remove the base animator's listeners,
 * cancel it and null the field.
 */
package com.calvilix.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.ImageView
import com.calvilix.common.bean.svga.SVGALayer
import com.calvilix.common.bean.svga.SVGAParsedLayer
import com.calvilix.common.svga.SvgaLayerLoader
import com.calvilix.lib.utils.AppStateChecker
import com.calvilix.lib.utils.ViewUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.rxjava3.functions.Consumer
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.MalformedURLException
import java.security.NoSuchAlgorithmException

open class DDSVGAImageView @JvmOverloads @Throws(
    MalformedURLException::class, NoSuchAlgorithmException::class
) constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SVGAImageView(context, attrs, defStyle) {
    /**
     * When set and a video size is known, onMeasure forces the view to the scaled video size.
     */
    var resizable = false
    /**
     * Together with resizable, shrinks the stored video size to a smaller spec size; the reduced
     * value stays for later passes.
     */
    var clipChild = false
    /**
     * Used only when resizable is off: takes the spec width and derives the height from the
     * video's aspect ratio.
     */
    var fitWidth = false
    var onLoadVideoListener: OnLoadVideoListener? = null
    /**
     * True from a non-empty layers assignment until loadVideo starts loading them; assigning null
     * or empty leaves the previous flag unchanged.
     */
    private var layersPending = false
    var layers: List<SVGALayer>? = null
        set(value) {
            field = value
            if (value != null && !value.isEmpty()) {
                layersPending = true
            }
        }
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Reflective handles, resolved on first use by clearAnimatorListeners and reused afterwards.
     */
    private var animatorField: Field? = null
    var autoPlay = true
        set(value) {
            field = value
        }

    private var animatorRemoveAllListenersMethod: Method? = null
    private var valueAnimatorRemoveUpdateListenersMethod: Method? = null

    fun interface OnLoadVideoListener {
        fun createDynamicEntity(): SVGADynamicEntity
    }

    /**
     * Reads SVGAImageView's private animator field, removes its listeners and update listeners,
     * cancels it and sets the field to null; any exception is swallowed, so callers go on to start
     * or stop the animation.
     */
    private fun clearAnimatorListeners() {
        try {
            if (animatorField == null) {
                animatorField = SVGAImageView::class.java.getDeclaredField("animator").apply {
                    this?.isAccessible = true
                }
            }
            if (animatorRemoveAllListenersMethod == null) {
                animatorRemoveAllListenersMethod = Animator::class.java.getDeclaredMethod("removeAllListeners")
            }
            if (valueAnimatorRemoveUpdateListenersMethod == null) {
                valueAnimatorRemoveUpdateListenersMethod = ValueAnimator::class.java.getDeclaredMethod("removeAllUpdateListeners")
            }
            animatorField?.let { field ->
                field.get(this)?.let { animatorObj ->
                    animatorRemoveAllListenersMethod?.invoke(animatorObj)
                    valueAnimatorRemoveUpdateListenersMethod?.invoke(animatorObj)
                    (animatorObj as Animator).cancel()
                }
                field.set(this, null)
            }
        } catch (_: Exception) {
        }
    }

    fun loadVideo(videoItem: SVGAVideoEntity) {
        // Nothing happens when AppStateChecker reports the context as no longer alive.
        if (!AppStateChecker.isContextAlive(context)) {
            return
        }
        // A listener takes priority: its entity is used directly and layers are ignored.
        onLoadVideoListener?.let { listener ->
            playVideo(videoItem, listener.createDynamicEntity())
        } ?: run {
            // Layers are parsed only once per assignment. The flag is cleared before the async
            // load and set again if that load fails, so after a successful load later calls play
            // without them until layers are set again.
            if (!layersPending || layers.isNullOrEmpty()) {
                playVideo(videoItem, SVGADynamicEntity())
                return
            }
            layersPending = false
            SvgaLayerLoader.loadLayers(layers!!)
                .subscribe(Consumer { layerList: List<SVGAParsedLayer> ->
                    if (context == null) return@Consumer
                    val dynamicEntity = SVGADynamicEntity()
                    for (layer in layerList) {
                        // Type 1 holding a StaticLayout becomes dynamic text and type 2 is cast to
                        // Bitmap as a dynamic image, both under the layer key; other types are
                        // skipped.
                        if (layer.type == 1 && layer.obj is StaticLayout) {
                            dynamicEntity.setDynamicText(layer.obj as StaticLayout, layer.key)
                        } else if (layer.type == 2) {
                            dynamicEntity.setDynamicImage(layer.obj as Bitmap, layer.key)
                        }
                    }
                    playVideo(videoItem, dynamicEntity)
                }, Consumer { _: Throwable ->
                    layersPending = true
                    if (context == null) return@Consumer
                    // On failure the video still plays, only without dynamic layers.
                    playVideo(videoItem, SVGADynamicEntity())
                })
        }
    }

    fun playVideo(videoItem: SVGAVideoEntity, dynamicEntity: SVGADynamicEntity) {
        val drawable = SVGADrawable(videoItem, dynamicEntity)
        // The video size is scaled by app density divided by 2.5; e.g. width 750 at density 3.0
        // gives 900.
        videoWidth = (videoItem.videoSize.width * ViewUtils.getAppDensity() / 2.5).toInt()
        // the height is truncated to whole units before scaling
        videoHeight = (videoItem.videoSize.height.toInt() * ViewUtils.getAppDensity() / 2.5).toInt()
        setImageDrawable(drawable)
        // Layout is requested on a later message, after the size stored above is set.
        post {
            requestLayout()
        }
        if (autoPlay) {
            startAnimation()
        }
    }

    fun restartPlayback() {
        clearAnimatorListeners()
        startAnimation()
    }

    fun stopAndClear() {
        clearAnimatorListeners()
        stopAnimation()
    }

    /**
     * Playback restarts on every attach while autoPlay is true.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (resizable && videoWidth != 0 && videoHeight != 0) {
            if (clipChild) {
                val w = MeasureSpec.getSize(widthMeasureSpec)
                val h = MeasureSpec.getSize(heightMeasureSpec)
                // A zero spec size is treated as no limit.
                if (w != 0 && w < videoWidth) videoWidth = w
                if (h != 0 && h < videoHeight) videoHeight = h
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(videoWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY)
            )
        } else if (fitWidth && videoWidth != 0 && videoHeight != 0) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            val h = MeasureSpec.getSize(heightMeasureSpec)
            // Keeps the video's aspect ratio at the spec width; e.g. a 900x1200 video at width 450
            // gives 600. If that exceeds the spec height, the scale type becomes CENTER_CROP and
            // stays so for later passes, while the measured height remains targetHeight.
            val targetHeight = videoHeight * w / videoWidth
            if (targetHeight > h) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
