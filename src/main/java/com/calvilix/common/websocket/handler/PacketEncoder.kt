/*
 * Turns an outgoing Packet into a BinaryWebSocketFrame laid out as signature, head, body length,
 * cmd and payload, which is the layout the decoder checks. The class keeps no state, so one
 * instance can be shared across pipelines.
 */
package com.calvilix.common.websocket.handler

import android.util.Log
import com.calvilix.common.bean.websocket.Packet
import com.calvilix.common.websocket.PacketSigner
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToMessageEncoder
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame

@ChannelHandler.Sharable
class PacketEncoder : MessageToMessageEncoder<Packet>() {
    override fun encode(ctx: ChannelHandlerContext, msg: Packet, out: MutableList<Any>) {
        Log.i("WebsocketClient", "encode")
        val commonLen = 7 // 1(head) + 2(body size) + 4(cmd)
        val bytes = msg.bytes
        val payLoadLen = bytes.size
        val commonBuf = ctx.alloc().buffer(PacketSigner.signatureLength() + commonLen + payLoadLen)
        // The fixed capacity makes array() exactly the bytes to sign; a 10-byte payload gives 17
        // bytes and a body length field of 14.
        val skimRequestBuf =
                Unpooled.buffer(commonLen + payLoadLen, commonLen + payLoadLen)
        // 消息头，1 字节
        skimRequestBuf.writeByte(msg.head.toInt())
        // 业务报文体长度，2 字节
        skimRequestBuf.writeShort(bytes.size + 4)
        // cmd
        skimRequestBuf.writeInt(msg.cmd)
        // 业务报文体二进制
        skimRequestBuf.writeBytes(bytes)

        commonBuf.writeBytes(PacketSigner.sign(skimRequestBuf.array()))
        // Copies the unsigned part after the signature into the pooled buffer, which the frame
        // then owns.
        commonBuf.writeBytes(skimRequestBuf)
        skimRequestBuf.release()
        out.add(BinaryWebSocketFrame(commonBuf))
    }
}
