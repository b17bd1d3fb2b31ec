/*
 * Draws the scanner overlay over the camera preview, using the framing rectangle from
 * CameraManager. It masks everything outside the frame, then inside it draws either the result
 * bitmap or green corner marks, a moving scan line, hint text and dots for candidate points.
 * Points given to addPossibleResultPoint are drawn large on the next frame and small on the one
 * after, then dropped. While resultBitmap is null, each onDraw schedules a redraw of just the
 * frame after 10 ms, which animates the line; drawViewfinder clears the bitmap and redraws.
 */
package com.bravanix.iceworld.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.bravanix.iceworld.R;

import java.util.Collection;
import java.util.HashSet;

import camera.CameraManager;

/**
 * 扫描效果
 */
public final class ViewfinderView extends View {

    /**
     * Static, so every instance shares it and each constructor overwrites it with its own display
     * density.
     */
    private static float density;// 屏幕密度
    private Paint paint;
    // 扫描线
    private int scanLineY;
    // 角的长度 20dp
    private int cornerLength;
    /**
     * The scan line start is taken from the first non-null framing rectangle only.
     */
    boolean initialized = false;
    private int frameBottom;

    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private Bitmap resultBitmap;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attr) {
        super(context, attr);
        density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels, e.g. density 3 gives 60 px.
        cornerLength = (int) (20.0f * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        laserColor = resources.getColor(R.color.viewfinder_laser);

        // A set with initial capacity 5; it grows as needed, and equal points are kept once.
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    //清除结果位图并刷新
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        Rect frameR = CameraManager.get().getFramingRect();
        // Before the camera provides a framing rectangle nothing is drawn and no redraw is
        // scheduled, so drawing resumes only on the next invalidate, e.g. from drawViewfinder.
        if (frameR == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            scanLineY = frameR.top;
            frameBottom = frameR.bottom;
        }
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 扫描框外遮罩
        canvas.drawRect(0, 0, w, frameR.top, paint);
        canvas.drawRect(0, frameR.top, frameR.left, frameR.bottom + 1, paint);
        canvas.drawRect(frameR.right + 1, frameR.top, w, frameR.bottom + 1,
                paint);
        canvas.drawRect(0, frameR.bottom + 1, w, h, paint);

        if (resultBitmap != null) {
            // 画选中出来的的结果位图
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frameR.left, frameR.top, paint);
        } else {
            // 画扫描框边上的角
            paint.setColor(Color.GREEN);
            // Each corner is two bars, cornerLength long and 10 px thick in raw pixels, not dp.
            canvas.drawRect(frameR.left, frameR.top, frameR.left + cornerLength, frameR.top + 10, paint);
            canvas.drawRect(frameR.left, frameR.top, frameR.left + 10, frameR.top + cornerLength, paint);
            canvas.drawRect(frameR.right - cornerLength, frameR.top, frameR.right, frameR.top + 10, paint);
            canvas.drawRect(frameR.right - 10, frameR.top, frameR.right, frameR.top + cornerLength, paint);
            canvas.drawRect(frameR.left, frameR.bottom - 10, frameR.left + cornerLength, frameR.bottom, paint);
            canvas.drawRect(frameR.left, frameR.bottom - cornerLength, frameR.left + 10, frameR.bottom, paint);
            canvas.drawRect(frameR.right - cornerLength, frameR.bottom - 10, frameR.right, frameR.bottom, paint);
            canvas.drawRect(frameR.right - 10, frameR.bottom - cornerLength, frameR.right, frameR.bottom, paint);

            // 绘制中间的线,每次刷新界面，中间的线往下移动5像素
            scanLineY += 5;
            // At 5 px per frame a 600 px tall frame takes 120 redraws to sweep before wrapping
            // back to the top.
            if (scanLineY >= frameR.bottom) {
                scanLineY = frameR.top;
            }

            // The line is 6 px tall and inset 5 px from each side of the frame.
            canvas.drawRect(frameR.left + 5, scanLineY - 3, frameR.right - 5, scanLineY + 3, paint);

            // 提示文字
            paint.setColor(Color.WHITE);
            paint.setTextSize(16.0f * density);
            // setColor resets alpha, so alpha is applied after it; 0x40 is 64 of 255, about a
            // quarter opacity.
            paint.setAlpha(0x40);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            String words = getResources().getString(R.string.scan_scan);
            // The text sits 2 dp inside the left edge and 100 dp below the frame, outside the area
            // redrawn by postInvalidateDelayed.
            canvas.drawText(words, frameR.left + 2.0f * density,
                    frameR.bottom + 100.0f * density, paint);

            // The current set is replaced by a fresh one and kept as the previous set, so new
            // points show at radius 6, then at radius 3 with half alpha, then vanish; coordinates
            // are offset from the frame's top-left corner.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(laserColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameR.left + point.getX(), frameR.top + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(laserColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameR.left + point.getX(), frameR.top + point.getY(), 3.0f, paint);
                }
            }
            //只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(10L, frameR.left, frameR.top, frameR.right, frameR.bottom);
        }
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // Collected points are drawn and swapped out by the next onDraw.
        possibleResultPoints.add(point);
    }
}
