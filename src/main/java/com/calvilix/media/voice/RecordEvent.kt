/*
 * An immutable recording status update carrying a duration, an amplitude and an optional byte
 * buffer with its length. equals and hashCode are overridden so that data is compared by array
 * content rather than by reference.
 */
package com.calvilix.media.voice

import androidx.annotation.Keep

@Keep
data class RecordEvent(
    val status: RecordEventState,
    val duration: Int = 0,
    val amplitude: Int = 0,
    val data: ByteArray? = null,
    val len: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordEvent

        if (status != other.status) return false
        if (duration != other.duration) return false
        if (amplitude != other.amplitude) return false
        // Two null arrays count as equal. len is left out here and in hashCode, which keeps the
        // two consistent.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + duration
        result = 31 * result + amplitude
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }
}
