/*
 * Draws a line chart of GraphPoint values in onDraw, recomputing every position from the view size
 * on each pass. feedData replaces the points, and feedData, setLinePointRadio, setLineShowStyle
 * and setPaintShaderColors each request a redraw. animateShow widens a clip from left to right, so
 * the line, dots and labels appear progressively. The plot area is inset by the dot radius on
 * every side, plus the label text size at the top, so dots and labels stay inside the view.
 */
package com.calvilix.common.jgraph.graph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chart.GraphPoint;

/**
 * A line chart: the points fed in are spread evenly across the width, each at its value over its
 * maximum, joined by a line painted with the shader colours and marked with a dot and its label.
 */
public class JcoolGraph extends View {
    /**
     * feedData copies the caller's entries into this list, so later changes to the caller's list
     * don't reach the chart until it is fed again.
     */
    private final List<GraphPoint> points = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineWidth;
    private int linePointRadio;
    private int lineShowStyle;
    private int[] shaderColors;
    private boolean scrollable = true;
    /** Share of the line drawn so far, 0..1, moved by animateShow. */
    private float shown = 1f;

    public JcoolGraph(Context context) {
        this(context, null);
    }

    public JcoolGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Two dp, rounded to whole pixels and at least 1: a density of 2.75 gives 6 px, and the
        // dot radius below becomes 12.
        lineWidth = Math.max(1, Math.round(2 * density));
        linePointRadio = lineWidth * 2;
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLinePointRadio(int linePointRadio) {
        this.linePointRadio = linePointRadio;
        invalidate();
    }

    public int getLineShowStyle() {
        return lineShowStyle;
    }

    public void setLineShowStyle(int lineShowStyle) {
        this.lineShowStyle = lineShowStyle;
        invalidate();
    }

    public void setPaintShaderColors(int... colors) {
        shaderColors = colors;
        invalidate();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void feedData(List<GraphPoint> data) {
        points.clear();
        // A null list leaves the chart empty, and onDraw then draws nothing.
        if (data != null) {
            points.addAll(data);
        }
        invalidate();
    }

    public void animateShow() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            shown = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = points.size();
        if (n == 0) {
            return;
        }
        float top = getPaddingTop() + textPaint.getTextSize() + linePointRadio;
        float bottom = getHeight() - getPaddingBottom() - linePointRadio;
        float left = getPaddingLeft() + linePointRadio;
        float right = getWidth() - getPaddingRight() - linePointRadio;
        // With a single point the step goes unused, and the point sits at the horizontal centre.
        float step = n > 1 ? (right - left) / (n - 1) : 0f;
        float[] xs = new float[n];
        float[] ys = new float[n];
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            GraphPoint p = points.get(i);
            // A max of 0 or less is replaced by 100, and values above max are drawn at max; on a
            // plot 200 px tall, a value of 50 with max 100 sits 100 px above the bottom.
            float max = p.getMaxValue() > 0 ? p.getMaxValue() : 100f;
            xs[i] = n > 1 ? left + step * i : (left + right) / 2;
            ys[i] = bottom - (bottom - top) * Math.min(p.getValue(), max) / max;
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        linePaint.setStrokeWidth(lineWidth);
        // LinearGradient needs at least two colours; with fewer, the whole line takes the first
        // point's colour.
        if (shaderColors != null && shaderColors.length > 1) {
            linePaint.setShader(new LinearGradient(left, 0, right, 0, shaderColors, null, Shader.TileMode.CLAMP));
        } else {
            linePaint.setShader(null);
            linePaint.setColor(points.get(0).getColor());
        }
        canvas.save();
        // The clip reaches one dot radius past the revealed part so the last revealed dot isn't
        // cut. At shown 1 it ends at the right padding, because right already sits one radius
        // inside it.
        canvas.clipRect(0, 0, left + (right - left) * shown + linePointRadio, getHeight());
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < n; i++) {
            GraphPoint p = points.get(i);
            pointPaint.setColor(p.getColor());
            canvas.drawCircle(xs[i], ys[i], linePointRadio, pointPaint);
            if (p.getLabel() != null) {
                textPaint.setColor(p.getColor());
                // Each label is centred over its dot, with its baseline 2 px above the dot's top
                // edge.
                canvas.drawText(p.getLabel(), xs[i], ys[i] - linePointRadio - 2, textPaint);
            }
        }
        canvas.restore();
    }
}
