package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.db.ImDatabase
import status.DeleteStatusType

/**
 * Marks the message deleted for self, persists it, then notifies new-message observers.
 */
suspend fun MsgViewModel.delMsg(msgDo: MsgDo, chatDo: ChatDo) {
    msgDo.deleteStatus = DeleteStatusType.DELETE_SELF.code()
    ImDatabase.instance.imDao.deleteMsg(msgDo, chatDo)
    getNewMsgEmitter()?.onNext(msgDo)
}
