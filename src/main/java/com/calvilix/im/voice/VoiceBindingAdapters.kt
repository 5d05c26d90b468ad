/*
 * Data-binding adapters for the audio message bubble: one sizes the bubble from the voice
 * duration, the other copies a message's media data and duration onto the view and passes the
 * message and chat to its binding.
 */
@file:JvmName("VoiceBindingAdapters")

package com.calvilix.im.voice

import androidx.databinding.BindingAdapter
import com.calvilix.common.bean.im.ChatDo
import com.calvilix.common.bean.im.MsgDo
import com.calvilix.lib.R
import kotlin.math.max
import kotlin.math.min

// The bubble width grows linearly with the duration and is clamped between the two dimensions.
@BindingAdapter("audio_width")
fun setAudioWidth(view: MsgAudioView, duration: Int) {
    val defaultWidth = view.getResources().getDimensionPixelSize(R.dimen.default_gap_400)
    val minWidth = view.getResources().getDimensionPixelSize(R.dimen.default_gap_230)
    // Worked through: duration 3 gives minWidth, 33 gives defaultWidth and 18 lands halfway;
    // anything under 3 falls below minWidth and is clamped, and the 30.0f keeps the division in
    // floating point.
    var width = ((duration - 3) / 30.0f * (defaultWidth - minWidth) + minWidth).toInt()
    width = min(defaultWidth, max(minWidth, width))
    view.layoutParams.width = width
}

@BindingAdapter("msgDo", "chatDo", requireAll = false)
fun bindMessage(view: MsgAudioView, msgDo: MsgDo?, chatDo: ChatDo?) {
    if (msgDo != null) {
        view.mVoiceData = msgDo.msg.content.mediaData
        view.mVoiceDuration = msgDo.msg.content.duration
    }
    // Both binding variables are set even when null, while the view fields change only for a
    // non-null msgDo.
    view.mBinding.setMsg(msgDo)
    view.mBinding.setChat(chatDo)
}
