package com.calvilix.im.viewmodel

import com.calvilix.common.bean.MediaData
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.json.JSONObject

class UploadCompletion(
    val msgDo: MsgDo,
    val model: MsgViewModel,
    private val chatDo: ChatDo
) : UpCompletionHandler {
    /**
     * Only a successful upload stores the returned storage key on the media data and then delivers
     * the message.
     */
    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        if (info?.s() == true) {
            val mediaData: MediaData? = msgDo.msg.content.mediaData
            mediaData?.key = response?.get("key").toString()
            model.deliverMsgOf(chatDo, msgDo)
        }
    }

}
