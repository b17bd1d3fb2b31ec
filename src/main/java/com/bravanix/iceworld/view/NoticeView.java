/*
 * A ViewFlipper that shows a list of strings one line at a time and reports which entry was
 * tapped. setNotices builds one single-line TextView per string and tags each with its position in
 * the list. onClick reads that tag back to look up the same string in the stored list and pass
 * both to the registered OnNoticeClickListener. init sets the shared flip timing and the enter and
 * exit animations, and every constructor calls it.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bravanix.iceworld.R;

import java.util.List;

/**
 * 通知文案滚动悬浮框控件
 */

public class NoticeView extends ViewFlipper implements View.OnClickListener {

    private Context context;

    public interface OnNoticeClickListener {
        void onNoticeClick(int index, String content);
    }

    private OnNoticeClickListener listener;

    private List<String> notices;

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Interval in milliseconds between one child and the next once the flipper is flipping.
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_enter));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.top_exit));
    }

    /**
     * Expects a non-null list. Every call first drops all earlier children, so the child views
     * always match the latest list. It also keeps a reference to the list, which onClick later
     * indexes.
     */
    public void setNotices(List<String> notices) {
        removeAllViews();
        this.notices = notices;
        String notice = null;
        for (int j = 0; j < notices.size(); j++) {
            notice = notices.get(j);
            TextView textView = new TextView(context);
            textView.setSingleLine();
            textView.setText(notice);
            // The dimension comes back in pixels, but setTextSize(float) reads its argument as sp,
            // so it is converted back to sp. This makes the text appear at the dimension's size.
            textView.setTextSize(pxToSp(this.getResources().getDimension(R.dimen.sp_12)));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The tag is the position in the list, so a click can find the matching entry without
            // searching for it.
            textView.setTag(j);
            textView.setOnClickListener(this);
            addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 像素值按字体缩放比例转换为sp值
     */
    public int pxToSp(float pxValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Reads the boxed position set in setNotices. The click is looked up even when no listener
        // is set.
        int index = (int) v.getTag();
        String content = notices.get(index);
        if (listener != null) {
            listener.onNoticeClick(index, content);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }
}
