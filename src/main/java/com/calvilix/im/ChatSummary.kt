/*
 * Builds a chat's one-line preview from its last message. It gives an empty string when there is
 * no last message and a formatted recall notice for recalls. Video, voice and image get fixed
 * bracketed labels. Other types get the message text, or compatibleText when MsgItemProvider maps
 * the message to a none layout.
 */
package com.calvilix.im

import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.Msg
import com.calvilix.lib.AppContext

object ChatSummary {
    val msgProvider = MsgItemProvider()

    fun getLastMsgText(chat: ChatDo): String {
        val lastMsg = chat.lastMsg ?: return ""
        // The trailing elvis turns a null text from any branch into an empty string.
        return when (lastMsg.type) {
            Msg.TYPE_RECALL -> {
                // A recall by self formats only the text; a recall by the other side also passes
                // the partner's nickname before it.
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
            Msg.TYPE_VIDEO -> {
                "[视频]"
            }
            Msg.TYPE_VOICE -> {
                "[语音]"
            }
            Msg.TYPE_IMAGE -> {
                "[图片]"
            }
            else -> {
                // This matches MsgItemProvider's fallback, which picks a none layout only when
                // compatibleText is not blank.
                if(msgProvider.getItemLayout(lastMsg) == R.layout.item_msg_none_own || msgProvider.getItemLayout(lastMsg) == R.layout.item_msg_none_opposite){
                    lastMsg.msg.content.compatibleText
                }else{
                    lastMsg.msg.content.text
                }
            }
        } ?: ""
    }
}
