/*
 * An ImageView whose content is clipped to a rectangle with rounded corners 8 canvas units across.
 * onLayout stores the laid-out width and height. onDraw uses them to build the clip path before
 * the image is drawn.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Description: 拥有4周圆角的ImageView
 */
public class RoundImageView extends ImageView {

    /**
     * Set in onLayout. They stay zero until the first layout, so nothing is clipped until then.
     */
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views that are 20 or smaller in either direction are drawn unclipped.
        if (width > 20 && height > 20) {
            Path path = new Path();
            path.moveTo(8, 0);
            path.lineTo(this.width - 8, 0);
            // Each corner is a quadratic curve whose control point is the true corner. For a 100
            // by 60 view, this one runs from (92, 0) to (100, 8).
            path.quadTo(this.width, 0, this.width, 8);
            path.lineTo(this.width, this.height - 8);
            path.quadTo(this.width, this.height, this.width - 8, this.height);
            path.lineTo(8, this.height);
            path.quadTo(0, this.height, 0, this.height - 8);
            path.lineTo(0, 8);
            path.quadTo(0, 0, 8, 0);
            canvas.clipPath(path);
        }

        // The clip is applied before the image is drawn. The background is painted before onDraw,
        // so it keeps square corners.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = this.getWidth();
        this.height = this.getHeight();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
