// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which is not served here.
// An ImageView for an SVGADrawable. This stand-in shows a still, so "animating" is only a state:
// startAnimation shows the drawable, stopAnimation(true) clears it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean isAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) return;
        ((SVGADrawable) d).setCleared(false);
        isAnimating = true;
        invalidate();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        isAnimating = false;
        Drawable d = getDrawable();
        if (clear && d instanceof SVGADrawable) ((SVGADrawable) d).setCleared(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
