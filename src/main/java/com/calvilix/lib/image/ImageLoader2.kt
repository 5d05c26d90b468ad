@file:JvmName("ImageLoader2")

package com.calvilix.lib.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * ImageView设置图片
 *
 * @param imageView
 * @param url           网络图片地址 优先级2
 * @param localPath     本地图片文件路径 优先级1
 * @param resId         图片Drawable资源 优先级4
 * @param blur          模糊，0表示不模糊
 * @param drawable      图片Drawable 优先级3
 */
@BindingAdapter(
    value = ["imageUrl", "localPath", "resId", "blur", "drawable"],
    requireAll = false
)
/**
 * Attributes not set in the layout arrive as null, 0 or 0f, so that source is skipped.
 */
fun setImage(
    imageView: ImageView,
    url: String? = null,
    localPath: String? = null,
    resId: Int = 0,
    blur: Float = 0f,
    drawable: Drawable? = null
) {
    ImageLoader.display(imageView, url, localPath, resId, blur, drawable)
}

// The same adapter under the names the generated bindings call it by.
fun load(imageView: ImageView, url: String?, localPath: String?, resId: Int, blur: Float, drawable: Drawable?) =
    setImage(imageView, url, localPath, resId, blur, drawable)

fun loadImage(imageView: ImageView, url: String?, localPath: String?, resId: Int, blur: Float, drawable: Drawable?) =
    setImage(imageView, url, localPath, resId, blur, drawable)

fun loadDefaultAvatar(imageView: ImageView, url: String?, localPath: String?, resId: Int, blur: Float, drawable: Drawable?) =
    setImage(imageView, url, localPath, resId, blur, drawable)
