/*
 * Gives this AppCompatTextView a state-aware background. setBackgroundDrawable wraps the drawable
 * in a one-layer LayerDrawable, whose onStateChange darkens it while pressed and enabled and
 * lowers its alpha while disabled. Every state change recomputes the look from the flags present.
 * A null background is passed through without wrapping.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AutoBgTextView extends AppCompatTextView {
    public AutoBgTextView(Context context) {
        super(context);
    }

    public AutoBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AutoBgTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void setBackgroundDrawable(Drawable d) {
        //Wrap the background so that pressed and disabled states change its look
        super.setBackgroundDrawable(d == null ? null : new TextStateDrawable(d));
    }

    protected class TextStateDrawable extends LayerDrawable {

        /**
         * 某种状态下变较暗
         */
        protected ColorFilter pressedFilter = new LightingColorFilter(Color.LTGRAY, 1);
        /**
         * Alpha on the 0–255 scale; a disabled background is drawn at 100/255, about 39% opacity.
         */
        protected int disabledAlpha = 100;
        protected int enabledAlpha = 255;

        public TextStateDrawable(Drawable d) {
            super(new Drawable[]{d});
        }

        @Override
        protected boolean onStateChange(int[] states) {
            boolean state_enabled = false;
            boolean state_pressed = false;
            // States other than enabled and pressed do not affect the result.
            for (int state : states) {
                if (state == android.R.attr.state_enabled) {
                    state_enabled = true;
                } else if (state == android.R.attr.state_pressed) {
                    state_pressed = true;
                }
            }
            // Mutating first keeps filter and alpha changes local to this drawable rather than
            // shared with others from the same resource.
            mutate();
            // A pressed, enabled view gets the LTGRAY lighting filter; alpha is not touched here
            // and stays at its last value.
            if (state_enabled && state_pressed) {
                setColorFilter(pressedFilter);
            } else if (!state_enabled) {
                // When disabled, the pressed flag no longer matters: the filter is cleared and the
                // reduced alpha is applied.
                setColorFilter(null);
                setAlpha(disabledAlpha);
            } else {
                setColorFilter(null);
                setAlpha(enabledAlpha);
            }
            invalidateSelf();
            return super.onStateChange(states);
        }

        @Override
        public boolean isStateful() {
            return true;
        }

    }
}
