/*
 * Binds a Dream's cover image into a StarImageView as the "starUrl" data-binding adapter. It
 * measures the view unconstrained and cancels the earlier Glide request kept in view.loadTarget.
 * It then loads either the cover path or the tag's cover resource as a center-cropped bitmap at
 * the measured size. The target writes the bitmap into view.image and invalidates the view, and it
 * clears the image again when the load is cleared.
 */
package com.calvilix.dream.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvilix.common.db.Dream
import com.calvilix.dream.ModuleDream

object StarImageBinding {
    @JvmStatic
    @BindingAdapter("starUrl")
    fun loadStarImage(view: StarImageView, dream: Dream?) {
        // Measuring with UNSPECIFIED first gives measuredWidth and measuredHeight values that the
        // CustomTarget below can use as its request size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Clearing the previous request stops a late result for an earlier dream from replacing
        // this one on a reused view.
        view.loadTarget?.let { Glide.with(view.context).clear(it) }
        view.loadTarget = Glide.with(view.context)
            .asBitmap()
            .centerCrop()
            .load(
                // Without a cover path the tag's default cover is used
                if (dream?.cover?.path.isNullOrEmpty()) ModuleDream.getCoverRes(view.context, dream?.tag) else dream?.cover?.path
            )
            .into(object : CustomTarget<Bitmap>(view.measuredWidth, view.measuredHeight) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.image = resource
                    view.invalidate()
                }

                // The bitmap set in onResourceReady is dropped from the view here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    view.image = null
                    view.invalidate()
                }
            })
    }
}
