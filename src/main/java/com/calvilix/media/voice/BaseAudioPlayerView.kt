/*
 * A LinearLayout base for voice views that follows the shared AudioPlayer. While attached, it
 * listens for ExoPlayer state changes and calls the onPlayStart or onPlayStop hooks, which
 * subclasses override, depending on whether the player's current item matches mKey. play, stop,
 * isPlaying and isPaused all use that player, so mVoiceData should be set before they are called.
 */
package com.calvilix.media.voice

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.calvilix.common.bean.MediaData
import com.google.android.exoplayer2.Player
import com.jakewharton.rxbinding4.view.ViewAttachAttachedEvent
import com.jakewharton.rxbinding4.view.ViewAttachDetachedEvent
import com.jakewharton.rxbinding4.view.attachEvents
import kotlin.jvm.JvmOverloads

@SuppressLint("CheckResult")
open class BaseAudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var mVoiceData: MediaData? = null
    var mVoiceDuration: Int = 0

    /**
     * The lambda reads playerListener only when an attach event arrives, after construction, so
     * the field being declared below this block does not leave it null. The empty error consumer
     * means a stream error is ignored instead of going to RxJava's global error handler.
     */
    init {
        // Register the player listener while attached to a window, unregister when detached
        attachEvents()
            .subscribe({
                if (it is ViewAttachAttachedEvent) {
                    AudioPlayer.instanceLazy.addListener(playerListener)
                } else if (it is ViewAttachDetachedEvent) {
                    AudioPlayer.instanceLazy.removeListener(playerListener)
                }
            }, {})
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.i("PLAY_STATE", "state:${playbackState}")
            when (playbackState) {
                // ready
                3 -> {
                    // On ready, a view whose key is not current calls onPlayStop, so other views
                    // reset when a different item starts.
                    if (AudioPlayer.instanceLazy.isCurrent(mKey)) {
                        onPlayStart()
                    } else {
                        onPlayStop()
                    }
                }
                // ended
                4 -> {
                    if (AudioPlayer.instanceLazy.isCurrent(mKey)) {
                        onPlayStop()
                    }

                }
            }
        }

    }

    /**
     * 播放音频
     */
    fun play() {
        AudioPlayer.instanceLazy.playUrl(mVoiceData?.path)

    }


    /**
     * 搜索全局player数据
     * 判断当前
     */
    val isPlaying: Boolean
        get() = AudioPlayer.instanceLazy.isPlaying(mKey)

    val isPaused: Boolean
        get() = AudioPlayer.instanceLazy.isPaused(mKey)

    /**
     * 停止播放
     */
    fun stop() {
        AudioPlayer.instanceLazy.stop(mKey)
    }

    open fun onPlayStart() {

    }

    open fun onPlayStop() {

    }

    /**
     * Null data maps to AudioPlayer.defaultPlayerId; otherwise the id is computed from a
     * one-element list holding the path, and it is recomputed on every read.
     */
    open val mKey: Int
        get() = if (mVoiceData == null) AudioPlayer.defaultPlayerId else AudioPlayer.computeId(listOf(mVoiceData?.path))
}
