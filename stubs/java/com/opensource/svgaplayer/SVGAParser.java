// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which is not served here.
// Loads an .svga file from the app's assets or a URL on a background thread and reports the
// result on the main thread. It reads the canvas size, frame rate, frame count and the images
// of both forms of the format: 2.x (zlib-deflated protobuf MovieEntity) and 1.x (a zip with
// movie.spec and PNG files). Sprites and key frames are not read: the result shows a still.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final String TAG = "SVGAParser";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        if (context == null) {
            deliver(null, callback);
            return;
        }
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = context.getAssets().open(name)) {
                entity = parse(readAll(in));
            } catch (Exception e) {
                Log.w(TAG, "cannot load asset " + name + ": " + e);
            }
            deliver(entity, callback);
        });
    }

    /**
     * Each call downloads the file again; nothing is kept between calls, whereas the library
     * caches downloaded files under a key built from the URL.
     */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code / 100 != 2) throw new IOException("HTTP " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    entity = parse(readAll(in));
                }
            } catch (Exception e) {
                Log.w(TAG, "cannot load " + url + ": " + e);
            }
            deliver(entity, callback);
        });
    }

    /**
     * The cacheKey only names the stream in the log here and nothing is cached, whereas the
     * library uses it as the key of its file cache.
     */
    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey,
                                      final ParseCompletion callback, final boolean closeInputStream) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(readAll(inputStream));
            } catch (Exception e) {
                Log.w(TAG, "cannot read " + cacheKey + ": " + e);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            deliver(entity, callback);
        });
    }

    private static void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ----- file formats -----

    static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return parseZip(data);
        }
        return parseProto(inflate(data));
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] buf = new byte[16384];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
            if (!inflater.finished()) throw new IOException("not a deflated SVGA file");
            return out.toByteArray();
        } finally {
            inflater.end();
        }
    }

    /** 1.x: a zip holding movie.spec (JSON with movie.viewBox, fps, frames) and key.png images. */
    private static SVGAVideoEntity parseZip(byte[] data) throws Exception {
        Map<String, Bitmap> images = new LinkedHashMap<>();
        JSONObject spec = null;
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("..")) continue;
                byte[] bytes = readAll(zip);
                String base = name.substring(name.lastIndexOf('/') + 1);
                if (base.equals("movie.spec")) {
                    spec = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                } else if (base.endsWith(".png")) {
                    Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (b != null) images.put(base.substring(0, base.length() - 4), b);
                }
            }
        }
        // A 1.x zip that holds movie.binary but no movie.spec fails here, whereas the library's
        // parser reads movie.binary as well.
        if (spec == null) throw new IOException("no movie.spec");
        JSONObject movie = spec.optJSONObject("movie");
        JSONObject viewBox = movie == null ? null : movie.optJSONObject("viewBox");
        double w = viewBox == null ? 0 : viewBox.optDouble("width", 0);
        double h = viewBox == null ? 0 : viewBox.optDouble("height", 0);
        int fps = movie == null ? 20 : movie.optInt("fps", 20);
        int frames = movie == null ? 0 : movie.optInt("frames", 0);
        return new SVGAVideoEntity(w, h, fps, frames, images);
    }

    /**
     * 2.x: protobuf MovieEntity { 1 version: string; 2 params: MovieParams; 3 images: map<string, bytes>; ... }
     * with MovieParams { 1 viewBoxWidth: float; 2 viewBoxHeight: float; 3 fps: int32; 4 frames: int32 }.
     */
    private static SVGAVideoEntity parseProto(byte[] data) throws Exception {
        ProtoReader movie = new ProtoReader(data, 0, data.length);
        float w = 0, h = 0;
        int fps = 20, frames = 0;
        Map<String, Bitmap> images = new LinkedHashMap<>();
        while (movie.hasMore()) {
            int tag = (int) movie.varint();
            int field = tag >>> 3;
            if (field == 2 && (tag & 7) == 2) {
                ProtoReader params = movie.message();
                while (params.hasMore()) {
                    int ptag = (int) params.varint();
                    int pfield = ptag >>> 3;
                    if (pfield == 1 && (ptag & 7) == 5) w = Float.intBitsToFloat(params.fixed32());
                    else if (pfield == 2 && (ptag & 7) == 5) h = Float.intBitsToFloat(params.fixed32());
                    else if (pfield == 3 && (ptag & 7) == 0) fps = (int) params.varint();
                    else if (pfield == 4 && (ptag & 7) == 0) frames = (int) params.varint();
                    else params.skip(ptag & 7);
                }
            } else if (field == 3 && (tag & 7) == 2) {
                ProtoReader entry = movie.message();
                String key = null;
                byte[] value = null;
                while (entry.hasMore()) {
                    int etag = (int) entry.varint();
                    int efield = etag >>> 3;
                    if (efield == 1 && (etag & 7) == 2) key = new String(entry.bytes(), StandardCharsets.UTF_8);
                    else if (efield == 2 && (etag & 7) == 2) value = entry.bytes();
                    else entry.skip(etag & 7);
                }
                if (key != null && value != null && value.length > 0) {
                    Bitmap b = BitmapFactory.decodeByteArray(value, 0, value.length);
                    if (b != null) images.put(key, b);
                }
            } else {
                movie.skip(tag & 7);
            }
        }
        if (w <= 0 || h <= 0) throw new IOException("no canvas size in SVGA file");
        return new SVGAVideoEntity(w, h, fps, frames, images);
    }

    /** Reads the protobuf wire format, as far as the fields above need. */
    private static final class ProtoReader {
        private final byte[] buf;
        private int pos;
        private final int end;

        ProtoReader(byte[] buf, int pos, int end) {
            this.buf = buf;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) throw new IOException("truncated varint");
                byte b = buf[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            if (end - pos < 4) throw new IOException("truncated fixed32");
            int v = (buf[pos] & 0xff) | (buf[pos + 1] & 0xff) << 8 | (buf[pos + 2] & 0xff) << 16 | (buf[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        private int length() throws IOException {
            long len = varint();
            if (len < 0 || len > end - pos) throw new IOException("bad length");
            return (int) len;
        }

        byte[] bytes() throws IOException {
            int len = length();
            byte[] out = new byte[len];
            System.arraycopy(buf, pos, out, 0, len);
            pos += len;
            return out;
        }

        ProtoReader message() throws IOException {
            int len = length();
            ProtoReader r = new ProtoReader(buf, pos, pos + len);
            pos += len;
            return r;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: if (end - pos < 8) throw new IOException("truncated"); pos += 8; break;
                case 2: { int len = length(); pos += len; break; }
                case 5: if (end - pos < 4) throw new IOException("truncated"); pos += 4; break;
                default: throw new IOException("unsupported wire type " + wireType);
            }
        }
    }
}
