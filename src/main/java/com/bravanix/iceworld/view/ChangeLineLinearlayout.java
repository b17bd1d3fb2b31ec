/*
 * Wrapping flow layout built on LinearLayout. onMeasure measures each child at its own size and
 * places children left to right with 8px gaps. It starts a new row when a child would pass the
 * right padding, and stores each child's rectangle in childBounds. onLayout only applies the
 * stored rectangles, so it relies on onMeasure having run for the current children. The measured
 * height is the bottom of the last child placed.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * 子控件超出宽度时自动换行的布局
 */

public class ChangeLineLinearlayout  extends LinearLayout {

	
	private class ChildBounds{
		int left;
		int top;
		int right;
		int bottom;

	}
	int rowTop;
	int currentLeft;
	int currentRight;
	int contentHeight;
	/**
	 * Maps each child view to the rectangle computed for it in onMeasure.
	 */
	Hashtable childBounds = new Hashtable();

	public ChangeLineLinearlayout(Context context) {
		super(context);
	}

	public ChangeLineLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected LayoutParams generateDefaultLayoutParams()
	{
		return new LinearLayout.LayoutParams(0, 0);
	}

	/**
	 * Recursively adds the widths of the number children before idx, each followed by an 8px gap,
	 * on top of the left padding. Example: padding 10 and two earlier children 50 and 40 wide give
	 * 10 + 50 + 8 + 40 + 8 = 116.
	 */
	public int computeLeft(int number, int idx)
	{
		if (number > 0)
		{
			return getChildAt(idx - 1).getMeasuredWidth() + 8
					+ computeLeft(number - 1, idx - 1);
		}
		return getPaddingLeft();
	}

	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom)
	{
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = getChildAt(i);
			ChildBounds bounds = (ChildBounds)childBounds.get(child);

			if (bounds != null)
				child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
			else
				Log.e("MyLayout", "error");
		}
	}


	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

		int count = getChildCount();
		currentLeft = 0;
		currentRight = 0;
		rowTop = 0 + 5;
		contentHeight = 0;

		int tempIteratorStart = 0;
		int tempPrevioudRowTop = 0;
		int totalWidth = 0;
		int rowMaxHeight = 0;

		int currentHeight  = 0;
		int currentWidth = 0;
		int iterator;
		ChildBounds bounds;
		for (int i = 0; i < count; i++)
		{
			View localView1 = getChildAt(i);

			// Zero specs mean UNSPECIFIED, so each child reports the size it wants, whatever the
			// parent's width.
			localView1.measure(0,0);

			currentWidth = localView1.getMeasuredWidth();
			currentHeight = localView1.getMeasuredHeight();
			totalWidth = totalWidth + currentWidth;

			bounds = new ChildBounds();
			iterator = i - tempIteratorStart; //tempIterator每次记录每次换行的位置
			currentLeft = computeLeft(iterator, i);
			currentRight = currentLeft + localView1.getMeasuredWidth();

			// Once this child's right edge, with gaps and padding, passes the available width, it
			// starts a new row at the left padding. The row is placed 5px below the previous row's
			// top plus the previous row's tallest child.
			if (currentRight > maxWidth - getPaddingRight())
			{
				currentLeft = getPaddingLeft(); //从头开始
				currentRight = currentLeft + localView1.getMeasuredWidth(); //先赋默认值
				rowTop = tempPrevioudRowTop + rowMaxHeight + 5;	//上一个行的行头位置加上高度加上一个小边距
				rowMaxHeight = 0;
				tempIteratorStart = i;
				totalWidth = currentWidth;
			}
			// The tallest child so far on the row decides how far down the next row starts.
			rowMaxHeight = Math.max(rowMaxHeight, currentHeight);

			// contentHeight follows the last child placed, not the tallest on its row.
			contentHeight = rowTop + localView1.getMeasuredHeight();
			tempPrevioudRowTop = rowTop;

			bounds.left = currentLeft;
			// Each child's rectangle runs from 3px below the row top down to the row top plus the
			// child's measured height.
			bounds.top = tempPrevioudRowTop + 3;
			bounds.right = currentRight;
			bounds.bottom = contentHeight;

			childBounds.put(localView1, bounds);
		}

		// Width is always the spec size, whatever the spec mode.
		setMeasuredDimension(maxWidth, contentHeight);
	}
}
