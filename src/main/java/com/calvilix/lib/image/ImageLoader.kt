/*
 * Loads images through Glide. preload warms the cache at 800 by 800, and loadBitmap blocks until a
 * decoded Bitmap is ready. display picks one source for an ImageView in a fixed order and can blur
 * it.
 */
package com.calvilix.lib.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.calvilix.lib.AppContext
import java.io.File

object ImageLoader {

    fun preload(url: String) {
        if (!url.isBlank()) {
            Glide.with(AppContext.getApplication()).load(url).apply(RequestOptions().centerCrop().override(800, 800))
                .preload(800, 800)
        }
    }

    /**
     * 通过url加载图片
     */
    @JvmOverloads
    fun loadBitmap(url: String, imgWidth: Int = 0, imgHeight: Int = 0): Bitmap? {
        // Stays null when the load throws, so callers get null instead of an exception. get()
        // blocks the calling thread until decoding ends.
        var bitmap: Bitmap? = null
        try {
            // Both sizes must be positive for that size to be requested. With (200, 0) the code
            // falls back to submit(), which asks Glide for the image at its own size.
            val w = Glide.with(AppContext.getApplication()).asBitmap().centerCrop().load(url)
            //未知尺寸
            val b = if (imgWidth > 0 && imgHeight > 0) w.submit(imgWidth, imgHeight)
            else w.submit()
            bitmap = b.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 图片加载
     */
    fun display(
        imageView: ImageView,
        url: String? = "",
        localPath: String? = "",
        resId: Int = 0,
        blur: Float = 0f,
        drawable: Drawable? = null
    ) {
        // Glide refuses a load for a destroyed Activity, so a finishing or destroyed host ends the
        // call with no image set.
        if (imageView.context is Activity && ((imageView.context as Activity).isFinishing
                    || (imageView.context as Activity).isDestroyed)
        ) {
            return
        }
        var glideBuilder: RequestBuilder<Drawable>? = null
        // Sources are tried in this order: local file, url, drawable, resource. A localPath whose
        // file is missing falls through to url. With no source set, the view is left as it is and
        // blur has nothing to apply to.
        if (localPath != null && localPath.isNotEmpty() && File(localPath).exists()) {
            glideBuilder = Glide.with(imageView.context).load(localPath)
        } else if (url != null && url.isNotEmpty()) {
            glideBuilder = Glide.with(imageView.context).load(url)
        } else if (drawable != null) {
            glideBuilder = Glide.with(imageView.context).load(drawable)
        } else if (resId > 0) {
            glideBuilder = Glide.with(imageView.context).load(resId)
        }
        if (blur > 0) {
            glideBuilder =
                glideBuilder?.transform(BlurTransformation(imageView.context, blur))
        }
        glideBuilder?.into(imageView)
    }
}
