/*
 * A Room row for one progress step (a marker) of a dream. It is tied to the dream table through
 * dreamLocalId, which must hold an existing Dream localId. The last comment and the comment count
 * are not kept in this row. They are read from, and written to, the in-memory SysInfo.sysResume
 * map, looked up first by dreamId and then by dreamMarkerId. imagesKey and progressStr are built
 * on each read from the images list and the two progress values.
 */
package com.calvilix.common.db

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.calvilix.common.bean.MediaData
import com.calvilix.common.modules.SysInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

@Keep
@Entity(
    tableName = "dream_marker",
    foreignKeys = [ForeignKey(
        entity = Dream::class,
        parentColumns = arrayOf("localId"),
        childColumns = arrayOf("dreamLocalId")
    )]
)
/**
 * localId is a fresh random UUID chosen when the object is built, not by the database, so a marker
 * has its key before it is inserted.
 */
data class DreamMarker(

    /**本地ID*/
    @PrimaryKey(autoGenerate = false)
    var localId: String = UUID.randomUUID().toString(),

    /**梦想片段ID*/
    var dreamMarkerId: Long = -1,

    /**图片列表*/
    var images: List<MediaData>? = ArrayList(),

    /**片段说明文字*/
    var content: String = "",

    /**上一个片段的进度*/
    var oldProgress: Int = -1,

    /**当前进度*/
    var progress: Int = 0,

    /**添加时间*/
    var addTime: Long = System.currentTimeMillis(),

    /**同步状态：0-创建；1-更新*/
    var syncStatus: Int = 0,

    /**本地梦想ID*/
    var dreamLocalId: String = "",

    /**梦想ID*/
    var dreamId: Long = -1L,

    /**片段状态:0-正常；1-删除*/
    var status: Int = STATUS_NORMAL
) {
    companion object {
        /**正常*/
        const val STATUS_NORMAL = 0

        /**删除*/
        const val STATUS_DELETE = 1
    }

    //添加时间字符串
    val addTimeStr: String
        @SuppressLint("SimpleDateFormat")
        get() {
            // A new formatter is made on each read and uses the device's default time zone. For
            // example, an addTime at local noon on 5 March 2024 gives "2024年03月05日".
            val sdf = SimpleDateFormat("yyyy年MM月dd日")
            return sdf.format(Date(addTime))
        }

    /**最近一条评论*/
    val lastComment
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.dreamMarkerMap?.get(dreamMarkerId)?.lastComment

    /**评论数量*/
    var commentNum
        get() = SysInfo.sysResume?.dreamMap?.get(dreamId)?.dreamMarkerMap?.get(dreamMarkerId)?.commentNum ?: 0
        set(value) {
            // If any link in the chain is null, the write is silently dropped and the getter keeps
            // returning 0.
            SysInfo.sysResume?.dreamMap?.get(dreamId)?.dreamMarkerMap?.get(dreamMarkerId)?.commentNum = value
        }

    /**图片的key，以逗号分隔*/
    val imagesKey: String
        get() {
            val urls = ArrayList<String>()
            // A null list gives an empty string, and images with a null key are skipped. For keys
            // "a", null, "b" the result is "a,b".
            images?.forEach {
                it.key?.let { u ->
                    urls.add(u)
                }
            }
            return urls.joinToString(",")
        }


    /**进度说明*/
    val progressStr get() = ProgressText.describeProgress(oldProgress, progress)
}
