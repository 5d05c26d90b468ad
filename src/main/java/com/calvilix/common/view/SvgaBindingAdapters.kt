package com.calvilix.common.view

import android.view.View
import androidx.databinding.BindingAdapter
import com.calvilix.common.svga.SvgaCache
import com.opensource.svgaplayer.SVGAImageView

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
    // The load runs on each attach, not at binding time, so a view that is already attached loads
    // nothing until it reattaches. Each binding adds another listener.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            SvgaCache.loadInto(view, path)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    })
}


@BindingAdapter(value = ["resizable", "clipChild"], requireAll = false)
fun bindResizableClipChild(view: DDSVGAImageView, resizable: Boolean?, clipChild: Boolean?) {
    // A missing attribute resets the flag to false.
    view.resizable = resizable ?: false
    view.clipChild = clipChild ?: false
}
