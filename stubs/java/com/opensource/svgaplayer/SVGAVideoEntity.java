// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which is not served here.
// A parsed animation file. This stand-in keeps the canvas size, frame rate and count, and the
// images the file carries; it does not keep the sprites' key frames, so it shows a still.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.utils.SVGARect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private final Map<String, Bitmap> images;

    SVGAVideoEntity(double width, double height, int fps, int frames, Map<String, Bitmap> images) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.fps = fps;
        this.frames = frames;
        this.images = Collections.unmodifiableMap(new LinkedHashMap<>(images));
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** The images of the file by key (stand-in only). */
    Map<String, Bitmap> getImages() {
        return images;
    }

    /** The still shown: the largest image of the file, or null (stand-in only). */
    Bitmap stillImage() {
        Bitmap best = null;
        for (Bitmap b : images.values()) {
            if (b != null && (best == null || (long) b.getWidth() * b.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = b;
            }
        }
        return best;
    }
}
