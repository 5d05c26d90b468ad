/*
 * Holds one message frame: a head byte, a length, a command number and a raw byte payload.
 */
package com.calvilix.common.bean.websocket

import androidx.annotation.Keep

@Keep
data class Packet(
    val head: Byte = 0,
    val length: Short = 0,
    val cmd: Int,
    val bytes: ByteArray
) {
    companion object {
        const val CMD_SYNC_STATUS = 1
        /**
         * Has the same value as the head field's default of 0.
         */
        const val PROTOCOL_JSON: Byte = 0
        const val PROTOCOL_PROTOBUF: Byte = 1
    }
}
