/*
 * Shows a chat voice message bound through data binding and toggles its playback on click, with
 * the base player view's callbacks driving the frame animation. A click stops playback when the
 * shared AudioPlayer reports this view's key as current; otherwise it starts playback and, for an
 * unread message from someone else, marks the message read, rebinds it and saves it on an IO
 * coroutine. onPlayStart and onPlayStop swap the static status icons for the animated ones and
 * back, picking the Me or You drawable from the bound message's isSelf flag.
 */
package com.calvilix.im.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvilix.im.ImCenter
import com.calvilix.im.R
import com.calvilix.im.databinding.ItemMsgAudioBinding
import com.calvilix.media.voice.AudioPlayer
import com.calvilix.media.voice.BaseAudioPlayerView
import com.jakewharton.rxbinding4.view.clicks

import status.ReadStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class MsgAudioView : BaseAudioPlayerView {

    var mBinding: ItemMsgAudioBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_msg_audio, this, true)
        // The disposable returned by subscribe is not kept, and the class-level CheckResult
        // suppression silences the lint warning for this call.
        clicks().subscribe {
            if (AudioPlayer.instance.isCurrent(mKey)) {
                stop()
            } else {
                play()
                val msg = mBinding.msg
                // With a null message the comparison is false, so the view only plays and skips
                // the read update; the smart cast then lets msg be used without a safe call.
                if (msg?.isSelf == false && msg.readStatus == ReadStatus.unread) {
                    msg.readStatus = ReadStatus.read
                    // Reassigning the same object to the binding variable makes data binding
                    // refresh the views that depend on readStatus.
                    mBinding.msg = mBinding.msg

                    // If no lifecycle owner is found the save is skipped, although the in-memory
                    // status is already read.
                    this@MsgAudioView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                        ImCenter.saveMsg(msg)
                    }
                }
            }
        }
    }

    override fun onPlayStart() {
        super.onPlayStart()
        startAnimation()
    }

    override fun onPlayStop() {
        super.onPlayStop()
        stopAnimation()
    }

    private fun startAnimation() {
        mBinding.imgVoiceStatusMe.visibility = GONE
        mBinding.imgVoiceStatusYou.visibility = GONE
        mBinding.imgVoiceStatusAnimMe.visibility = VISIBLE
        mBinding.imgVoiceStatusAnimYou.visibility = VISIBLE
        // Both animated images become visible but only the one for the sender's side is started;
        // the cast throws if that drawable is not an AnimationDrawable.
        val frameAnimation: AnimationDrawable = if (mBinding.msg?.isSelf == true)
            mBinding.imgVoiceStatusAnimMe.drawable as AnimationDrawable
        else
            mBinding.imgVoiceStatusAnimYou.drawable as AnimationDrawable
        frameAnimation.start()
    }

    private fun stopAnimation() {
        (if (mBinding.msg?.isSelf == true) mBinding.imgVoiceStatusAnimMe.drawable else mBinding.imgVoiceStatusAnimYou.drawable).let {
            val frameAnimation = it as AnimationDrawable
            frameAnimation.stop()
        }
        if (mBinding.msg?.isSelf == true) mBinding.imgVoiceStatusAnimMe.clearAnimation() else mBinding.imgVoiceStatusAnimYou.clearAnimation()
        mBinding.imgVoiceStatusMe.visibility = VISIBLE
        mBinding.imgVoiceStatusYou.visibility = VISIBLE
        mBinding.imgVoiceStatusAnimMe.visibility = GONE
        mBinding.imgVoiceStatusAnimYou.visibility = GONE
    }
}
