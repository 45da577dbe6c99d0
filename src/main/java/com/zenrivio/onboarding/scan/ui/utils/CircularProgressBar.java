package com.zenrivio.onboarding.scan.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round scan progress: a faint full ring and, over it, an arc from the top for the progress
 * (0 to 100) with a round cap of primaryCapSize at its head.
 */
public class CircularProgressBar extends View {
    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint capPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int progress;
    private int strokeWidth;
    private int primaryCapSize;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = Math.round(8 * density);
        primaryCapSize = Math.round(14 * density);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF3D7EFF"));
        capPaint.setStyle(Paint.Style.FILL);
        capPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public int getPrimaryCapSize() {
        return primaryCapSize;
    }

    public void setPrimaryCapSize(int size) {
        primaryCapSize = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(strokeWidth, primaryCapSize) / 2f;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint);
        float sweep = 360f * progress / MAX;
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        if (progress > 0) {
            double angle = Math.toRadians(sweep - 90f);
            float cx = (float) (arcBounds.centerX() + arcBounds.width() / 2f * Math.cos(angle));
            float cy = (float) (arcBounds.centerY() + arcBounds.height() / 2f * Math.sin(angle));
            canvas.drawCircle(cx, cy, primaryCapSize / 2f, capPaint);
        }
    }
}
