/*
 * Loads SVGA animations by url or asset name, keeps each parsed entity in a weak in-memory map,
 * and shows it in a view or passes it to a callback. Every loader first asks getEntry. On a miss
 * it starts an SVGAParser whose ParseCompletion stores the result with putEntry before delivering
 * it. loadImageUrl and loadImage write the url into the view's R.id.tag_data tag first, so a
 * callback that arrives after the view was bound to another url drops its result. installHttpCache
 * sets up a disk cache for HTTP responses, separate from this map.
 */
package com.calvilix.common.svga

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.HttpResponseCache
import com.calvilix.common.R
import com.calvilix.common.view.DDSVGAImageView
import com.calvilix.lib.utils.AppStateChecker
import com.calvilix.lib.utils.FileUtils
import com.calvilix.lib.utils.Location
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.umeng.commonsdk.internal.crash.UMCrashManager
import java.lang.ref.WeakReference
import java.net.URL

object SvgaCache {
    // Parsed entities are held weakly, so they can be collected when no view uses them
    private val cache = HashMap<String, WeakReference<SVGAVideoEntity>>()
    private fun putEntry(url: String, entity: SVGAVideoEntity) {
        // Replaces any earlier reference stored for the same url.
        cache[url] = WeakReference(entity)
    }

    /**
     * Returns null both when the url was never stored and when its entity was collected; callers
     * then parse again.
     */
    private fun getEntry(url: String): SVGAVideoEntity? = cache[url]?.get()
    /**
     * DDSVGAImageView loads the entity itself, while any other view gets a new SVGADrawable over
     * the shared entity and starts playing.
     */
    private fun showEntry(view: SVGAImageView, entity: SVGAVideoEntity) {
        if (view is DDSVGAImageView) view.loadVideo(entity) else {
            val drawable = SVGADrawable(entity)
            view.setImageDrawable(drawable)
            view.startAnimation()
        }
    }

    @SuppressLint("ServiceCast")
    fun installHttpCache() {
        val cacheDir = FileUtils.createFile("svga", Location.CACHE)
        try {
            // 1024 * 1024 * 32 is 33,554,432 bytes (32 MiB); a failed install is only printed, and
            // the app goes on without the HTTP cache.
            HttpResponseCache.install(cacheDir, 1024L * 1024 * 32)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadVideo(context: Context, url: String?, callback: (SVGAVideoEntity?) -> Unit) {
        // A null or blank url returns at once, so the callback is never called.
        if (url.isNullOrBlank()) return
        val old = getEntry(url)
        if (old != null) {
            // A cache hit calls back synchronously, before loadVideo returns.
            callback(old)
            return
        }
        // The url string is used as the asset name here.
        SVGAParser(context).decodeFromAssets(url, LoadCallback(url, callback))
    }

    fun loadInto(imageView: SVGAImageView, url: String?) {
        if (url.isNullOrBlank()) return
        val old = getEntry(url)
        if (old != null) {
            showEntry(imageView, old)
            return
        }
        // The view keeps its current content until ImageLoadCallback shows the result, which it
        // does without checking the tag.
        SVGAParser(imageView.context).decodeFromAssets(url, ImageLoadCallback(url, imageView))
    }

    fun loadImageUrl(imageView: SVGAImageView, url: String?) {
        // Clearing both the tag and the drawable leaves a reused view empty.
        if (url.isNullOrBlank()) {
            imageView.setTag(R.id.tag_data, null)
            imageView.setImageDrawable(null)
            return
        }
        // The same url is already bound to this view: only restart the animation if needed
        if (imageView.getTag(R.id.tag_data) == url) {
            if (!imageView.isAnimating) imageView.startAnimation()
            return
        }
        // The tag is set before the lookup and parse, so callbacks compare against the newest url
        // bound to this view.
        imageView.setTag(R.id.tag_data, url)
        val old = getEntry(url)
        if (old != null) {
            showEntry(imageView, old)
            return
        }
        val parser = SVGAParser(imageView.context)
        try {
            parser.decodeFromURL(URL(url), TaggedImageCallback(url, imageView))
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed url or a failed start of the download is printed and reported through
            // UMCrashManager instead of being thrown.
            UMCrashManager.reportCrash(imageView.context, e)
        }
    }

    /**
     * Unlike loadImageUrl, there is no early return when the tag already matches, so the same url
     * is shown again; a malformed url throws to the caller.
     */
    fun loadImage(imageView: SVGAImageView, url: String?) {
        if (url.isNullOrBlank()) return
        imageView.setTag(R.id.tag_data, url)
        val old = getEntry(url)
        if (old != null) {
            showEntry(imageView, old)
            return
        }
        SVGAParser(imageView.context).decodeFromURL(URL(url), UrlImageCallback(url, imageView))
    }

    class LoadCallback(
        private val url: String,
        private val callback: (SVGAVideoEntity?) -> Unit
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            putEntry(url, videoItem)
            // The callback gets the entity here or null from onError.
            callback(videoItem)
        }

        override fun onError() {
            callback(null)
        }
    }

    class UrlImageCallback(
        private val url: String,
        private val imageView: SVGAImageView
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // The entity is cached even if the view has moved on, so a later request for this url
            // hits the map.
            putEntry(url, videoItem)
            if (imageView.getTag(R.id.tag_data) != url) return
            if (!AppStateChecker.isContextAlive(imageView.context)) return
            showEntry(imageView, videoItem)
        }

        /**
         * Errors are ignored and the view keeps what it showed before.
         */
        override fun onError() {}
    }

    class ImageLoadCallback(
        private val url: String,
        private val imageView: SVGAImageView
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // There is no tag check, so the result is shown even if the view was given another url
            // meanwhile.
            putEntry(url, videoItem)
            if (!AppStateChecker.isContextAlive(imageView.context)) return
            showEntry(imageView, videoItem)
        }

        override fun onError() {}
    }

    class TaggedImageCallback(
        private val url: String,
        private val imageView: SVGAImageView
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            putEntry(url, videoItem)
            if (imageView.getTag(R.id.tag_data) != url) return
            if (!AppStateChecker.isContextAlive(imageView.context)) {
                // Clearing the tag means a later loadImageUrl with the same url is not treated as
                // already bound.
                imageView.setTag(R.id.tag_data, null)
                return
            }
            showEntry(imageView, videoItem)
        }

        override fun onError() {
            // The tag is cleared only if it still holds this url, so the url can be retried and a
            // newer binding is left untouched.
            if (imageView.getTag(R.id.tag_data) == url) imageView.setTag(R.id.tag_data, null)
        }
    }
}
