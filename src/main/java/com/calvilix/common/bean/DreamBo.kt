/*
 * Carries one dream's data for display, including tag, cover, title, progress, status flags,
 * author, markers, counts and share info. It adds helpers for the newest marker and a shortened
 * tag.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Description : 梦想实体
 */
@Keep
data class DreamBo(
    var dreamId: Long,  //该梦想的唯一ID
    var tag: String = "",   //梦想标签
    var cover: MediaData? = null,    //梦想封面
    var title: String = "", //梦想描述
    var completeTime: String = "",  //预计完成时间，格式为 开始时间~完成时间
    var progress: Int = 0, //完成度
    var recommend: String? = null, //推荐来源类型，点赞最多，评论最多，关注高
    var type: Int = 0,  //私密/公开/夜记
    var status: Int = 0,  //未完成/已完成/废弃
    var isMain: Boolean = false,  //是否主梦
    val timeStr: String = "",   //时间
    var hasFollowed: Boolean = false,   //自己是否关注了该用户
    var user: User?,   //用户
    var markerList: MutableList<DreamMarkerBo>? = ArrayList(),
    var commentNum: Int,   //评论数
    val share: Share?,  //分享
    var hasLiked: Boolean,    //自己是否点赞了该用户
    var likeNum: Int,   //点赞数量
    var isDetail: Boolean = false,
) {

    /**
     * Returns the last element of markerList, or null when the list is null or empty.
     */
    val lastMarker: DreamMarkerBo?
        get() = if (markerList != null && markerList!!.size > 0) markerList!![markerList!!.size - 1] else null

    fun getShortTag(max: Int = 5):String{
        // A tag longer than max keeps its first max characters plus "..", so a 7-character tag
        // with the default max of 5 becomes 7 characters. A shorter tag is returned unchanged.
        if (tag.length>max){
            val stringBuffer =
                StringBuffer(tag.substring(0,max)).append("..")
            return stringBuffer.toString()
        }
        return tag
    }
}
