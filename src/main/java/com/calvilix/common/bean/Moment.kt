package com.calvilix.common.bean

import androidx.annotation.Keep

/**
 * des:动态
 */
@Keep
data class Moment(
    var momentId: Long,
    var images: MutableList<MediaData>,
    var content: String,
    var addTime: Long,
    var timeStr: String,
    var user: User?,
    var commentNum: Int,
    var hasLiked: Boolean,
    var likeNum: Int,// 点赞数量
    var status: Int,
    val share: Share?,
    // 标记是否是本地自己的动态
    var isLocalSelf: Boolean = false
)
