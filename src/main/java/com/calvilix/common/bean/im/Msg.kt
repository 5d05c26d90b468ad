/*
 * Holds one chat message's ids, sender flag, numeric type and content, and derives the string to
 * send from them: the text for text and unrecognised types, or the media key for image, voice and
 * video.
 */
package com.calvilix.common.bean.im

import androidx.annotation.Keep

@Keep
data class Msg(
    var mId: Long = 0,
    var localMId: Long = 0,
    var isSelf: Boolean = false,
    var type: Int = 0,
    var content: MsgContent = MsgContent()
) {
    /**
     * A media message with no mediaData yields an empty string; TYPE_SYSTEM and TYPE_RECALL fall
     * through to the else branch and send content.text.
     */
    val sendContent: String
        get() {
            return when (type) {
                TYPE_TEXT -> {
                    content.text
                }
                TYPE_IMAGE -> {
                    content.mediaData?.key ?: ""
                }
                TYPE_VOICE -> {
                    content.mediaData?.key ?: ""
                }
                TYPE_VIDEO -> {
                    content.mediaData?.key ?: ""
                }
                else -> {
                    content.text
                }
            }
        }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_VOICE = 3
        const val TYPE_VIDEO = 4
        const val TYPE_SYSTEM = 5
        const val TYPE_RECALL = 6
    }
}
