package com.calvilix.im.voice

import java.io.File

/**
 * What the hold-to-talk button tells the recording overlay (RecordView) while a voice message is
 * recorded.
 */
interface VoiceRecorderListener {
    fun onStart()

    fun onEnabled(enable: Boolean)

    fun setOnFinish(finish: Runnable?)

    fun onFileSaved(file: File)

    fun onError(voiceId: String)

    fun onDuration(second: Int)

    fun onAmplitude(amplitude: Int)

    fun onStateChanged(vol: Int)

    fun onStatus(status: Int, errMsg: String)

    fun onCancel()
}
