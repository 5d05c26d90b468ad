package com.calvilix.common.bean.svga

import androidx.annotation.Keep

/**
 * layerType=0 图片  1 文本
 * pic 图片链接
 * text 文本内容
 */
@Keep
data class SVGALayer(
    val layer: String, //图层key
    val layerType: Int, // 是图片还是文字 0图片 1文字
    val text: String,
    val textSize: Int,
    val textColor: Int,
    val textBorderColor: Int,
    val pic: String,
    val bolCirclePic: Int,
    val textAlignment: Int
)
