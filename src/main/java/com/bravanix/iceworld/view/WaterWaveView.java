/*
 * Draws a ripple: a filled source circle at the centre, with WAVE_COUNT rings that grow from its
 * edge to the view's nearer edge and fade as they go. Each ring's size and alpha come from the
 * animation clock, so the drawing depends only on the current time, and onDraw asks for another
 * frame for as long as the view is shown. The colour and the source radius can be changed at any
 * time; both setters redraw the view.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 水波纹：中心一个实心圆（波源），外面的圆环不断从波源边缘向外扩散并逐渐变淡。
 */
public class WaterWaveView extends View {
    /** Time one ring takes from the source to the edge of the view. */
    private static final long WAVE_DURATION = 3000;
    /** Rings alive at the same time, started evenly over WAVE_DURATION. */
    private static final int WAVE_COUNT = 3;
    /**
     * Alpha of a ring as it leaves the source, out of 255; it falls linearly to 0 at the outer
     * edge.
     */
    private static final int WAVE_MAX_ALPHA = 150;

    private final Paint sourcePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored in pixels; until it is set it stays 0 and the rings start at the centre.
     */
    private float sourceRadius;
    private int waveColor = Color.parseColor("#37C7F6");

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sourcePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStyle(Paint.Style.FILL);
        applyColor();
    }

    /**
     * @param radius radius of the filled source circle, in dp
     */
    public void setFillWaveSourceShapeRadius(float radius) {
        sourceRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setWaveColor(int color) {
        waveColor = color;
        applyColor();
        invalidate();
    }

    private void applyColor() {
        sourcePaint.setColor(waveColor);
        wavePaint.setColor(waveColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Clamped so the source never extends past the shorter half of the view, even if a large
        // radius was set.
        float source = Math.min(sourceRadius, maxRadius);

        long now = AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i < WAVE_COUNT; i++) {
            // With a duration of 3000 and 3 rings, the offsets are 0, 1000 and 2000; when now %
            // 3000 is 500, the fractions are 0.17, 0.5 and 0.83, giving alphas 125, 75 and 25.
            long offset = i * WAVE_DURATION / WAVE_COUNT;
            float fraction = ((now + offset) % WAVE_DURATION) / (float) WAVE_DURATION;
            wavePaint.setAlpha((int) (WAVE_MAX_ALPHA * (1 - fraction)));
            canvas.drawCircle(cx, cy, source + (maxRadius - source) * fraction, wavePaint);
        }
        // Drawn last so the solid source covers the inner part of every ring.
        canvas.drawCircle(cx, cy, source, sourcePaint);

        // Keeps animating while the view is shown.
        if (isShown()) {
            // Once the view is hidden no further frame is requested, and the animation stays still
            // until something invalidates the view again.
            postInvalidateOnAnimation();
        }
    }
}
