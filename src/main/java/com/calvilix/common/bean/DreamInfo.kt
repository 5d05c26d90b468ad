/*
 * Groups a dream's comment count, like state and count, share info, and a map of DreamMarkerInfo
 * keyed by Long.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class DreamInfo(
    var commentNum:Int = 0,   //评论数
    var share: Share? = null,  //分享
    var hasLiked: Boolean = false,    //自己是否点赞了该用户
    var likeNum: Int = 0,   //点赞数量
    var dreamMarkerMap: HashMap<Long, DreamMarkerInfo> = HashMap()
)
