/*
 * Validates and unpacks one signed binary packet from the inbound bytes: a signature, then a
 * 1-byte head, a 2-byte body length covering the 4-byte cmd plus the payload, then the cmd and the
 * payload. The signature is recomputed over everything after it and compared byte by byte before a
 * Packet is emitted.
 */
package com.calvilix.common.websocket.handler

import android.util.Log
import com.calvilix.common.bean.websocket.Packet
import com.calvilix.common.websocket.PacketSigner
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder

class PacketDecoder : ByteToMessageDecoder() {
    override fun decode(ctx: ChannelHandlerContext, inBuf: ByteBuf, out: MutableList<Any>) {
        Log.i("WebsocketClient", "decode")
        val readableBytes = inBuf.readableBytes()
        // Any failed require throws IllegalArgumentException out of decode, so no Packet is added
        // for that read.
        require(readableBytes >= PacketSigner.signatureLength() + 7)
        // 标记读指针
        inBuf.markReaderIndex()
        // 读取签名
        val sig = ByteArray(PacketSigner.signatureLength())
        inBuf.readBytes(sig)
        // 读取 head
        val head = inBuf.readByte()
        // 读取包体长度
        val bodyLen = inBuf.readShort()
        // 检查包体长度
        require(bodyLen > 0)
        // 读取cmd
        val cmd = inBuf.readInt()
        // 检查可读的字节长度
        val len = inBuf.readableBytes()
        val cmdLen = 4
        // 检查
        require(len >= bodyLen - cmdLen)
        // 读取包体
        val bytes = ByteArray(bodyLen - cmdLen)
        inBuf.readBytes(bytes)
        // 读取除签名外的包
        val tempBuf = ByteArray(bodyLen + cmdLen - 1)
        // 重置读指针
        inBuf.resetReaderIndex()
        // 跳过签名
        inBuf.skipBytes(PacketSigner.signatureLength())
        // 读取除签名外的包
        inBuf.readBytes(tempBuf)
        // 计算签名
        val sigCal = PacketSigner.sign(tempBuf)
        // 验证签名
        for (i in sig.indices) {
            require(sig[i] == sigCal[i])
        }

        out.add(Packet(head, bodyLen, cmd, bytes))
    }
}
