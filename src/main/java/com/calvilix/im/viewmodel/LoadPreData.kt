package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.ImCenter

/**
 * Pages backward from lastLocalMId; initLoadData makes this call without an anchor.
 */
suspend fun MsgViewModel.loadPreData(): MutableList<MsgDo> {
    return ImCenter.loadPreMsgs(chatDo, lastLocalMId)
}
