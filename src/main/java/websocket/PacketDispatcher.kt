package websocket

import com.calvilix.common.bean.SyncStatus
import com.calvilix.common.bean.websocket.Packet
import com.calvilix.common.modules.SyncManager
import com.calvilix.lib.utils.JsonUtils

/**
 * Hands each packet the websocket receives on by its cmd. The sync packet carries the JSON
 * SyncStatus; assigning it to SyncManager starts the message sync when it reports new messages.
 */
object PacketDispatcher {
    fun dispatch(packet: Packet) {
        when (packet.cmd) {
            Packet.CMD_SYNC_STATUS -> {
                JsonUtils.fromJson(String(packet.bytes, Charsets.UTF_8), SyncStatus::class.java)?.let {
                    SyncManager.syncStatus = it
                }
            }
        }
    }
}
