/*
 * A row of seven tappable day labels, starting today, with exactly one day shown as selected:
 * wider, blue background, white 18sp text. The constructor inflates the layout, collects date1 to
 * date7 in order into dayViews, writes the weekday and month.day on each, and styles day 1 as
 * selected. A tap passes the purchase gate in onClick, then setViewConfig animates the old and new
 * selection over 200 ms. dateNum is recorded and selectListener is notified. All days stay
 * unclickable while the animation runs, and at its end the tapped day becomes selectedView.
 */
package com.bravanix.iceworld.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravanix.iceworld.R;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WeekDayView extends LinearLayout implements View.OnClickListener {
    private int defaultWidth = 0;
    private float defaultTextSize = 0;
    private TextView day1View, day2View, day3View, day4View, day5View, day6View, day7View, selectedView;
    private ArrayList<TextView> dayViews;
    /**
     * The selected day as a 1-based position, where 1 is today and 7 is six days later, matching
     * date1 to date7.
     */
    private int dateNum = 1;
    /**
     * Stays false until unlockPurchase(); while false, only date1 is accepted.
     */
    private boolean purchased;

    public WeekDayView(Context context) {
        this(context, null);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.layout_week_day, this);

        day1View = view.findViewById(R.id.date1);
        day2View = view.findViewById(R.id.date2);
        day3View = view.findViewById(R.id.date3);
        day4View = view.findViewById(R.id.date4);
        day5View = view.findViewById(R.id.date5);
        day6View = view.findViewById(R.id.date6);
        day7View = view.findViewById(R.id.date7);
        dayViews = new ArrayList<>();
        dayViews.add(day1View);
        dayViews.add(day2View);
        dayViews.add(day3View);
        dayViews.add(day4View);
        dayViews.add(day5View);
        dayViews.add(day6View);
        dayViews.add(day7View);
        day1View.setOnClickListener(this);
        day2View.setOnClickListener(this);
        day3View.setOnClickListener(this);
        day4View.setOnClickListener(this);
        day5View.setOnClickListener(this);
        day6View.setOnClickListener(this);
        day7View.setOnClickListener(this);
        // Runs after dayViews is filled in layout order, so index 0 gets today's label.
        fillDayLabels(dayViews);

        //点击时临时保存的TextView
        selectedView = day1View;
        day5View.setTextSize(14);
        // getTextSize returns pixels, so this holds 14sp converted with the display's scaled
        // density.
        defaultTextSize = day5View.getTextSize();
        // Day 1 starts out selected, which matches the initial dateNum of 1.
        initSelectedStyle();
    }

    /*
       *
       * 根据当前时间给日期TextView填充日期标签
       * */
    private void fillDayLabels(ArrayList<TextView> textViews) {
        // One calendar starts at now and moves forward by one day on each pass. Adding to
        // DAY_OF_YEAR rolls over month and year ends.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.CHINA);
        for (int i = 0; i < textViews.size(); i++) {
            StringBuilder dayText = new StringBuilder();
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    dayText.append("周一\n");
                    break;
                case Calendar.TUESDAY:
                    dayText.append("周二\n");
                    break;
                case Calendar.WEDNESDAY:
                    dayText.append("周三\n");
                    break;
                case Calendar.THURSDAY:
                    dayText.append("周四\n");
                    break;
                case Calendar.FRIDAY:
                    dayText.append("周五\n");
                    break;
                case Calendar.SATURDAY:
                    dayText.append("周六\n");
                    break;
                case Calendar.SUNDAY:
                    dayText.append("周日\n");
                    break;
            }
            // MONTH is zero-based, so 1 is added. The two ints are summed before the string
            // concatenation, so month index 2 gives "3." and not "21.".
            dayText.append(calendar.get(Calendar.MONTH) + 1 + "." + calendar.get(Calendar.DAY_OF_MONTH));
            textViews.get(i).setText(dayText);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }



    /**
     * Called when an animation starts, so a second tap cannot start an overlapping swap.
     */
    private void disableDayClicks() {
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setClickable(false);
        }
    }

    /**
     * Matches by id: the given view is forced unclickable and every other day gets the passed
     * clickable flag. It is used with true when an animation ends.
     */
    private void updateClickable(boolean clickable, TextView view) {
        for (int i = 0; i < dayViews.size(); i++) {
            if(view.getId()==dayViews.get(i).getId()){
                view.setClickable(false);
            }else {
                dayViews.get(i).setClickable(clickable);
            }
        }
    }

    private void initSelectedStyle() {
        selectedView.setTextSize(18);
        selectedView.setTextColor(Color.WHITE);
        selectedView.setBackgroundColor(Color.parseColor("#37C7F6"));
        LinearLayout.LayoutParams layoutParams = (LayoutParams) selectedView.getLayoutParams();
        // pxToDp divides by density, so the selected width shrinks on denser screens. For example,
        // density 2.0 gives 150 pixels and density 2.75 gives 109.
        layoutParams.width = pxToDp(300);
        selectedView.setLayoutParams(layoutParams);
        selectedView.setClickable(false);
    }

    /*
       * 选中某天的TextView后，使用属性动画
       * 1.选中的TextView宽度变大，文字变大变白
       * 2.之前选中的TextView宽度变小，文字变小变黑
       * */
    @Override
    public void onClick(View v) {
        //未开放的日期不支持点击
        if(!purchased&&v.getId() != R.id.date1){
            ToastUtils.showToast("只可购买当天体验课");
            return;
        }
        // Each id maps to its position 1 to 7. The style change starts before dateNum is set, but
        // both happen before the listener is called.
        switch (v.getId()) {
            case R.id.date1:
                setViewConfig(day1View);
                dateNum = 1;
                break;
            case R.id.date2:
                setViewConfig(day2View);
                dateNum = 2;
                break;
            case R.id.date3:
                setViewConfig(day3View);
                dateNum = 3;
                break;
            case R.id.date4:
                setViewConfig(day4View);
                dateNum = 4;
                break;
            case R.id.date5:
                setViewConfig(day5View);
                dateNum = 5;
                break;
            case R.id.date6:
                setViewConfig(day6View);
                dateNum = 6;
                break;
            case R.id.date7:
                setViewConfig(day7View);
                dateNum = 7;
                break;
        }
        // selectListener is called without a null check, so it must be set before any accepted
        // tap.
        selectListener.onDateSelected();
    }

    /**
     * Animates the swap from selectedView to view. The tapped view's current width is used both as
     * its start width and as the width the old selection shrinks back to, so all unselected days
     * are assumed to share one width. Colors switch at once, while width and text size animate.
     */
    public void setViewConfig(final TextView view) {
        // The old selection is made tappable again here, but disableDayClicks overrides this at
        // animation start until the end.
        selectedView.setClickable(true);
        final LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        defaultWidth = layoutParams.width;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(defaultWidth, pxToDp(300));
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int w = (int) animation.getAnimatedValue();
                layoutParams.width = w;
                view.setLayoutParams(layoutParams);
            }
        });
        // The "textSize" property calls TextView.setTextSize(float), which takes sp. The animator
        // on view grows it from 14 to 18, and the one on selectedView shrinks it from 18 to 14.
        ObjectAnimator selectedViewTextSizeAnim = ObjectAnimator.ofFloat(view, "textSize",
                14, 18);
        ObjectAnimator clickedViewTextSizeAnim = ObjectAnimator.ofFloat(selectedView, "textSize",
                18, 14);
        selectedViewTextSizeAnim.setDuration(200);
        clickedViewTextSizeAnim.setDuration(200);
        //view的样式
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#37C7F6"));
        //selectedView原来的样式
        selectedView.setBackgroundColor(Color.parseColor("#F1F4F5"));
        selectedView.setTextColor(Color.parseColor("#000000"));
        ValueAnimator backToDefaultWidthAnim = ValueAnimator.ofInt(pxToDp(300), defaultWidth);
        backToDefaultWidthAnim.setDuration(200);
        // These are the previous selection's layout params; it shrinks while the tapped view
        // grows.
        final LayoutParams layout = (LayoutParams) selectedView.getLayoutParams();
        backToDefaultWidthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                layout.width = width;
                selectedView.setLayoutParams(layout);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                disableDayClicks();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // selectedView is only reassigned here, so it keeps pointing at the previous day
                // for the whole animation.
                selectedView = view;
                selectedView.setClickable(false);
                updateClickable(true,selectedView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // All four animators run in parallel over the same 200 ms.
        animatorSet.playTogether(valueAnimator, backToDefaultWidthAnim, selectedViewTextSizeAnim, clickedViewTextSizeAnim);
        animatorSet.start();
    }

    // 数值除以屏幕密度后四舍五入取整
    public int pxToDp(int pxValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int getDateNum() {
        return dateNum;
    }

    /**
     * This is one-way; no method sets purchased back to false.
     */
    public void unlockPurchase() {
        this.purchased = true;
    }

    public OnSelectDataListener selectListener;

    public interface OnSelectDataListener{
        void onDateSelected();
    }

    public void setOnSelectDataListener(OnSelectDataListener selectListener) {
        this.selectListener = selectListener;
    }
}
