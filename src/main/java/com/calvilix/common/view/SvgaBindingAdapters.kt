/*
 * Data-binding adapters that pass XML attributes through to SVGA image views. autoPlay, fitWidth,
 * resizable and clipChild set view properties, while svga_url and svga_local hand the loading to
 * SvgaCache. svga_local keeps at most one attach listener per view in a weak map, so rebinding
 * swaps the listener.
 */
package com.calvilix.common.view

import android.view.View
import androidx.databinding.BindingAdapter
import com.calvilix.common.svga.SvgaCache
import com.opensource.svgaplayer.SVGAImageView
import java.util.WeakHashMap

/**
 * Keys are held weakly, and the listeners use only the view passed to their callback, so a stored
 * value does not keep its key alive.
 */
private val svgaLocalListeners = WeakHashMap<SVGAImageView, View.OnAttachStateChangeListener>()

@BindingAdapter("autoPlay")
fun bindAutoPlay(view: DDSVGAImageView, autoPlay: Boolean) {
    view.autoPlay = autoPlay
}

@BindingAdapter("fitWidth")
fun bindFitWidth(imageView: DDSVGAImageView, fitWidth: Boolean) {
    imageView.fitWidth = fitWidth
}

@BindingAdapter("svga_url")
fun bindSvgaUrl(imageView: DDSVGAImageView, url: String?) {
    SvgaCache.loadImageUrl(imageView, url)
}

@BindingAdapter("svga_local")
fun bindSvgaLocal(view: SVGAImageView, path: String) {
    // The load runs at binding time if the view is already attached, and again on each attach.
    // A new binding replaces the listener of the previous one.
    svgaLocalListeners.remove(view)?.let { view.removeOnAttachStateChangeListener(it) }
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            SvgaCache.loadInto(v as SVGAImageView, path)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
    svgaLocalListeners[view] = listener
    view.addOnAttachStateChangeListener(listener)
    if (view.isAttachedToWindow) {
        SvgaCache.loadInto(view, path)
    }
}


/**
 * Either attribute may be absent because requireAll is false; a missing one arrives as null and
 * becomes false.
 */
@BindingAdapter(value = ["resizable", "clipChild"], requireAll = false)
fun bindResizableClipChild(view: DDSVGAImageView, resizable: Boolean?, clipChild: Boolean?) {
    view.resizable = resizable ?: false
    view.clipChild = clipChild ?: false
}
