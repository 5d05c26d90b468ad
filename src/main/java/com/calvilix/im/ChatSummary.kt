package com.calvilix.im

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.lib.AppContext

object ChatSummary {
    /**
     * The same layout rules as the list decide which text an unknown type shows.
     */
    val msgProvider = MsgItemProvider()

    // Message types: 2 image, 3 audio, 4 video, 6 recall
    fun getLastMsgText(chat: ChatDo): String {
        // No last message, or a null text, gives an empty summary.
        val lastMsg = chat.lastMsg ?: return ""
        return when (lastMsg.type) {
            // A recall by self formats only the text. A recall by the peer puts the peer's
            // nickname before the text.
            6 -> {
                if (lastMsg.isSelf)
                    String.format(
                        AppContext.getApplication().resources.getString(
                            R.string.recall_self
                        ), lastMsg.msg.content.text
                    )
                else
                    String.format(
                        AppContext.getApplication().resources.getString(
                            R.string.recall_other
                        ), chat.user.userBase.nickName, lastMsg.msg.content.text
                    )
            }
            // Media messages show fixed labels instead of content.
            4 -> {
                "[视频]"
            }
            3 -> {
                "[语音]"
            }
            2 -> {
                "[图片]"
            }
            else -> {
                // Unknown types drawn with the generic layout show compatibleText, as the list
                // does. Every other type shows text.
                if(msgProvider.getItemLayout(lastMsg) == R.layout.item_msg_none_own || msgProvider.getItemLayout(lastMsg) == R.layout.item_msg_none_opposite){
                    lastMsg.msg.content.compatibleText
                }else{
                    lastMsg.msg.content.text
                }
            }
        } ?: ""
    }
}
