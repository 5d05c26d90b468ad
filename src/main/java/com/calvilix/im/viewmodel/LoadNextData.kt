package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.ImCenter

/**
 * Pages forward from firstLocalMId, the anchor kept by the view model.
 */
suspend fun MsgViewModel.loadNextData(): MutableList<MsgDo> {
    return ImCenter.loadNextMsgs(chatDo, firstLocalMId, false)
}
