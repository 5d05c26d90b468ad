/*
 * Implements the picture selector's ImageEngine with Glide, covering full-size previews, album
 * folder covers and grid thumbnails. The preview variant loads a Bitmap and, once it arrives,
 * decides from its width and height whether to show it in the subsampling long-image view or in
 * the ordinary ImageView, hiding the other and reporting loading start and end through the
 * callback. One engine instance is created lazily and shared, and getDisplayPath picks which
 * stored file path of a selected LocalMedia to show.
 */
package com.calvilix.lib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import java.io.File

class GlideImageEngine private constructor() : ImageEngine {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片容器
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载网络图片适配长图方案
     * 注意：此方法只为解决加载长图问题，请配合 loadImage(Context context, String url, ImageView imageView)使用
     *
     * @param context       上下文
     * @param url           资源url
     * @param imageView     图片容器
     * @param longImageView 末尾自定义的长图样式
     * @param callback      网络图片加载回调
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: OnImageCompleteCallback
    ) {
        // The target is bound to imageView, but the setResource override below decides where the
        // bitmap goes, so it is not placed on imageView unless it is an ordinary image.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : ImageViewTarget<Bitmap?>(imageView) {
                override fun onLoadStarted(drawable: Drawable?) {
                    super.onLoadStarted(drawable)
                    callback?.onShowLoading()
                }

                // A failed load only hides the loading indicator; both views keep their previous
                // visibility.
                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    callback?.onHideLoading()
                }

                override fun setResource(resource: Bitmap?) {
                    callback?.onHideLoading()
                    resource?.apply {
                        // Exactly one of the two views is visible afterwards: a long image shows
                        // only longImageView, any other bitmap only imageView.
                        val eqLongImage = MediaUtils.isLongImg(width, height)
                        longImageView.visibility =
                            if (eqLongImage) View.VISIBLE else View.GONE
                        imageView.visibility = if (eqLongImage) View.GONE else View.VISIBLE
                        if (eqLongImage) {
                            // 加载长图
                            longImageView.setQuickScaleEnabled(true)
                            longImageView.setZoomEnabled(true)
                            longImageView.setPanEnabled(true)
                            longImageView.setDoubleTapZoomDuration(100)
                            longImageView.setMinimumScaleType(
                                SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP
                            )
                            longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
                            // The long view receives the decoded bitmap itself, with a fixed
                            // starting view state, instead of a file or URL source.
                            longImageView.setImage(
                                ImageSource.bitmap(this),
                                ImageViewState(0f, PointF(0f, 0f), 0)
                            )
                        } else {
                            // 普通图片
                            imageView.setImageBitmap(this)
                        }
                    }
                }
            })
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片控件
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Requests a 180 by 180 center-cropped cover, and sizeMultiplier 0.5 halves that to about
        // 90 by 90 before it is wrapped as a drawable with 8-pixel rounded corners.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    // Overriding setResource keeps the plain bitmap off the view; only the rounded
                    // drawable is set on imageView.
                    RoundedBitmapDrawableFactory.create(context.resources, resource).apply {
                        cornerRadius = 8f
                        imageView.setImageDrawable(this)
                    }
                }
            })
    }

    /**
     * 加载宫格图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells get a 200 by 200 center-cropped load straight into the view.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    companion object {
        private var instance: GlideImageEngine? = null
        /**
         * Built on the first call inside a lock on the class and returned for every later call.
         */
        fun getInstance(): GlideImageEngine? {
            if (instance == null) {
                synchronized(GlideImageEngine::class.java) {
                    if (instance == null) {
                        instance =
                            GlideImageEngine()
                    }
                }
            }
            return instance
        }

        /**
         * Prefers the compressed file, then the cropped file, then realPath; e.g. compressed and
         * cut gives compressPath, cut only gives cutPath, neither gives realPath.
         */
        fun getDisplayPath(media: LocalMedia): String =
            if (media.isCompressed && media.isCut) {
                val compressPath: String = media.compressPath
                // When an item is both compressed and cut and the two paths differ, the cut file
                // is passed to RxFileUtil.deleteFile and subscribed at once, so calling this has a
                // file side effect.
                if (media.compressPath != media.cutPath) {
                    RxFileUtil.deleteFile(File(media.cutPath)).subscribe()
                }
                compressPath
            } else if (media.isCompressed) {
                media.compressPath
            } else if (media.isCut) {
                media.cutPath
            } else {
                media.realPath
            }
    }
}
