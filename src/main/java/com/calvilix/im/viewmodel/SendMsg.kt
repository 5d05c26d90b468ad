package com.calvilix.im.viewmodel

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.im.MessageFactory
import com.calvilix.im.db.ImDatabase

suspend fun MsgViewModel.sendMsg(chatDo: ChatDo, msg: Msg) {
    val md = MessageFactory.instance.createMsgDo(chatDo.uId, msg)
    // The id returned by insertMsg becomes localMId before the list reloads and delivery starts.
    md.localMId = ImDatabase.instance.imDao.insertMsg(md, chatDo)
    loadNext()
    deliverMsgOf(chatDo, md)
}

/**
 * Unlike sendFail, this keeps whatever sendStatus the caller already set.
 */
suspend fun MsgViewModel.sendMsgFailed(msgDo: MsgDo, chatDo: ChatDo) {
    ImDatabase.instance.imDao.updateMsg(msgDo, chatDo)
    getSendResultEmitter()?.onNext(msgDo)
}
