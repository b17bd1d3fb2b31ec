/*
 * Lays out, in code, the pull-to-refresh header: a small spinner and a grey hint label side by
 * side, centred in a full-width row 60 dp tall.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XRefreshView 的下拉刷新头：转圈加提示文字，居中一行
 */
public class MyXRefreshViewHeader extends LinearLayout {

    public MyXRefreshViewHeader(Context context) {
        super(context);
        // All sizes are dp times density, rounded to pixels; at density 2.0 the row is 120 px
        // tall, the spinner 40 px square and the gap before the label 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(60 * density)));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(Math.round(20 * density), Math.round(20 * density)));

        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = Math.round(8 * density);
        addView(textView, textParams);
    }
}
