// Stand-in for RatingBar (com.hedgehog.ratingbar, not served by Maven Central): only the members this app uses.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a rating from 0 to 5 in half steps: full stars, then one half star
 * when the rating has a half, then empty stars. With a rating listener set, tapping a star rates
 * that many stars and tells the listener; without one the bar only shows.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmptyDrawable = context.getDrawable(android.R.drawable.btn_star_big_off);
        starFillDrawable = context.getDrawable(android.R.drawable.btn_star_big_on);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRatingChangeListener != null) {
                        setStar(stars);
                        onRatingChangeListener.onRatingChange(stars);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    /** Shows the rating, rounded down to a half star, within 0 to 5. */
    public void setStar(float starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        int full = (int) this.starCount;
        boolean half = this.starCount - full >= 0.5f;
        for (int i = 0; i < STAR_COUNT; i++) {
            Drawable drawable;
            if (i < full) {
                drawable = starFillDrawable;
            } else if (i == full && half) {
                drawable = starHalfDrawable != null ? starHalfDrawable : starFillDrawable;
            } else {
                drawable = starEmptyDrawable;
            }
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
        setStar(starCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
