package com.calvilix.common.websocket

import com.calvilix.common.bean.SyncStatus
import com.calvilix.common.bean.websocket.Packet
import com.calvilix.common.modules.SyncManager
import com.calvilix.lib.utils.JsonUtils

/**
 * Hands each packet from the server on by its cmd. A sync packet carries the JSON SyncStatus,
 * which becomes SyncManager's status (badges, server time, and a chat sync when there is news).
 */
object PacketDispatcher {
    fun dispatch(packet: Packet) {
        when (packet.cmd) {
            Packet.CMD_SYNC_STATUS ->
                JsonUtils.fromJson(String(packet.bytes, Charsets.UTF_8), SyncStatus::class.java)
                    ?.let { SyncManager.syncStatus = it }
        }
    }
}
