package com.calvilix.im.viewmodel

import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.im.MessageFactory
import java.io.File

/**
 * The file's absolute path goes into MediaData, and width and height travel with the message.
 */
suspend fun MsgViewModel.sendImage(file: File, width: Int, height: Int, chatDo: ChatDo) {
    // message type 2: image
    val msg = MessageFactory.instance.createMsg(
        type = 2,
        mediaData = MediaData(file.absolutePath),
        width = width, height = height
    )
    // Uploads the file before sending, as reSendMsg does for media types.
    uploadAndSaveMsgStatic(chatDo, file, msg)
}
