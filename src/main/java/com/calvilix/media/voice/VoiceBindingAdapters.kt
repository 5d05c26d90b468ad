/*
 * Binding adapters that copy a layout's voice duration and media data straight into a
 * BaseAudioPlayerView's fields.
 */
package com.calvilix.media.voice

import androidx.databinding.BindingAdapter
import com.calvilix.common.bean.MediaData

@BindingAdapter(value = ["voice_duration"])
fun bindVoiceDuration(view: BaseAudioPlayerView, data: Int) {
    view.mVoiceDuration = data
}

@BindingAdapter(value = ["voice_data"])
fun bindVoiceData(view: BaseAudioPlayerView, data: MediaData?) {
    view.mVoiceData = data
}
