/*
 * Full-size overlay view that paints a translucent color and then either draws a transformed copy
 * of another view inside a rectangle, or erases a circle centered on that rectangle. startReveal
 * and dismissWith animate the circle's radius over 800 ms. When the animation reaches its final
 * value and an owning LoadingDialog is set, the view fades out and release() dismisses the dialog
 * and notifies its listener. setTransform moves the rectangle and switches drawing back to the
 * copied view.
 */
package com.bravanix.iceworld.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BaseView extends View{
	private Paint clearPaint;
	private Paint fillPaint;//画笔
	/**
	 * Its callback gets onRevealEnd when the next radius animation ends or is cancelled, and it is
	 * then cleared.
	 */
	LoadingDialog.Builder pendingCallback;
	private LoadingDialog reveal;
	/**
	 * Chooses what onDraw paints after the fill: true erases the circle, false draws the content.
	 */
	private boolean revealing;
	private Rect bounds=new Rect();
	private float radius=0;
	private View content;
	/**
	 * Last position passed to setTransform; both start at 0, so the first call shifts bounds by
	 * the full x and y.
	 */
	float lastX;
	float lastY;
	/**
	 * Scale starts at 0, so content drawn before setTransform has been called is scaled down to
	 * nothing.
	 */
	float scaleX=0;
	float scaleY=0;
	float rotation=0;
	Matrix matrix=new Matrix();
	public BaseView(Context context, Rect bounds, View content, int color, int alpha) {
		super(context);
		revealing=false;
		this.bounds = bounds;
		this.content=content;
		fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(color);//画笔颜色
		fillPaint.setStyle(Paint.Style.FILL);//画笔类型为填充类型
		fillPaint.setStrokeWidth(10);//宽度
		fillPaint.setAlpha(alpha);//设置透明度（0~255,值越大，越不透明）

		clearPaint = new Paint(fillPaint);
		clearPaint.setColor(Color.RED);
		// Copied from fillPaint to keep anti-aliasing and fill style. Under CLEAR the color has no
		// effect; covered pixels become transparent.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// A software layer gives this view its own bitmap, so the CLEAR circle erases only this
		// view's fill and what lies behind shows through.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}
	/**
	 * Without bounds or content, bounds stays an empty Rect at 0,0 and content stays null, so
	 * onDraw can only erase the circle.
	 */
	public BaseView(Context context, int color, int alpha) {
		super(context);
		fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(color);//画笔颜色
		fillPaint.setStyle(Paint.Style.FILL);//画笔类型为填充类型
		fillPaint.setStrokeWidth(10);//宽度
		fillPaint.setAlpha(alpha);//设置透明度（0~255,值越大，越不透明）
		clearPaint = new Paint(fillPaint);
		clearPaint.setColor(Color.RED);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}
	/**
	 * Runs after the fade-out ends or is cancelled. Nulling reveal turns any second call into a
	 * no-op.
	 */
	private void release() {
		if (reveal != null) {
			reveal.dismissOverlay();
			if ((reveal.listener!= null) && (reveal.listener.callback!= null)) {
				reveal.listener.callback.onDismiss();
			}
			reveal = null;
		}
	}
	public void setRect(Rect bounds) {
		this.bounds=bounds;
	}
	/**
	 * The overlay this view belongs to; once the reveal has finished it is faded out and released.
	 */
	public void setReveal(LoadingDialog reveal) {
		this.reveal=reveal;
	}

	/**
	 * The radius limit is the larger of the view's diagonal and the distance from the origin to
	 * the rectangle's bottom-right corner. Example: a 1080x1920 view with bounds right 500 and
	 * bottom 600 gives about 2203 versus 781, so the radius runs from 0 to about 2203, or the
	 * other way when reverse is true.
	 */
	public void startReveal(boolean reverse) {
		radius = 0;
		revealing = true;
		int width = getWidth();
		int height = getHeight();

		float diagonal =  (float) Math.sqrt(width * width + height * height);//矩形对角线距离
		float diagonalSquare = (float) Math.sqrt(bounds.right * bounds.right + bounds.bottom * bounds.bottom);//对角线距离

		if(reverse){
			animateRadius(Math.max(diagonal, diagonalSquare), 0);
		}else{
			animateRadius(0, Math.max(diagonal, diagonalSquare));//根据对角线的距离得出最大和最小半径

		}
	}
	/**
	 * Offsets are truncated to int; for example, x moving from 10 to 13.7 shifts bounds by 3.
	 * Clearing revealing makes onDraw show the transformed content.
	 */
	public void setTransform(float scaleX,float scaleY,float rotation,float x, float y) {
		this.scaleX=scaleX;
		this.scaleY=scaleY;
		this.rotation=rotation;
		int offsetX = (int) (x - lastX);
		int offsetY = (int) (y - lastY);
		bounds.offset(offsetX, offsetY);
		lastX = x;
		lastY = y;
		revealing = false;
		invalidate();
	}
	/**
	 * Always animates outward from radius 0; the stored builder's callback fires when that
	 * animation finishes or is cancelled.
	 */
	public void dismissWith(LoadingDialog.Builder callback){
		pendingCallback=callback;
		startReveal(false);
	}
	public void animateRadius(float start, float end) {
		ValueAnimator animator = ValueAnimator.ofFloat(start, end);
		animator.setDuration(800);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				radius = (float) animation.getAnimatedValue();
				invalidate();

				// The fade and release start from the update whose fraction is 1, and only when an
				// owning dialog has been set.
				if (animation.getAnimatedFraction() == 1) {
					if (reveal != null) {
						animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								release();
							}

							@Override
							public void onAnimationCancel(Animator animation) {
								release();
							}

							@Override
							public void onAnimationRepeat(Animator animation) {
							}
						}).start();
					}
				}
			}
		});
		// End and cancel both deliver onRevealEnd once and then clear pendingCallback, so a later
		// animation started without dismissWith does not repeat it.
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if ((pendingCallback != null)&&(pendingCallback.callback!=null)) {
					pendingCallback.callback.onRevealEnd();
					pendingCallback = null;
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				if ((pendingCallback != null)&&(pendingCallback.callback!=null)) {
					pendingCallback.callback.onRevealEnd();
					pendingCallback = null;
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0,0,getWidth(),getBottom(),fillPaint);//画背景
		// Content is first shifted to the rectangle's top-left corner, then scaled and rotated
		// about the rectangle's center. Otherwise a circle of the current radius is erased at that
		// center.
		if (!revealing&&content!=null) {
			canvas.save();
			matrix.reset();
			matrix.postTranslate(bounds.left,bounds.top);
			matrix.postScale(scaleX, scaleY, bounds.centerX(), bounds.centerY());
			matrix.postRotate(rotation,bounds.centerX(),bounds.centerY());
			canvas.concat(matrix);
			content.draw(canvas);
			canvas.restore();
		} else {
			canvas.drawCircle(bounds.centerX(),bounds.centerY(),radius,clearPaint);
		}
	}
}
