/*
 * Comment count and optional latest comment of a dream marker, defaulting to zero and null.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

@Keep
data class DreamMarkerInfo(
    // 梦想碎片的最新评论信息
    var commentNum:Int = 0,
    var lastComment: Comment? = null
)
