package stub.server;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The IM websocket: clients connect to /ws?uId=… (or /ws/?uId=…) and get, as one binary frame per
 * packet, the sync packet (cmd 1, JSON bean.SyncStatus) on connecting, whenever something new is
 * there for them, and in answer to a cmd 1 packet of theirs. Packet layout, as the app's
 * PacketEncoder / PacketDecoder have it: signature | head (1) | bodyLen (2) | cmd (4) | payload,
 * bodyLen = 4 + payload length, big-endian; the signature is what
 * com.calvilix.common.websocket.PacketSigner makes: HMAC-SHA256 over the bytes after it.
 */
final class ImHub {
    static final int CMD_SYNC_STATUS = 1;
    private static final byte[] KEY = "calvilix-im-packet-v1".getBytes(StandardCharsets.UTF_8);
    private static final int SIGNATURE_LENGTH = 32;

    private final Map<String, Set<Channel>> sockets = new ConcurrentHashMap<>();
    private Function<String, String> status = uid -> "{}";
    private Predicate<String> known = uid -> false;

    void bind(Function<String, String> status, Predicate<String> known) {
        this.status = status;
        this.known = known;
    }

    void push(String uId, String json) {
        for (Channel ch : sockets.getOrDefault(uId, Set.of())) send(ch, json);
    }

    void close(String uId) {
        Set<Channel> set = sockets.remove(uId);
        if (set != null) set.forEach(Channel::close);
    }

    private static void send(Channel ch, String json) {
        ch.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(
                encode(CMD_SYNC_STATUS, json.getBytes(StandardCharsets.UTF_8)))));
    }

    static byte[] sign(byte[] bytes) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return mac.doFinal(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] encode(int cmd, byte[] payload) {
        ByteBuffer body = ByteBuffer.allocate(7 + payload.length);
        body.put((byte) 0).putShort((short) (payload.length + 4)).putInt(cmd).put(payload);
        byte[] signed = body.array();
        return ByteBuffer.allocate(SIGNATURE_LENGTH + signed.length).put(sign(signed)).put(signed).array();
    }

    /** {cmd, payload} of a good packet, or null when it is short or its signature is wrong. */
    static Object[] decode(byte[] frame) {
        if (frame.length < SIGNATURE_LENGTH + 7) return null;
        ByteBuffer in = ByteBuffer.wrap(frame, SIGNATURE_LENGTH, frame.length - SIGNATURE_LENGTH);
        in.get();
        short bodyLen = in.getShort();
        if (bodyLen < 4 || in.remaining() < bodyLen) return null;
        int cmd = in.getInt();
        byte[] payload = new byte[bodyLen - 4];
        in.get(payload);
        byte[] signed = java.util.Arrays.copyOfRange(frame, SIGNATURE_LENGTH, SIGNATURE_LENGTH + 3 + bodyLen);
        byte[] sig = java.util.Arrays.copyOf(frame, SIGNATURE_LENGTH);
        return MessageDigest.isEqual(sig, sign(signed)) ? new Object[]{cmd, payload} : null;
    }

    /** One per websocket connection, after Netty's WebSocketServerProtocolHandler. */
    final class Socket extends SimpleChannelInboundHandler<WebSocketFrame> {
        private String uId;

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                String uri = ((WebSocketServerProtocolHandler.HandshakeComplete) evt).requestUri();
                List<String> ids = new QueryStringDecoder(uri).parameters().get("uId");
                uId = ids == null || ids.isEmpty() ? null : ids.get(0);
                if (uId == null || !known.test(uId)) {
                    System.out.println("[ws] refused " + uri);
                    ctx.close();
                    return;
                }
                sockets.computeIfAbsent(uId, k -> ConcurrentHashMap.newKeySet()).add(ctx.channel());
                System.out.println("[ws] " + uId + " connected");
                send(ctx.channel(), status.apply(uId));
            } else {
                super.userEventTriggered(ctx, evt);
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (!(frame instanceof BinaryWebSocketFrame) || uId == null) return;
            ByteBuf buf = frame.content();
            Object[] packet = decode(ByteBufUtil.getBytes(buf));
            if (packet == null) {
                System.out.println("[ws] dropped a packet from " + uId + ": bad signature or length");
            } else if ((int) packet[0] == CMD_SYNC_STATUS) {
                send(ctx.channel(), status.apply(uId));
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            if (uId != null) {
                Set<Channel> set = sockets.get(uId);
                if (set != null) set.remove(ctx.channel());
            }
            super.channelInactive(ctx);
        }
    }
}
