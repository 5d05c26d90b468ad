/*
 * Room entity for the msg table that wraps a Msg with its user id, send, read and delete statuses
 * and creation time. It also answers list-diff checks, matching rows by localMId, and decides
 * whether a message can still be recalled.
 */
package com.calvilix.common.bean.im

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.calvilix.lib.utils.TimeUtil

import status.SendStatus

import diff.DiffItem

@Keep
@Entity(tableName = "msg")
data class MsgDo(
    /**
     * 消息的本地id
     */
    @PrimaryKey(true)
    var localMId: Long = 0L,

    /**
     * 消息id
     */
    var mId: Long = 0L,

    /**
     * 用户id
     */
    var uId: String = "",

    /**
     * 自动已定义type
     */
    var type: Int = 0,

    /**
     * 是否是自己
     */
    var isSelf: Boolean = true,

    /**
     * 消息内容
     */
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var msg: Msg = Msg(),

    /**
     * 发送状态
     */
    var sendStatus: Int = 0,

    /**
     * 读取状态
     */
    var readStatus: Int = 0,

    /**
     * 删除状态
     */
    var deleteStatus: Int = 0,

    /**
     * 创建时间
     */
    var createTime: Long = TimeUtil.getServerTimeMillis(),

    ) : DiffItem {
    override fun areContentsTheSame(data: DiffItem): Boolean {
        // Besides the id, only sendStatus is compared, so changes to msg, readStatus or
        // deleteStatus do not mark the item as changed.
        return data is MsgDo && data.localMId == localMId && data.sendStatus == sendStatus
    }

    /**
     * 是否是相同的视图
     */
    override fun areItemsTheSame(data: DiffItem): Boolean {
        return data is MsgDo && localMId == data.localMId
    }

    override fun getChangePayload(data: DiffItem): Any? {
        return super<DiffItem>.getChangePayload(data)
    }

    /**
     * True only for the user's own message that has a nonzero mId, a successful send status and an
     * age of at most 120000 ms; for example, a message created 119 s ago returns true and one
     * created 121 s ago returns false.
     */
    fun isRecallable(): Boolean {
        if (mId != 0L) {
            if (sendStatus == SendStatus.success) {
                if (!isSelf) {
                    return false
                }
                val curTime = System.currentTimeMillis()
                // recall is only allowed within two minutes of creation
                if (curTime - createTime > 120000L) {
                    return false
                }
                return true
            }
        }
        return false
    }

}
