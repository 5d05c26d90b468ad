package com.calvilix.common.bean.svga

import androidx.annotation.Keep

/**
 * Type 0图片1文本
 * key 图层key
 * obj  如果是文本就是TextPaint对象  如果是图片就是Bitmap对象
 */
@Keep
data class SVGAParsedLayer(val type: Int, val key: String, val obj: Any, val text: String = "")
