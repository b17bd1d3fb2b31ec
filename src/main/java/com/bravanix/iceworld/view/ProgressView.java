/*
 * Draws a rounded horizontal progress bar: a pale track with a blue filled part on top of it.
 * onMeasure records the view size, defaulting to 100 by 80 dp when it is not exact. onSizeChanged
 * derives the bar thickness and length and the end-cap rectangles from that size. setProgress and
 * setMax store the values and redraw. onDraw paints the full track, and drawProgress then picks
 * one of three fill shapes from progress divided by max.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条管理控件
 */
public class ProgressView extends View {
    private int barSize=0, barLength=0;
    /**
     * Fraction of max at or below which the fill is drawn as a single circle rather than as a bar.
     */
    private final double INCREAT_LENGTH = 0.05;
    private Paint paint, progressPaint;
    private float progress=0, max=100;
    private int viewWidth=0, viewHeight=0;

    RectF progressRect, leftCap, rightCap, progressCap;

    private void drawProgress(Canvas canvas) {
        // At 100% or more, the fill covers the whole track shape.
        if (progress/max >= 1) {
            canvas.drawArc(this.leftCap, 90f, 180f, false, progressPaint);
            canvas.drawRect(barSize/2, 0, barLength, barSize, progressPaint);
            canvas.drawArc(this.rightCap, 270f, 180f, false, progressPaint);
        } else if (progress/max > INCREAT_LENGTH && progress/max < 1){
            canvas.drawArc(this.leftCap, 90f, 180f, false, progressPaint);
            canvas.drawRect(barSize/2, 0, barLength*(progress/max), barSize, progressPaint);
            canvas.drawArc(this.progressCap, 270f, 180f, false, progressPaint);
        } else if (progress/max <= INCREAT_LENGTH && progress/max > 0 ) {
            canvas.drawArc(this.leftCap, 90f, 360f, false, progressPaint);
        }
    }

    private void initPaints() {
        paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#E7EFF5"));


        progressPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#89D9F3"));
    }

    /**
     * Multiplies by display density and rounds. For example, 100 dp at density 2 gives 200 px.
     */
    public int dipToPx(int dip){
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int)((float)dip * density + 0.5f);
    }

    public ProgressView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * These take an int, so they overload View.setX(float) and setY(float) rather than replace
     * them. Any value set here is overwritten on the next onSizeChanged.
     */
    public void setX(int x) {
        this.barSize = x;
    }

    public void setY(int y) {
        this.barLength = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is a left half-disc, a rectangle from barSize/2 to barLength, and a right
        // half-disc.
        canvas.drawArc(this.leftCap, 90f, 180f, false, paint);
        canvas.drawRect(barSize/2, 0, barLength, barSize, paint);
        canvas.drawArc(this.rightCap, 270f, 180f, false, paint);
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mHeight = 0, mWidth = 0;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            mWidth = dipToPx(100);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            mHeight = dipToPx(80);
        }

        this.viewWidth = mWidth;
        this.viewHeight = mHeight;

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For a 200 by 50 view, barSize is 40 and barLength is 150. leftCap then spans 0 to 40 and
        // rightCap spans 130 to 170.
        this.barSize = this.viewHeight-10;
        this.barLength = this.viewWidth - viewHeight;
        this.leftCap = new RectF(0, 0, this.barSize, this.barSize);
        this.rightCap = new RectF(this.barLength - this.barSize/2, 0, this.barLength + this.barSize/2, this.barSize);
        this.progressRect = new RectF(0, 0, this.barSize, this.barSize);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // progressCap is rebuilt only here, so a call made before the view is sized uses a
        // barLength and barSize of zero. For example, with barLength 150, barSize 40 and progress
        // 50 of 100, the cap spans 55 to 95.
        final float increase = (this.barLength + this.barSize) * (progress / this.max);
        this.progressRect = new RectF(0, 0, increase, this.barSize);
        this.progress = progress;
        float _left = this.barLength*(progress/this.max) - this.barSize/2;
        float _right = this.barLength*(progress/this.max) + this.barSize/2;
        this.progressCap = new RectF(_left, 0, _right, this.barSize);
        invalidate();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
