/*
 * Keeps uploaded bytes in the in-memory files map. Form and resumable uploads both check the token
 * through scope and end in store, which names the file by its key, its scope or its etag before
 * putting it in files; serve then answers media requests from that map. Resumable chunks build up
 * in blocks under a random ctx until mkfile removes them and joins them in the order listed in its
 * body.
 */
package stub.server;

import static io.netty.handler.codec.http.HttpResponseStatus.BAD_REQUEST;
import static io.netty.handler.codec.http.HttpResponseStatus.NOT_FOUND;
import static io.netty.handler.codec.http.HttpResponseStatus.OK;
import static io.netty.handler.codec.http.HttpResponseStatus.PARTIAL_CONTENT;
import static io.netty.handler.codec.http.HttpResponseStatus.REQUESTED_RANGE_NOT_SATISFIABLE;
import static io.netty.handler.codec.http.HttpResponseStatus.UNAUTHORIZED;

import com.google.gson.JsonObject;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads as the Qiniu Android SDK (7.5.2) makes them, and the media host that serves them back.
 * Tokens have Qiniu's form, accessKey:sign:policy (policy = URL-safe Base64 of {"scope","deadline"},
 * sign = HMAC-SHA1 of the policy), so the SDK's UpToken.parse accepts them; this server checks them.
 * Form upload: multipart POST / with token, key (optional) and file. Resumable upload (files over
 * the SDK's put threshold): POST /mkblk/size, /bput/ctx/offset, /mkfile/size[/key/b64]... with
 * "Authorization: UpToken token". Answers are JSON {"key","hash"} with an X-Reqid header, which
 * ResponseInfo.isOK needs. With no key the file is stored under its Qiniu etag, as Qiniu does.
 */
final class Uploads {
    private static final String ACCESS_KEY = "stub-access-key";
    private static final byte[] SECRET = "stub-secret-key".getBytes(StandardCharsets.UTF_8);
    private static final String BUCKET = "media";
    private static final int BLOCK = 4 * 1024 * 1024;

    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();

    /** An upload token good for an hour, for one key when key is given, else for any new key. */
    String token(String key) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", key == null ? BUCKET : BUCKET + ":" + key);
        policy.addProperty("deadline", deadline);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(hmac(encoded)) + ":" + encoded;
    }

    /** The key the token is limited to, "" for any key; throws when the token is not good. */
    private String scope(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY)) throw new IllegalArgumentException("bad token");
        if (!MessageDigest.isEqual(parts[1].getBytes(StandardCharsets.UTF_8),
                b64(hmac(parts[2])).getBytes(StandardCharsets.UTF_8))) {
            throw new IllegalArgumentException("bad token");
        }
        JsonObject policy = Api.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]),
                StandardCharsets.UTF_8), JsonObject.class);
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new IllegalArgumentException("expired token");
        }
        String scope = policy.get("scope").getAsString();
        return scope.startsWith(BUCKET + ":") ? scope.substring(BUCKET.length() + 1) : "";
    }

    FullHttpResponse form(FullHttpRequest req) throws IOException {
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
        try {
            String token = null, key = null;
            byte[] data = null;
            for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                if (part instanceof FileUpload && part.getName().equals("file")) {
                    data = ((FileUpload) part).get();
                } else if (part instanceof Attribute && part.getName().equals("token")) {
                    token = ((Attribute) part).getValue();
                } else if (part instanceof Attribute && part.getName().equals("key")) {
                    key = ((Attribute) part).getValue();
                }
            }
            if (data == null) return error(BAD_REQUEST, "file is empty");
            return store(token, key, data);
        } finally {
            decoder.destroy();
        }
    }

    FullHttpResponse resumable(FullHttpRequest req, String path) {
        String auth = req.headers().get(HttpHeaderNames.AUTHORIZATION, "");
        String token = auth.startsWith("UpToken ") ? auth.substring(8) : null;
        try {
            scope(token);
        } catch (RuntimeException e) {
            return error(UNAUTHORIZED, e.getMessage());
        }
        byte[] body = ByteBufUtil.getBytes(req.content());
        String[] seg = path.substring(1).split("/");
        if (seg[0].equals("mkblk")) {
            String ctx = UUID.randomUUID().toString().replace("-", "");
            ByteArrayOutputStream block = new ByteArrayOutputStream();
            block.writeBytes(body);
            blocks.put(ctx, block);
            return chunk(ctx, body, block.size());
        }
        if (seg[0].equals("bput") && seg.length == 3) {
            ByteArrayOutputStream block = blocks.get(seg[1]);
            if (block == null) return error(HttpResponseStatus.valueOf(701), "no such ctx");
            if (block.size() != Long.parseLong(seg[2])) return error(BAD_REQUEST, "bad offset");
            block.writeBytes(body);
            return chunk(seg[1], body, block.size());
        }
        if (seg[0].equals("mkfile") && seg.length >= 2) {
            String key = null;
            // Only the key pair of the mkfile path is read, and other pairs such as mimeType are
            // skipped. Qiniu keeps the given mimeType with the file, while this stub serves a type
            // that mime guesses from the bytes and the key.
            for (int i = 2; i + 1 < seg.length; i += 2) {
                if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = blocks.remove(ctx.trim());
                if (block == null) return error(HttpResponseStatus.valueOf(701), "no such ctx");
                file.writeBytes(block.toByteArray());
            }
            if (file.size() != Long.parseLong(seg[1])) return error(BAD_REQUEST, "size mismatch");
            return store(token, key, file.toByteArray());
        }
        return error(NOT_FOUND, "no such path");
    }

    private FullHttpResponse chunk(String ctx, byte[] chunk, int offset) {
        CRC32 crc = new CRC32();
        crc.update(chunk);
        JsonObject o = new JsonObject();
        o.addProperty("ctx", ctx);
        o.addProperty("checksum", b64(sha1(chunk)));
        o.addProperty("crc32", crc.getValue());
        o.addProperty("offset", offset);
        o.addProperty("expired_at", System.currentTimeMillis() / 1000 + 86400);
        return json(OK, o);
    }

    private FullHttpResponse store(String token, String key, byte[] data) {
        String scope;
        try {
            scope = scope(token);
        } catch (RuntimeException e) {
            return error(UNAUTHORIZED, e.getMessage());
        }
        String hash = etag(data);
        if (key == null) key = scope.isEmpty() ? hash : scope;
        if (!scope.isEmpty() && !scope.equals(key)) return error(HttpResponseStatus.valueOf(403), "key doesn't match scope");
        byte[] old = files.get(key);
        if (old != null && scope.isEmpty() && !Arrays.equals(old, data)) {
            return error(HttpResponseStatus.valueOf(614), "file exists");
        }
        files.put(key, data);
        System.out.println("[upload] " + key + " (" + data.length + " bytes)");
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        o.addProperty("fsize", data.length);
        return json(OK, o);
    }

    /** GET/HEAD /media/key, with single byte ranges for players. */
    FullHttpResponse serve(FullHttpRequest req, String key) {
        byte[] data = files.get(key);
        if (data == null) return StubServer.text(NOT_FOUND, "not found");
        int from = 0, to = data.length - 1;
        HttpResponseStatus status = OK;
        String range = req.headers().get(HttpHeaderNames.RANGE);
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] r = range.substring(6).split("-", -1);
            try {
                if (r[0].isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(r[1]));
                } else {
                    from = Integer.parseInt(r[0]);
                    if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                }
            } catch (NumberFormatException e) {
                from = 0;
            }
            if (from > to) {
                FullHttpResponse res = StubServer.text(REQUESTED_RANGE_NOT_SATISFIABLE, "");
                res.headers().set(HttpHeaderNames.CONTENT_RANGE, "bytes */" + data.length);
                return res;
            }
            status = PARTIAL_CONTENT;
        }
        boolean head = req.method().equals(HttpMethod.HEAD);
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                head ? Unpooled.EMPTY_BUFFER : Unpooled.wrappedBuffer(data, from, to - from + 1));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, mime(key, data));
        res.headers().set(HttpHeaderNames.ACCEPT_RANGES, "bytes");
        if (status == PARTIAL_CONTENT) res.headers().set(HttpHeaderNames.CONTENT_RANGE, "bytes " + from + "-" + to + "/" + data.length);
        if (head) res.headers().set(HttpHeaderNames.CONTENT_LENGTH, to - from + 1);
        return res;
    }

    private static String mime(String key, byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') return "image/webp";
        if (d.length > 8 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') return "video/mp4";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xf6) == 0xf0) return "audio/aac";
        if (key.startsWith("voice/")) return "audio/aac";
        if (key.startsWith("video/")) return "video/mp4";
        if (key.startsWith("image/")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static FullHttpResponse json(HttpResponseStatus status, JsonObject body) {
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                Unpooled.copiedBuffer(body.toString(), StandardCharsets.UTF_8));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json");
        res.headers().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        return res;
    }

    private static FullHttpResponse error(HttpResponseStatus status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(status, o);
    }

    /** Qiniu's etag: 0x16 + SHA-1 for one 4 MB block, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        if (data.length <= BLOCK) return b64(concat((byte) 0x16, sha1(data)));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += BLOCK) {
            all.writeBytes(sha1(Arrays.copyOfRange(data, i, Math.min(data.length, i + BLOCK))));
        }
        return b64(concat((byte) 0x96, sha1(all.toByteArray())));
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
