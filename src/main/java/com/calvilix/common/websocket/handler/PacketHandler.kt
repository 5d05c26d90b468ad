/*
 * Final inbound stage of the packet pipeline: decoded Packets go to PacketDispatcher, connection
 * start and end are logged, and idle events from an idle-state handler drive the keep-alive. On
 * writer idle a ping frame is sent and a failed ping closes the channel; reader idle and all idle
 * are only logged.
 */
package com.calvilix.common.websocket.handler

import android.util.Log
import com.calvilix.common.bean.websocket.Packet
import com.calvilix.common.websocket.PacketDispatcher
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

@ChannelHandler.Sharable
internal class PacketHandler : SimpleChannelInboundHandler<Packet>() {
    /**
     * One ping frame shared by every channel using this handler; each send calls retain() first
     * because writing the frame releases one reference.
     */
    private val pingFrame = PingWebSocketFrame()

    override fun channelRead0(ctx: ChannelHandlerContext, msg: Packet) {
        Log.i("WebsocketClient", "PacketHandler channelRead0")
        PacketDispatcher.dispatch(msg)
    }

    /**
     * 管道已建立
     */
    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        val channel = ctx.channel()
        Log.i("WebsocketClient", "链接创建：{}" + channel.remoteAddress())
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        val channel = ctx.channel()
        Log.i("WebsocketClient", "链接断开：{}" + channel.remoteAddress())
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        if (evt is IdleStateEvent) {
            // Only IdleStateEvents are handled and passed on; other user events stop here.
            ctx.executor().execute { handleIdleEvent(evt, ctx, this) }
            super.userEventTriggered(ctx, evt)
        }
    }

    companion object {
        /**
         * Runs on the channel's event loop via execute; the handler is passed in so the companion
         * can reach its shared ping frame.
         */
        private fun handleIdleEvent(evt: Any, ctx: ChannelHandlerContext,packetHandler: PacketHandler) {
            val state = (evt as IdleStateEvent).state()
            if (IdleState.READER_IDLE == state) {
                Log.i("WebsocketClient", "READ IDLE")
            } else if (IdleState.WRITER_IDLE == state) {
                // 发布 PING 包
                ctx.writeAndFlush(packetHandler.pingFrame.retain())
                        .addListener(ChannelFutureListener.CLOSE_ON_FAILURE)
            } else if (IdleState.ALL_IDLE == state) {
                Log.i("WebsocketClient", "ALL IDLE")
            }
        }
    }
}
