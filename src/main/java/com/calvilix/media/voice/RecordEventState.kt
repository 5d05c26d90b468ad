package com.calvilix.media.voice

/**
 * What a RecordEvent reports: recording goes on (with duration and amplitude), it ended with a
 * file, it was cancelled, or the recorder could not start.
 */
enum class RecordEventState {
    RECORDING,
    RECORDED,
    CANCELED,
    ERROR
}
