/*
 * An image view that switches between two images, checked and unchecked, each time it is tapped.
 * Each constructor leads to the three-argument one, which shows the image for the initial
 * unchecked state and registers the view as its own click listener. onClick flips the flag,
 * redraws through setOpened, and then notifies the optional OnImageViewListener.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.bravanix.iceworld.R;

/**
 * Check 切换显示效果控件
 */

public class RBImageView extends AppCompatImageView implements View.OnClickListener {

    private boolean opened;

    public interface OnImageViewListener {
        void onImageClick(View view);
    }

    public RBImageView(Context context) {
        this(context, null);
    }

    /**
     * Chooses the image from the current flag, just as setOpened does.
     */
    private void updateImage() {
        if (opened) {
            setImageResource(R.mipmap.check_pwd);
        } else {
            setImageResource(R.mipmap.uncheck_pwd);
        }
    }

    @Override
    public void onClick(View view) {
        opened = !opened;
        setOpened(opened);
        if (listener != null) {
            listener.onImageClick(view);
        }
    }

    /**
     * Changes only the flag and the image. The listener is not notified, so only taps reach it.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        if(opened) {
            setImageResource(R.mipmap.check_pwd);
        } else {
            setImageResource(R.mipmap.uncheck_pwd);
        }
    }

    public RBImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RBImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateImage();
        // A later external setOnClickListener replaces this one, and taps then no longer toggle
        // the image.
        setOnClickListener(this);
    }

    public boolean getIsOpened() {
        return opened;
    }

    public OnImageViewListener listener;

    public void setOnImageViewListener(OnImageViewListener listener) {
        this.listener = listener;
    }
}
