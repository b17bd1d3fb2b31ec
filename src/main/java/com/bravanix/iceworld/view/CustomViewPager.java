/*
 * ViewPager whose swiping and scrolling can be switched off with setIsCanScroll; it starts
 * disabled because scrollEnabled defaults to false.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义Viewpager,可以设置是否可滑动
 */

public class CustomViewPager extends ViewPager {

	private boolean scrollEnabled;
	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet set) {
		super(context, set);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollEnabled) {
			return super.onTouchEvent(event);
		}else{
			//在scrollEnabled=false的状态下，阻断ViewPager的其他Touch事件（禁止滑动）
			return true;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// Ignoring scrollTo keeps the visible position fixed while disabled, including moves the
		// pager itself requests.
		if (scrollEnabled) {
			super.scrollTo(x, y);
		}
	}

	public void setIsCanScroll(boolean canScroll){
		this.scrollEnabled = canScroll;
	}
}
