/*
 * Maps each MsgDo to a layout id, which is also its RecyclerView view type. Voice, image, video
 * and text choose an own or opposite layout from isSelf. Recall and system each use one layout
 * whatever the sender. Any other type goes to item_msg_nothing when compatibleText is blank, or to
 * a none layout otherwise.
 */
package com.calvilix.im

import com.calvilix.common.bean.im.Msg
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.lib.view.CommonMultiTypeDelegate

class MsgItemProvider : CommonMultiTypeDelegate<MsgDo>() {
    // The view type of a message is its layout id.
    override fun resolveType(t: MsgDo): Int = getItemLayout(t)

    fun getItemLayout(msg: MsgDo): Int {
        return when (msg.type) {
            Msg.TYPE_VOICE -> {
                if (msg.isSelf) R.layout.item_msg_audio_own else R.layout.item_msg_audio_opposite
            }
            Msg.TYPE_IMAGE -> {
                if (msg.isSelf) R.layout.item_msg_image_own else R.layout.item_msg_image_opposite
            }
            Msg.TYPE_VIDEO -> {
                if (msg.isSelf) R.layout.item_msg_video_own else R.layout.item_msg_video_opposite
            }
            Msg.TYPE_TEXT -> {
                if (msg.isSelf) R.layout.item_msg_text_own else R.layout.item_msg_text_opposite
            }
            Msg.TYPE_RECALL -> R.layout.item_msg_recall
            Msg.TYPE_SYSTEM -> R.layout.item_msg_system
            else -> {
                // ChatSummary compares against the none layouts chosen here to decide whether to
                // preview compatibleText.
                if (msg.msg.content.compatibleText.isNullOrBlank()) {
                    R.layout.item_msg_nothing
                } else{
                    if (msg.isSelf) R.layout.item_msg_none_own else R.layout.item_msg_none_opposite
                }
            }

        }
    }
}
