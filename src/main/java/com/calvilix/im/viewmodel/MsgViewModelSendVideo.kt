package com.calvilix.im.viewmodel

import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.im.MessageFactory

import java.io.File

suspend fun MsgViewModel.sendVideo(file: File, duration: Int, width: Int, height: Int, chatDo: ChatDo?) {
    // 4 is the video message type
    val msg = MessageFactory.createMsg(4, data = MediaData(file.absolutePath), duration = duration, width = width, height = height)
    uploadAndSaveMsg(chatDo, file, msg)
}
