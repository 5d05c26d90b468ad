/*
 * Shows the recording overlay and maps voice recorder callbacks onto four display states: idle,
 * cancel, recording and too short. onAmplitude is the one place that changes the state and the
 * widgets, and it ignores repeats of the current state. onStateChanged and onStatus feed it as
 * volume readings and result codes arrive. A saved file hides the overlay and is posted to the
 * activity's MsgViewModel, an error status shows a toast and hides the view, and cancel only hides
 * it.
 */
package com.calvilix.im.voice

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProviders

import com.calvilix.im.R
import com.calvilix.im.databinding.RecordViewLayoutBinding
import com.calvilix.im.viewmodel.MsgViewModel
import com.calvilix.lib.base.BaseActivity
import com.calvilix.lib.utils.ToastUtil

import java.io.File

class RecordView : RelativeLayout, VoiceRecorderListener {

    /**
     * Last state applied by onAmplitude, compared there so that redundant widget updates are
     * skipped.
     */
    private var state: Int = STATE_IDLE
    /**
     * Latest value from onStateChanged; above 50 it turns an idle request into recording.
     */
    private var volume: Int = 0
    private val binding: RecordViewLayoutBinding
    private val viewModel: MsgViewModel

    companion object {
        private val STATE_IDLE = 0
        private val STATE_CANCEL = 1
        private val STATE_RECORDING = 2
        private val STATE_TOO_SHORT = 3

        fun getRecordingState(): Int {
            return STATE_RECORDING
        }

        fun getIdleState(): Int {
            return STATE_IDLE
        }

        fun getCancelState(): Int {
            return STATE_CANCEL
        }

        fun getTooShortState(): Int {
            return STATE_TOO_SHORT
        }

        private fun hideView(view: View) {
            view.visibility = View.GONE
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The context must be a BaseActivity or this cast throws; the view model is scoped to that
        // activity, so its observers receive the posted files.
        viewModel = ViewModelProviders.of(context as BaseActivity).get(MsgViewModel::class.java)
        binding = RecordViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun onStart() {}

    override fun onEnabled(enable: Boolean) {
        if (enable) {
            visibility = View.VISIBLE
            onAmplitude(STATE_IDLE)
        }
    }

    override fun setOnFinish(finish: Runnable?) {
    }

    override fun onFileSaved(file: File) {
        visibility = GONE
        // postValue lets this callback run off the main thread, and observers still get the file
        // on the main thread.
        viewModel.fileLiveData.postValue(file)
    }

    override fun onError(voiceId: String) {

    }

    /**
     * Seconds recorded are passed to the meter as its level, so the bar rises with the recording's
     * length.
     */
    override fun onDuration(second: Int) {
        binding.vol.setVol(second)
    }


    override fun onAmplitude(amplitude: Int) {
        var curState = amplitude
        // Example: an idle request while volume is 80 becomes recording, so the idle prompt does
        // not return during loud input.
        if (amplitude == STATE_IDLE && volume > 50) curState = STATE_RECORDING
        if (curState == state) return
        state = curState
        if (curState == STATE_IDLE) {
            binding.recordLayout.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            binding.remindText.setText(R.string.post_record_up_remind)
        } else if (curState == STATE_CANCEL) {
            binding.recordLayout.visibility = GONE
            binding.image.visibility = VISIBLE
            binding.image.setImageResource(R.drawable.icon_remind_voice_delete)
            binding.remindText.setText(R.string.post_record_release)
        } else if (curState == STATE_TOO_SHORT) {
            binding.recordLayout.visibility = GONE
            binding.image.visibility = VISIBLE
            binding.image.setImageResource(R.drawable.icon_remind_voice_warning)
            binding.remindText.setText(R.string.post_record_short)
        } else if (curState == STATE_RECORDING) {
            binding.recordLayout.visibility = GONE
            binding.image.visibility = GONE
            binding.remindText.setText(R.string.post_record_up_remind)
        }

    }


    override fun onStateChanged(vol: Int) {
        volume = vol
        if (vol > 50) onAmplitude(STATE_RECORDING)
    }

    override fun onStatus(status: Int, errMsg: String) {
        if (status == 2) {
            onAmplitude(STATE_TOO_SHORT)
            // Status 2 shows the too-short warning for one second before hiding; the Handler uses
            // the calling thread's looper.
            Handler().postDelayed({ hideView(this) }, 1000)
        } else {
            ToastUtil.showTextToast(context, errMsg)
            visibility = View.GONE
        }
    }

    override fun onCancel() {
        visibility = View.GONE
    }


}
