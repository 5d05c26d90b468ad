package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.db.ImDatabase
import status.SendStatus

/**
 * Sets the failed status, persists it, then notifies send-result observers, if an emitter exists.
 */
suspend fun MsgViewModel.sendFail(msgDo: MsgDo, chatDo: ChatDo) {
    msgDo.sendStatus = SendStatus.Companion.failed()
    ImDatabase.instance.imDao.updateMsg(msgDo, chatDo)
    getSendResultEmitter()?.onNext(msgDo)
}
