/*
 * ViewPager that advances itself on a timer. startAutoScroll replaces any earlier timer with a
 * single-thread scheduler that fires at once and then every timeOutSeconds seconds. On each tick,
 * unless a touch is in progress, it posts a page advance to the UI thread. Setting lifeCycle to 2
 * makes the next tick shut the scheduler down. Attaching to a window starts the timer only if
 * setHasData(true) was called first, and detaching stops it.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义的带自动轮播的ViewPager
 */
public class CarouselViewPager extends ViewPager {
	private ScheduledExecutorService scheduler;
	// 0:自动轮播，2:停止定时器
	private volatile int lifeCycle = 0;
	//是否触摸中
	private volatile boolean touching = false;


	//轮播间隔时间（秒）
	private int timeOutSeconds = 2;

	private boolean hasData;//是否有数据


	public CarouselViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CarouselViewPager(Context context) {
		super(context);
	}

	//停止自动轮播定时器
	private void stopScheduler() {
		// Shutting down also cancels the periodic task; nulling the field lets startAutoScroll
		// create a fresh executor.
		if (scheduler != null && !scheduler.isShutdown()) {
			scheduler.shutdown();
		}

		scheduler = null;
	}

	/**
	 * 开启自动轮播定时器
	 *
	 */
	public void startAutoScroll() {

		if (!hasData) {
			return;
		}
		// 先停掉定时器的动作
		stopScheduler();

		// 创建新定时器
		scheduler = Executors.newSingleThreadScheduledExecutor();

		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				switch (lifeCycle) {
					case 0:
						//不在触屏状态
						if (!touching) {
							//线程池 线程不能直接处理ui，切回主线程执行
							post(new Runnable() {
								@Override
								public void run() {
									//有数据有效
									if (getAdapter() == null || getAdapter().getCount() <= 1) return;
									setCurrentItem(getCurrentItem() + 1);
								}
							});
						}
						break;
					case 2:
						//销毁
						stopScheduler();
						break;
					default:
						break;
				}
			}
		}, 0, timeOutSeconds * 1000, TimeUnit.MILLISECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		//开启自动轮播
		startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//停止自动轮播定时器
		stopScheduler();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// touching is volatile because the timer thread reads it: DOWN and MOVE pause advancing,
		// UP and CANCEL resume it.
		int action = ev.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				touching = true;
				break;
			case MotionEvent.ACTION_MOVE:
				touching = true;
				break;
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				break;
			case MotionEvent.ACTION_UP:
				touching = false;
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}

	public void setHasData(boolean hasData) {
		this.hasData = hasData;
	}

	public void setLifeCycle(int lifeCycle) {
		this.lifeCycle = lifeCycle;
	}

	public void setTimeOut(int timeOutSeconds) {
		this.timeOutSeconds = timeOutSeconds;
	}
}
