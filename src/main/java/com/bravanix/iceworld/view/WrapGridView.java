/*
 * A GridView that ignores the parent's height limit when measuring, so it reports the full height
 * of all its rows. The width spec is passed through unchanged.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
* 以最大高度测量，使GridView展开显示全部内容
* */
public class WrapGridView extends GridView {
    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2 to fit
        // the 30-bit size field with AT_MOST.
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
