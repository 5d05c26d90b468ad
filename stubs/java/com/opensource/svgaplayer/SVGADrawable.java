// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which is not served here.
// Draws the entity as a still: its largest image (or the dynamic image given for that key)
// stretched over the animation's canvas. Its intrinsic size is the canvas size.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Map;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public SVGADynamicEntity getDynamicItem() {
        return dynamicItem;
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    /**
     * The dynamic image replaces the still only when its key is the one under which the largest
     * image is stored; the library puts a dynamic image in place of any sprite drawn with that
     * key.
     */
    private Bitmap still() {
        Bitmap still = videoItem.stillImage();
        if (still != null && dynamicItem != null) {
            for (Map.Entry<String, Bitmap> e : videoItem.getImages().entrySet()) {
                if (e.getValue() == still && dynamicItem.dynamicImages.get(e.getKey()) != null) {
                    return dynamicItem.dynamicImages.get(e.getKey());
                }
            }
        }
        return still;
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) return;
        Bitmap bitmap = still();
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.getVideoSize().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getVideoSize().getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
