/*
 * Creates new chat and message objects. It builds a ChatDo keyed by the user's id and a Msg whose
 * content fields depend on its type. It also wraps a Msg for a user id as a MsgDo with sending,
 * unread and not-deleted status.
 */
package com.calvilix.im

import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.User
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgContent
import com.calvilix.common.bean.im.MsgDo

import status.DeleteStatus
import status.ReadStatus
import status.SendStatus

object MessageFactory {
    fun createChat(user: User): ChatDo {
        return ChatDo(user.userBase.uId, user)
    }

    fun createMsg(
        type: Int = Msg.TYPE_TEXT,
        content: String = "",
        media: MediaData? = null,
        duration: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Msg {
        // Only the fields for each type are set, and unknown types fall back to text content. For
        // example, TYPE_IMAGE with content "hi" and width 640 keeps the width and media but drops
        // "hi".
        val msgContent = when (type) {
            Msg.TYPE_TEXT -> MsgContent(
                text = content
            )
            Msg.TYPE_VOICE -> MsgContent(
                mediaData = media, duration = duration
            )
            Msg.TYPE_VIDEO -> MsgContent(
                mediaData = media, duration = duration, width = width, height = height
            )
            Msg.TYPE_IMAGE -> MsgContent(
                mediaData = media, width = width, height = height
            )
            else -> MsgContent(
                text = content
            )
        }
        // Both ids start at 0 and isSelf is true, so every message made here counts as the user's
        // own; createMsgDo copies these ids unchanged.
        return Msg(
            localMId = 0,
            mId = 0,
            isSelf = true,
            type = type,
            content = msgContent
        )
    }

    fun createMsgDo(uId: String, msg: Msg): MsgDo {
        return MsgDo(
            msg.localMId, msg.mId, uId, msg.type, msg.isSelf, msg,
            SendStatus.sending, ReadStatus.unread, DeleteStatus.notDeleted
        )
    }
}
