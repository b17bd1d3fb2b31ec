/*
 * Builds, entirely in code, a bottom sheet asking how to pay, WeChat Pay or Alipay. The
 * constructor stacks a title, a two-button RadioGroup with WeChat checked, and a cancel and
 * confirm row, then pins the window to the bottom at full width. Confirm dismisses and then calls
 * the listener, which reads the choice back through isWeChatSelected.
 */
package com.bravanix.iceworld.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravanix.iceworld.R;

/**
 * 支付方式选择：微信支付或支付宝，默认微信。点确认后关闭并回调 onConfirm，调用方用 isWeChatSelected 读取选择。
 */
public class PayChoiceDialog extends Dialog {

    public interface PayChoiceListener {
        void onConfirm();
    }

    /**
     * Only the WeChat button is kept; with two buttons in one group, unchecked here means Alipay
     * is checked.
     */
    private final RadioButton weChatButton;
    private PayChoiceListener listener;

    public PayChoiceDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        int padding = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText("选择支付方式");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        weChatButton = createChoice(context, "微信支付");
        RadioButton aliPayButton = createChoice(context, "支付宝支付");
        group.addView(weChatButton, choiceParams(context));
        group.addView(aliPayButton, choiceParams(context));
        // check takes an id, which is why createChoice assigns one to each button.
        group.check(weChatButton.getId());
        root.addView(group, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = createButton(context, "取消", Color.parseColor("#999999"));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirmView = createButton(context, "确认支付", Color.parseColor("#37C7F6"));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs; the buttons keep their checked state, so
                // isWeChatSelected still returns the choice inside onConfirm.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Zero width with weight 1 each splits the row evenly, so each button takes half the width
        // left inside the padding, 48 dp tall.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        // A transparent window background leaves the white root as the only visible panel.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Optional; with none set, confirm only dismisses.
     */
    public void setListener(PayChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * True from construction until the user checks Alipay.
     */
    public boolean isWeChatSelected() {
        return weChatButton.isChecked();
    }

    private static RadioButton createChoice(Context context, String text) {
        RadioButton button = new RadioButton(context);
        // RadioGroup needs distinct ids to keep exactly one button checked.
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#333333"));
        return button;
    }

    private static RadioGroup.LayoutParams choiceParams(Context context) {
        return new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        return view;
    }

    /**
     * Rounds dp times density to whole pixels; 16 dp at density 2.75 is 44 px.
     */
    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
