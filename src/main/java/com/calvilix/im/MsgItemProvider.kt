package com.calvilix.im

import com.calvilix.common.bean.im.MsgDo
import com.calvilix.lib.view.CommonMultiTypeDelegate

class MsgItemProvider : CommonMultiTypeDelegate<MsgDo>() {
    // The view type of a message is its layout id.
    override fun resolveType(t: MsgDo): Int = getItemLayout(t)

    // Message types: 1 text, 2 image, 3 audio, 4 video, 5 system, 6 recall
    fun getItemLayout(msg: MsgDo): Int {
        // Only types 1–4 have separate own and opposite layouts. Recall and system messages use
        // one layout for both sides.
        return when (msg.type) {
            3 -> {
                if (msg.isSelf) R.layout.item_msg_audio_own else R.layout.item_msg_audio_opposite
            }
            2 -> {
                if (msg.isSelf) R.layout.item_msg_image_own else R.layout.item_msg_image_opposite
            }
            4 -> {
                if (msg.isSelf) R.layout.item_msg_video_own else R.layout.item_msg_video_opposite
            }
            1 -> {
                if (msg.isSelf) R.layout.item_msg_text_own else R.layout.item_msg_text_opposite
            }
            6 -> R.layout.item_msg_recall
            5 -> R.layout.item_msg_system
            else -> {
                // For unknown types, a blank compatibleText gets the empty layout. Otherwise a
                // generic own or opposite layout shows that text.
                if (msg.msg.content.compatibleText.isNullOrBlank()) {
                    R.layout.item_msg_nothing
                } else{
                    if (msg.isSelf) R.layout.item_msg_none_own else R.layout.item_msg_none_opposite
                }
            }

        }
    }
}
