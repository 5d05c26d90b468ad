/*
 * Room entity for the chat table, one row per uId, holding the user, last message, unread count
 * and pin time; as a DiffItem it also tells list diffing when rows match or changed.
 */
package com.calvilix.common.bean.im

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calvilix.common.bean.User
import com.calvilix.lib.utils.TimeUtil
import diff.DiffItem
import status.DeleteStatus

/**
 * 聊天表，指的就是最近联系表
 */
@Keep
@Entity(tableName = "chat")
data class ChatDo(
    @PrimaryKey(autoGenerate = false)
    var uId: String,
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var user: User,
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    var lastMsg: MsgDo? = null,
    var lastMsgTime: Long = 0,
    var unReadNum: Int = 0,
    var deleteStatus: Int = DeleteStatus.notDeleted,
    var topTime: Long = 0
) : DiffItem {

    /**
     * Computed from lastMsgTime on each read, so nothing is cached between reads.
     */
    val timeStr: String
        get() = TimeUtil.formatSmartDate(lastMsgTime)


    /**
     * Only the last message's localMId and sendStatus and unReadNum are compared, so a change to
     * user, lastMsgTime or topTime alone counts as unchanged; a non-ChatDo argument always gives
     * false because null never equals the Int unReadNum.
     */
    override fun areContentsTheSame(data: DiffItem): Boolean {
        val dataD = data as? ChatDo
        return dataD?.lastMsg?.localMId == lastMsg?.localMId && dataD?.lastMsg?.sendStatus == lastMsg?.sendStatus
                && dataD?.unReadNum == unReadNum
    }

    /**
     * Rows are the same item when uId matches.
     */
    override fun areItemsTheSame(data: DiffItem): Boolean {
        val dataD = data as? ChatDo
        return dataD?.uId == uId
    }

    /**
     * Uses the DiffItem default payload unchanged.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return super.getChangePayload(other)
    }
}
