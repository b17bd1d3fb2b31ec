/*
 * Builds a bottom sheet for picking a phone area code, mainland China or Hong Kong. The
 * constructor inflates the layout, routes clicks on the two area rows and the cancel row to
 * onClick, and paints the first choice with highlight. A tap on an area repaints the labels and
 * calls whichever listeners are set; only cancel dismisses the dialog.
 */
package com.bravanix.iceworld.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravanix.iceworld.R;

/**
 * 底部弹出的手机区号选择：中国大陆 +86 或中国香港 +852。选中项高亮，并回调已设置的监听，由调用方关闭。
 */
public class AreaCodeDialog extends Dialog implements View.OnClickListener {

    /** 0: 中国大陆 */
    private static final int AREA_MAINLAND = 0;
    /** 1: 中国香港 */
    private static final int AREA_HONG_KONG = 1;

    /**
     * Hong Kong (+852) was chosen.
     */
    public interface AreaSelectListener {
        void selectHongKongCode();
    }

    /**
     * Mainland China (+86) was chosen.
     */
    public interface AreaChoiceListener {
        void selectChinaCode();
    }

    /**
     * Mainland China (+86) was chosen; screens that send an SMS code register this one.
     */
    public interface CountdownListener {
        void selectMainlandCode();
    }

    /**
     * All three listeners are optional and start null; a mainland tap notifies both
     * AreaChoiceListener and CountdownListener, a Hong Kong tap only AreaSelectListener.
     */
    private AreaSelectListener areaSelectListener;
    private AreaChoiceListener areaChoiceListener;
    private CountdownListener countdownListener;
    /**
     * Two labels per area, recoloured together by highlight.
     */
    private final TextView china1, china2, hongKong1, hongKong2;

    /**
     * @param selectedArea the area shown as selected at first: 0 mainland, 1 Hong Kong
     */
    public AreaCodeDialog(Context context, int themeResId, int selectedArea) {
        // A selectedArea other than 0 or 1 leaves all four labels in the normal colour.
        super(context, themeResId);
        // Set here rather than in onCreate, so a caller's own setContentView replaces it.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_area_code, null);
        china1 = content.findViewById(R.id.china1);
        china2 = content.findViewById(R.id.china2);
        hongKong1 = content.findViewById(R.id.hongkong1);
        hongKong2 = content.findViewById(R.id.hongkong2);
        content.findViewById(R.id.china).setOnClickListener(this);
        content.findViewById(R.id.hongkong).setOnClickListener(this);
        content.findViewById(R.id.cancel).setOnClickListener(this);
        highlight(selectedArea);
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Window settings come after setContentView; MATCH_PARENT width with bottom gravity makes
        // the sheet span the screen along its lower edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setAreaSelectListener(AreaSelectListener listener) {
        this.areaSelectListener = listener;
    }

    public void setAreaChoiceListener(AreaChoiceListener listener) {
        this.areaChoiceListener = listener;
    }

    public void setCountdownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Choosing an area does not dismiss, so the sheet stays open with the new highlight until
        // the caller closes it.
        if (id == R.id.china) {
            highlight(AREA_MAINLAND);
            if (areaChoiceListener != null) {
                areaChoiceListener.selectChinaCode();
            }
            if (countdownListener != null) {
                countdownListener.selectMainlandCode();
            }
        } else if (id == R.id.hongkong) {
            highlight(AREA_HONG_KONG);
            if (areaSelectListener != null) {
                areaSelectListener.selectHongKongCode();
            }
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Gives each area's two labels the selected colour when it matches and the normal colour
     * otherwise; for example area 1 paints hongKong1 and hongKong2 with colorSelectedText and both
     * china labels with colorTopBar.
     */
    private void highlight(int area) {
        int selected = ContextCompat.getColor(getContext(), R.color.colorSelectedText);
        int normal = ContextCompat.getColor(getContext(), R.color.colorTopBar);
        china1.setTextColor(area == AREA_MAINLAND ? selected : normal);
        china2.setTextColor(area == AREA_MAINLAND ? selected : normal);
        hongKong1.setTextColor(area == AREA_HONG_KONG ? selected : normal);
        hongKong2.setTextColor(area == AREA_HONG_KONG ? selected : normal);
    }
}
