// Stand-in for CircleProgressBar (com.dinuscxj.progressbar), which is not served here.
// A ring that fills clockwise from the top with progress / max, and the progress text in the
// middle as the ProgressFormatter makes it ("42%" by default).
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private static final class DefaultFormatter implements ProgressFormatter {
        @Override
        public CharSequence format(int progress, int max) {
            return String.format("%d%%", max <= 0 ? 0 : (int) (progress * 100L / max));
        }
    }

    private int progress;
    private int max = 100;
    private ProgressFormatter formatter = new DefaultFormatter();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are not read from attrs here, so sizes and colours set in layout XML have no
     * effect; the library's constructor reads its styleable attributes (stroke widths, colours,
     * text size, style) from them.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3FC199);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    /**
     * Here the colour fills the whole arc; in the library the start colour is one end of a
     * gradient drawn with the end colour.
     */
    public void setProgressStartColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** The text shown in the middle (null with no formatter). */
    public CharSequence getProgressText() {
        return formatter == null ? null : formatter.format(progress, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) - stroke;
        if (size <= 0) return;
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(oval, ringPaint);
        if (max > 0 && progress > 0) canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        CharSequence text = getProgressText();
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text.toString(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
