package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import java.io.File

suspend fun MsgViewModel.reSendMsg(msg: Msg, chatDo: ChatDo) {
    // Both ids are reset to zero before resending, for media and text alike.
    msg.localMId = 0
    msg.mId = 0
    // Media messages upload their local file again before being sent
    if (msg.type == 2 || msg.type == 3 || msg.type == 4) {
        // A missing localPath becomes an empty path.
        val file = File(msg.content.mediaData?.localPath ?: "")
        uploadAndSaveMsgStatic(chatDo, file, msg)
        return
    }
    sendMsg(chatDo, msg)
}
