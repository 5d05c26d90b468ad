/*
 * Records microphone audio as AAC into a file with Android's MediaRecorder and reports progress
 * through the listener callback. startRecording configures and starts the recorder, emits
 * RECORDING with zeros, then starts a Timer whose ticks post pollAmplitude to the main thread
 * every 50 ms. Each poll emits RECORDING with elapsed milliseconds and the peak amplitude.
 * stopRecording, cancel or the max-duration info callback end the session. Each of them clears
 * recording, so a pending poll also cancels the timer.
 */
package com.calvilix.media.voice

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.Timer
import java.util.TimerTask

class VoiceRecorder {

    private var recorder: MediaRecorder? = null

    /**
     * Reset on each successful start, but the durations sent to the listener come from
     * startMillis.
     */
    var startNanos = System.nanoTime()
    /**
     * Uptime at start; for example, a start at 10000 and a poll at 10450 report 450 ms.
     */
    private var startMillis = 0L

    private val logTag = "Recorder"

    /**
     * Bound to the main looper so that listener calls from polling run on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())


    // 暂时用来存储本文件的地址
    var outputPath: String? = null
    private var durationMillis: Long = 0

    var listener: ((RecordEvent) -> Unit)? = null

    // 录音状态
    var recording: Boolean = false

    /**
     * Runs on its own thread and only schedules posts to mainHandler; replaced on each
     * startPolling.
     */
    var pollTimer: Timer? = null

    // 取消录音
    fun cancel() {
        try {
            // stop() can throw if little or no audio was captured; the catch still releases and
            // drops the recorder.
            recorder?.stop()
            recorder?.release()
            recorder = null
        } catch (e: Exception) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
        }
        recording = false
        listener?.invoke(RecordEvent(RecordEventState.CANCELED))
        pollTimer?.cancel()
        pollTimer = null
    }


    // 开始录音
    fun startRecording(file: File, maxDuration: Int = 14800): Boolean {
        // 停止之前的录音
        if (recording) {
            // An active session is released without stop() and without any event; its timer is
            // replaced later by startPolling.
            recorder?.release()
            recorder = null
        }
        // 暂时用来存储本录音的地址
        // FIXME:如果中途关闭应用，这里忘了删除了，需要异常处理
        file.deleteOnExit()
        outputPath = file.absolutePath
        recorder = MediaRecorder()
        // 还用的是麦克风
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder!!.setOutputFile(outputPath)
        recorder!!.setAudioSamplingRate(44100)
        recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder!!.setAudioEncodingBitRate(64000)

        try {
            // In milliseconds (default 14800); when reached, the info listener registered below
            // calls stopRecording.
            recorder!!.setMaxDuration(maxDuration)
            recorder!!.prepare()
            recorder!!.start()
            recording = true
            startNanos = System.nanoTime()
            startMillis = SystemClock.uptimeMillis()
            listener?.invoke(RecordEvent(RecordEventState.RECORDING, 0, 0))
            recorder?.setOnInfoListener { mediaRecorder, what, extra -> onRecorderInfo(mediaRecorder, what, extra) }
            startPolling()
            return true
        } catch (e: Exception) {
            Log.e(logTag, "prepare() failed")
            listener?.invoke(RecordEvent(RecordEventState.ERROR))
        }
        return false
    }

    private fun onRecorderInfo(mediaRecorder: MediaRecorder, what: Int, extra: Int) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording()
        }
    }

    // 每 50 毫秒在主线程上报一次音量
    fun startPolling() {

        pollTimer?.cancel()
        pollTimer = Timer()
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post { pollAmplitude() }
            }
        }, 0, 50)
    }

    private fun pollAmplitude() {
        // Lets the timer shut itself down after any stop or cancel.
        if (!recording) {
            pollTimer?.cancel()
            pollTimer = null
            return
        }
        try {
            var maxAmplitude = recorder?.maxAmplitude
            var duration =
                    (SystemClock.uptimeMillis() - startMillis)
            maxAmplitude?.let {
                if (recording) {
                    listener?.invoke(RecordEvent(RecordEventState.RECORDING, duration.toInt(), it))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 结束录音
    fun stopRecording(): Boolean {
        // 先取值
        durationMillis = SystemClock.uptimeMillis() - startMillis
        try {
            recorder?.stop()
            recorder?.release()
            recorder = null
            // The finally block still runs and emits RECORDED; the timer cleanup below is skipped
            // here and left to the next poll.
            return true
        } catch (e: Exception) {
            Log.e(logTag, "release() failed")
            recorder?.release()
            recorder = null
        } finally {
            recording = false
            // 发射回执
            listener?.invoke(
                    RecordEvent(RecordEventState.RECORDED,
                            (SystemClock.uptimeMillis() - startMillis).toInt()
                    )
            )
        }
        pollTimer?.cancel()
        pollTimer = null
        return false
    }


}
