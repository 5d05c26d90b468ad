package com.calvilix.im.viewmodel

import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.im.MessageFactory
import com.calvilix.lib.utils.FileUtils

import java.io.File

suspend fun MsgViewModel.sendVoice(file: File, chatDo: ChatDo?) {
    val duration = FileUtils.getAudioDuration(file)
    // A zero or negative duration returns silently, so no message is built and nothing is
    // uploaded.
    if (duration <= 0) return

    // 3 is the voice message type
    val msg = MessageFactory.createMsg(3, data = MediaData(file.absolutePath), duration = duration)
    uploadAndSaveMsg(chatDo, file, msg)
}
