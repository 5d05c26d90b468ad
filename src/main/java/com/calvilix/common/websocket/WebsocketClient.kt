/*
 * Opens and holds one WebSocket connection over Netty for the logged-in user. connect builds the
 * URL from a string resource plus the uid. The pipeline then does optional TLS, the HTTP upgrade
 * handshake and WebSocket framing, and passes binary frame payloads on to PacketDecoder and
 * PacketHandler. The live channel sits in the companion object, so every WebsocketClient shares
 * it, and both closeChannel and a received close frame clear it. instance gives a single lazily
 * created client.
 */
package com.calvilix.common.websocket

import android.util.Log
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.websocket.handler.PacketDecoder
import com.calvilix.common.websocket.handler.PacketEncoder
import com.calvilix.common.websocket.handler.PacketHandler
import com.calvilix.lib.AppContext
import com.calvilix.lib.R
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.MessageToMessageDecoder
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslHandler
import io.netty.handler.timeout.IdleStateHandler
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

class WebsocketClient {

    /**
     * Four NIO event-loop threads serve the connections this client opens.
     */
    val eventLoopGroup: EventLoopGroup = NioEventLoopGroup(4)

    /**
     * Set while a connect attempt is pending so that repeated connect calls return early; the
     * connect listener clears it on both success and failure.
     */
    var isConnecting = false

    fun closeChannel() {
        channel?.close()
        channel = null
    }

    /**
     * Does nothing unless the user is logged in and there is neither a pending attempt nor an
     * active channel. Otherwise it drops any stale channel and starts an asynchronous connect
     * whose outcome arrives in the listener.
     */
    fun connect() {
        if (!AccountManager.isLoggedIn()) {
            return
        }

        if (isConnecting) {
            return
        }
        if (isConnected()) {
            return
        }

        closeChannel()
        isConnecting = true
        Log.i("WebsocketClient", "start connect")

        // The resource URL must carry an explicit port, because URI.port is -1 when none is given
        // and that value is passed to connect.
        val uri =
            URI(
                AppContext.app.resources.getString(R.string.network_websocket) + "/?uId=${AccountManager.uid}"
            )

        val b = Bootstrap()
        b.group(eventLoopGroup)
            .channel(NioSocketChannel::class.java)
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.TCP_NODELAY, true)
            .handler(ClientChannelInitializer(uri, this))

        // On success the channel is stored for isConnected and closeChannel. On failure both the
        // stored reference and the failed channel are closed. In either case isConnecting is reset
        // so that a later connect can retry.
        b.connect(uri.host, uri.port).addListener(ChannelFutureListener { future ->
            if (future.isSuccess) {
                channel = future.channel()
            } else {
                closeChannel()
                future.channel().close()
            }
            isConnecting = false
        })
    }


    fun isConnected(): Boolean {
        // Connected means a stored channel that is still active; a null channel counts as not
        // connected.
        return channel?.isActive ?: false
    }

    class ClientChannelInitializer(
        private val uri: URI,
        private val client: WebsocketClient
    ) :
        ChannelInitializer<Channel>() {
        override fun initChannel(ch: Channel) {
            val pipeline = ch.pipeline()

            if (uri.scheme == "wss") {
                // The engine runs in client mode for the server host and port, and HTTPS endpoint
                // identification makes the TLS handshake check the certificate against that host
                // name. The handler goes first in the pipeline so all bytes below it are
                // encrypted.
                val engine = SSLContext.getDefault().createSSLEngine(uri.host, uri.port)
                engine.useClientMode = true
                val sslParameters = engine.sslParameters
                sslParameters.endpointIdentificationAlgorithm = "HTTPS"
                engine.sslParameters = sslParameters
                pipeline.addLast("ssl", SslHandler(engine))
            }
            // Inbound data runs top to bottom through these handlers and outbound writes run
            // bottom to top, so a written message passes PacketEncoder before the idle, HTTP and
            // TLS handlers. The aggregator joins the handshake response up to 65536 bytes, and
            // IdleStateHandler raises a writer-idle event after 10 seconds without writes. The
            // protocol handler performs the version 13 upgrade with extensions allowed and frame
            // payloads up to Int.MAX_VALUE bytes.
            pipeline
                .addLast(HttpClientCodec())
                .addLast(HttpObjectAggregator(65536))
                .addLast(IdleStateHandler(0, 10, 0, TimeUnit.SECONDS))
                .addLast("encoder", PacketEncoder())
                .addLast(
                    WebSocketClientProtocolHandler(
                        uri,
                        WebSocketVersion.V13,
                        "",
                        true,
                        DefaultHttpHeaders(),
                        Int.MAX_VALUE
                    )
                )
                .addLast(WebSocketFrameDecoder(client))
                .addLast("decoder", PacketDecoder())
                .addLast("packet-handle", PacketHandler())
        }

        class WebSocketFrameDecoder(private val client: WebsocketClient) :
            MessageToMessageDecoder<WebSocketFrame>() {
            /**
             * Text frames are only logged and go no further, close frames close the shared
             * channel, and other frame types produce no output.
             */
            override fun decode(ctx: ChannelHandlerContext, frame: WebSocketFrame, objs: MutableList<Any>) {
                Log.i("WebsocketClient", "received client msg ------------------------")
                if (frame is TextWebSocketFrame) {
                    Log.i("WebsocketClient", "TextWebSocketFrame${frame.text()}")
                } else if (frame is BinaryWebSocketFrame) {
                    val buf = frame.content()
                    objs.add(buf)
                    // The payload shares its reference count with the frame, which
                    // MessageToMessageDecoder releases after decode returns, so retain keeps the
                    // buffer alive for PacketDecoder.
                    buf.retain()
                    Log.i("WebsocketClient", "BinaryWebSocketFrame received------------------------")
                } else if (frame is CloseWebSocketFrame) {
                    Log.i("WebsocketClient", "receive close frame")
                    client.closeChannel()
                }
            }

        }


    }

    companion object {
        /**
         * Static, so the connection outlives any single instance and every client sees the same
         * channel.
         */
        private var channel: Channel? = null

        /**
         * Created on first access; Kotlin's lazy is synchronized by default, so concurrent callers
         * get the same client.
         */
        val instance by lazy { WebsocketClient() }
    }

}
