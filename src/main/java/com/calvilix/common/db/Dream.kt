/*
 * Dream is a Room row in the "dream" table, keyed by a locally generated UUID string, so a row can
 * exist before it has a server dreamId (default -1). The fields marked @Ignore, user and
 * markerList, are not stored. The derived strings read status, isOpen and completeTime, with
 * completeTime parsed using the pattern "yyyy年MM月dd日". The like, comment and share values are
 * looked up by dreamId in SysInfo.sysResume?.dreamMap, falling back to false, 0 or null when there
 * is no entry.
 */
package com.calvilix.common.db

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.Share
import com.calvilix.common.bean.User
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SysInfo
import com.calvilix.lib.utils.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

@Keep
@Entity(tableName = "dream")
data class Dream(
        @PrimaryKey(autoGenerate = false)
        var localId: String = UUID.randomUUID().toString(),//本地主键
        var dreamId: Long = -1,
        var uId: String = "",
        var tag: String = "",
        var cover: MediaData? = MediaData(),
        var title: String = "",
        var completeTime: String = "", //完成时间
        var progress: Int = 0, //进度
        var recommend: String? = null,
        var isOpen: Boolean = true, //是否公开
        var isRemind: Boolean = true,
        var remindPeriod: Int = 3,
        var remindTime: String = "20时00分",
        var addTime: Long = System.currentTimeMillis(),
        var type: Int = 0,
        var status: Int = STATUS_PROCESSING,  //STATUS_PROCESSING
        var isMain: Boolean = false, //是否是核心梦想
        var calendarEventId: Long = -1,
        var syncStatus: Int = SYNC_STATUS_INSERT,
        @Ignore var user: User? = AccountManager.user,
        @Ignore var markerList: MutableList<DreamMarker> = arrayListOf()
) {

    /**
     * STATUS_COMPLETE and STATUS_STOP are checked first, and the date check comes before isMain,
     * so a main dream whose date has passed reads 过期, not 重要.
     */
    val statusStr: String
        get() = when (status) {
            STATUS_COMPLETE -> {
                "完成"
            }
            STATUS_STOP -> {
                "终止"
            }
            else -> {
                // The parsed date is that day's midnight, so a completeTime equal to today is
                // already before now and reads 过期.
                if (SimpleDateFormat("yyyy年MM月dd日").parse(completeTime)
                                .before(Date(System.currentTimeMillis()))
                ) {
                    "过期"
                } else {
                    if (isMain) {
                        "重要"
                    } else {
                        "进行中"
                    }
                }
            }
        }

    val openStr
        get() = if (isOpen) "公开" else "私密"

    //距完成日期的天数
    @get:SuppressLint("SimpleDateFormat")
    val countdownDay
        get() = "${TimeUtil.daysBetween(
                Calendar.getInstance().time,
                SimpleDateFormat("yyyy年MM月dd日").parse(completeTime)
        )}"

    /**
     * This uses the same parse and pattern as countdownDay, but passes the dates to
     * TimeUtil.hoursBetween.
     */
    @get:SuppressLint("SimpleDateFormat")
    val countdownHour
        get() = "${TimeUtil.hoursBetween(
                Calendar.getInstance().time,
                SimpleDateFormat("yyyy年MM月dd日").parse(completeTime)
        )}"

    /**
     * 预览信息
     */
    val hasLiked: Boolean
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.hasLiked ?: false

    val likeNum: Int
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.likeNum ?: 0

    val commentNum: Int
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.commentNum ?: 0

    /**
     * Unlike the counts above, share has no fallback value and stays null when dreamId has no
     * entry.
     */
    val share: Share?
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.share


    /**
     * All status codes are zero or negative. Only COMPLETE and STOP get their own label in
     * statusStr, and every other code takes the date branch.
     */
    companion object {
        const val STATUS_FIRST = -1
        const val STATUS_PROCESSING = 0
        const val STATUS_STOP = -2
        const val STATUS_COMPLETE = -3
        const val STATUS_ONWARD = -4
        const val STATUS_STAY = -5
        const val STATUS_BACK = -6
        const val STATUS_DELETE = -7

        /**
         * New instances start at SYNC_STATUS_INSERT, which is the constructor default for
         * syncStatus.
         */
        const val SYNC_STATUS_INSERT = 0
        const val SYNC_STATUS_UPDATE = 1
        const val SYNC_STATUS_COMPLETE = 2
    }
}
