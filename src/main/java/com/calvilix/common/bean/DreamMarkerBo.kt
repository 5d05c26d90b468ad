/*
 * Holds one dream marker with its images, text, owning dreamId, comment count and latest comment,
 * and derives display strings from its add time and its progress change.
 */
package com.calvilix.common.bean

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.calvilix.common.db.ProgressText
import java.text.SimpleDateFormat
import java.util.Date

/**
 * des: 梦想碎片见证
 */
@Keep
data class DreamMarkerBo(
    var dreamMarkerId: Long = -1,
    var images: MutableList<MediaData> = mutableListOf(),
    var content: String = "",
    var oldProgress: Int = 0,
    var progress: Int = 0,
    var addTime: Long = System.currentTimeMillis(),
    var dreamId: Long,
    var timeStr: String = "",
    var commentNum: Int,
    var lastComment: Comment
) {

    /**
     * Builds a new formatter on every read and formats addTime in the device's default time zone.
     */
    val addTimeStr: String
        @SuppressLint("SimpleDateFormat")
        get() = SimpleDateFormat("yyyy年MM月dd日").format(Date(addTime))
    /**
     * Delegates to ProgressText, passing the old progress first and the new progress second.
     */
    val progressStr:String
    get() = ProgressText.describeProgress(oldProgress,progress)
}
