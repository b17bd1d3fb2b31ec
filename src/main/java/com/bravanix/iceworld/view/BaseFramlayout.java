/*
 * FrameLayout whose own touch handling can be switched off: after setTouchIntecepted(true),
 * onTouchEvent consumes every event that reaches it.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BaseFramlayout extends FrameLayout {
	/**是否拦截所有触摸事件 */
	private boolean touchIntercepted = false;
    public BaseFramlayout(Context context ) {
        super(context );
    }

    public BaseFramlayout(Context context , AttributeSet attrs) {
        super(context , attrs);
    }

    public BaseFramlayout(Context context , AttributeSet attrs, int defStyle) {
        super(context , attrs, defStyle);
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only events that no child consumed arrive here; returning true keeps them from reaching
		// the parent.
		return touchIntercepted?true:super.onTouchEvent(event);
	}
	/**
	 * 设置是否拦截所有触摸事件
	 */
	public void  setTouchIntecepted(boolean touchIntercepted){
		this.touchIntercepted=touchIntercepted;
	}
}
