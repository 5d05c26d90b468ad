package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.ImCenter

/**
 * First page: no localMId anchor is passed, unlike loadPreData.
 */
suspend fun MsgViewModel.initLoadData(): MutableList<MsgDo> {
    return ImCenter.loadPreMsgs(chatDo, localMId = null)
}
