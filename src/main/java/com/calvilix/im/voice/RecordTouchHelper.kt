/*
 * Turns a press-and-hold on a text button into a voice recording. Pressing starts a VoiceRecorder
 * into a new file, and dragging more than 50 pixels above the button switches the RecordView to
 * its cancel look. Lifting the finger either cancels or stops the recording. The recorder reports
 * back through onRecordEvent, which updates the RecordView and, when a recording finishes, hands
 * it the file stored in outputFile at the last press.
 */
package com.calvilix.im.voice

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.calvilix.common.R
import com.calvilix.lib.utils.FileUtils
import com.calvilix.media.voice.RecordEvent
import com.calvilix.media.voice.RecordEventState
import com.calvilix.media.voice.VoiceRecorder
import java.io.File

@SuppressLint("ClickableViewAccessibility")
class RecordTouchHelper(
    val context: Context,
    val mRecordButton: TextView,
    val mRecordView: RecordView
) {

    /**
     * Set on each press and read later when RECORDED arrives, so the file delivered is the one
     * from the most recent press.
     */
    private var outputFile: File? = null
    private val recorder = VoiceRecorder()

    init {
        mRecordButton.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
    }

    private fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mRecordView.onAmplitude(RecordView.getIdleState())
                mRecordButton.text = context.getString(com.calvilix.im.R.string.post_voice_release)
                mRecordButton.setTextColor(context.resources.getColor(R.color.text_black))

                val file = FileUtils.getFile("${System.currentTimeMillis()}.aac")
                outputFile = file
                recorder.listener = { e ->
                    onRecordEvent(e)
                }
                // The boolean from startRecording goes straight to onEnabled, and the finish
                // callback registered next removes itself when it fires.
                val result = recorder.startRecording(file!!, 60500)
                mRecordView.onEnabled(result)
                mRecordView.setOnFinish {
                    clearFinishListener()
                }
            }

            // ACTION_OUTSIDE leaves the button label as it is, but like the other two actions it
            // still ends the recording.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    mRecordButton.setTextColor(context.resources.getColor(R.color.text_black))
                    mRecordButton.text = context.getString(com.calvilix.im.R.string.post_voice_press)
                }
                // Releasing the finger above the button cancels the recording.
                if (event.y < -50) {
                    recorder.cancel()
                    mRecordView.onCancel()
                } else {
                    recorder.stopRecording()
                }
                clearFinishListener()
            }

            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to the view, so a value below -50 means the finger is more
                // than 50 pixels above its top edge; the same test decides cancelling on release.
                if (event.y < -50) {
                    mRecordView.onAmplitude(RecordView.getCancelState())
                } else {
                    mRecordView.onAmplitude(RecordView.getIdleState())
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the later MOVE and UP events coming
        // to this listener.
        return true
    }

    private fun onRecordEvent(event: RecordEvent) {
        when (event.status) {
            RecordEventState.RECORDING -> {
                mRecordView.onDuration(event.amplitude)
                // Integer division to whole seconds: 2999 ms shows as 2.
                mRecordView.onStateChanged(event.duration / 1000)
            }

            // Both endings restore the press label; only RECORDED passes a file on, and nothing is
            // passed if outputFile is still null.
            RecordEventState.RECORDED, RecordEventState.CANCELED -> {
                mRecordButton.setTextColor(context.resources.getColor(R.color.text_black))
                mRecordButton.text = context.getString(com.calvilix.im.R.string.post_voice_press)

                if (event.status == RecordEventState.RECORDED) {
                    outputFile?.apply {
                        mRecordView.onFileSaved(this)
                    }
                }
            }

            else -> {}
        }
    }

    private fun clearFinishListener() {
        mRecordView.setOnFinish(null)
    }
}
