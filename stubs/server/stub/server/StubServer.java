/*
 * A stand-in for the app's back end, which is not part of this project and can't be had here.
 * It serves, on one port of 127.0.0.1 (default 18080; argument or -Dstub.port=…), what the app
 * calls, with state kept in memory for the run:
 *   - the HTTP API: form-encoded POSTs at the paths of the app's Retrofit interfaces, answered in
 *     the CommonResult envelope {"data": …, "error": {"errno": 200, "errmsg": "", "usermsg": ""}}
 *     (see Api; the caller is named by the "uId" request header, or a "uId" form field);
 *   - the IM websocket at /ws?uId=… (see ImHub);
 *   - uploads as the Qiniu SDK makes them, at / and /mkblk, /bput, /mkfile, and the uploaded
 *     files at /media/<key> (see Uploads);
 *   - /share/<kind>/<id>, the page a shared link opens.
 * Verification codes are printed to stdout, as a text message would carry them.
 * Start: java -cp <netty, gson, these classes> stub.server.StubServer [port]
 * In-process: StubServer server = StubServer.start(18080); … server.stop();
 */
package stub.server;

import static io.netty.handler.codec.http.HttpResponseStatus.INTERNAL_SERVER_ERROR;
import static io.netty.handler.codec.http.HttpResponseStatus.NOT_FOUND;
import static io.netty.handler.codec.http.HttpResponseStatus.OK;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolConfig;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one Netty pipeline per connection: the HTTP codec and a 64 MB aggregator turn each
 * request into a FullHttpRequest, the websocket handler takes over paths starting with /ws, and
 * im's Socket and then Http see what remains. Http routes GET and HEAD to stored media, share
 * pages or the root, sends POST / and the resumable paths to uploads, and decodes other POSTs into
 * a parameter map for api.handle. Query parameters come first and form fields of the same name
 * overwrite them. Any exception thrown while routing becomes a 500 response. Connections are
 * closed after the reply unless the request asks for keep-alive.
 */
public final class StubServer {
    private final EventLoopGroup boss = new NioEventLoopGroup(1);
    private final EventLoopGroup workers = new NioEventLoopGroup(4);
    private final int port;
    private final Api api;
    private final ImHub im = new ImHub();
    private final Uploads uploads = new Uploads();
    private final Channel channel;

    private StubServer(int port) throws InterruptedException {
        if (port == 0) port = freePort();
        this.port = port;
        String base = "http://127.0.0.1:" + port + "/";
        String media = System.getProperty("stub.media", base + "media/");
        api = new Api(new Store(base, media), im, uploads);
        im.bind(api::statusJson, uid -> {
            synchronized (api.store) {
                return api.store.user(uid) != null;
            }
        });
        channel = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new HttpServerCodec())
                                .addLast(new HttpObjectAggregator(64 * 1024 * 1024))
                                .addLast(new WebSocketServerProtocolHandler(WebSocketServerProtocolConfig.newBuilder()
                                        .websocketPath("/ws").checkStartsWith(true).allowExtensions(true)
                                        .maxFramePayloadLength(1024 * 1024).build()))
                                .addLast(im.new Socket())
                                .addLast(new Http());
                    }
                })
                .bind(new InetSocketAddress("127.0.0.1", port)).sync().channel();
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port); returns once it listens. */
    public static StubServer start(int port) throws InterruptedException {
        StubServer server = new StubServer(port);
        System.out.println("[stub] serving on http://127.0.0.1:" + server.port + "/ (websocket ws://127.0.0.1:"
                + server.port + "/ws, media http://127.0.0.1:" + server.port + "/media/)");
        return server;
    }

    public int port() {
        return port;
    }

    /** The text messages sent so far (verification codes), as printed. */
    public List<String> texts() {
        synchronized (api.store) {
            return List.copyOf(api.texts);
        }
    }

    public void stop() {
        channel.close().syncUninterruptibly();
        boss.shutdownGracefully().syncUninterruptibly();
        workers.shutdownGracefully().syncUninterruptibly();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.channel.closeFuture().sync();
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static FullHttpResponse text(HttpResponseStatus status, String text) {
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                Unpooled.copiedBuffer(text, StandardCharsets.UTF_8));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/plain; charset=utf-8");
        return res;
    }

    private final class Http extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) {
            FullHttpResponse res;
            try {
                res = route(req);
            } catch (Exception e) {
                e.printStackTrace();
                res = text(INTERNAL_SERVER_ERROR, "server error");
            }
            if (!res.headers().contains(HttpHeaderNames.CONTENT_LENGTH)) {
                HttpUtil.setContentLength(res, res.content().readableBytes());
            }
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            if (keepAlive) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            if (!keepAlive) ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
            else ctx.writeAndFlush(res);
        }

        private FullHttpResponse route(FullHttpRequest req) throws Exception {
            QueryStringDecoder query = new QueryStringDecoder(req.uri());
            String path = query.path();
            HttpMethod method = req.method();
            if (method.equals(HttpMethod.GET) || method.equals(HttpMethod.HEAD)) {
                if (path.startsWith("/media/")) return uploads.serve(req, path.substring(7));
                String[] share = path.split("/");
                if (share.length == 4 && share[1].equals("share")) {
                    String page = api.sharePage(share[2], share[3]);
                    return page == null ? text(NOT_FOUND, "not found") : text(OK, page);
                }
                if (path.equals("/")) return text(OK, "stub server");
                return text(NOT_FOUND, "not found");
            }
            if (!method.equals(HttpMethod.POST)) return text(HttpResponseStatus.METHOD_NOT_ALLOWED, "POST only");
            if (path.equals("/")) return uploads.form(req);
            if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
                return uploads.resumable(req, path);
            }
            Map<String, String> params = new HashMap<>();
            query.parameters().forEach((k, v) -> params.put(k, v.get(0)));
            String type = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
            if (!type.startsWith("multipart/") && req.content().isReadable()) {
                new QueryStringDecoder(req.content().toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8, false)
                        .parameters().forEach((k, v) -> params.put(k, v.get(0)));
            }
            String json = api.handle(path, params, req.headers().get("uId"));
            if (json == null) return text(NOT_FOUND, "no endpoint " + path);
            FullHttpResponse res = text(OK, json);
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
            return res;
        }
    }
}
