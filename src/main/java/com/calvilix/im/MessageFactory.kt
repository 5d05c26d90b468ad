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

    /**
     * Builds an outgoing message: isSelf is always true and both ids start at 0. Unknown types get
     * text content.
     */
    fun createMsg(
        type: Int = 1,
        content: String = "",
        media: MediaData? = null,
        duration: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Msg {
        // Message types: 1 text, 2 image, 3 audio, 4 video
        val msgContent = when (type) {
            1 -> MsgContent(
                text = content
            )
            3 -> MsgContent(
                mediaData = media, duration = duration
            )
            4 -> MsgContent(
                mediaData = media, duration = duration, width = width, height = height
            )
            2 -> MsgContent(
                mediaData = media, width = width, height = height
            )
            else -> MsgContent(
                text = content
            )
        }
        return Msg(
            localMId = 0,
            mId = 0,
            isSelf = true,
            type = type,
            content = msgContent
        )
    }

    /**
     * The ids, type and isSelf are taken from msg. Send, read and local statuses start at their
     * defaults.
     */
    fun createMsgDo(uId: String, msg: Msg): MsgDo {
        return MsgDo(
            msg.localMId, msg.mId, uId, msg.type, msg.isSelf, msg,
            SendStatus.sending, ReadStatus.unread, DeleteStatus.notDeleted
        )
    }
}
