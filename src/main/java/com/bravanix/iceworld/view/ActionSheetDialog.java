/*
 * A bottom action sheet built in code with no layout file. The constructor sets up a vertical root
 * that holds an empty item column and a fixed cancel row, then pins the window to the bottom of
 * the screen at full width over a transparent background. Items are appended afterwards with
 * addItem or addItems. Each row's index is fixed when the row is added, and a click passes that
 * index to whichever listener is set at the time of the click.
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
import android.widget.TextView;

import com.bravanix.iceworld.R;

/**
 * 底部弹出的选项菜单：若干选项加一个取消按钮。点选项回调其序号（从 0 起），是否关闭由调用方决定；取消直接关闭。
 */
public class ActionSheetDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds only the option rows, so its child count equals the number of items and gives each new
     * row its index.
     */
    private final LinearLayout itemLayout;
    /**
     * Read on each click, so a listener set after the items are added still takes effect; when it
     * is null, item clicks do nothing.
     */
    private OnItemClickListener listener;

    public ActionSheetDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through as the 8dp gap above cancel and as the 1px lines between items.
        root.setBackgroundColor(Color.parseColor("#F1F4F5"));

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancelView = createRow(context, "取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 50));
        cancelParams.topMargin = dp(context, 8);
        root.addView(cancelView, cancelParams);

        setContentView(root);
        // Tapping outside the sheet closes it just as cancel does, with no item callback.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Transparent, so only the rows' own colors show and the default dialog frame does not.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Full screen width, with the height wrapping the rows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void addItem(String item) {
        // Taken before the row is added: the first row gets 0, the second gets 1, and so on.
        final int position = itemLayout.getChildCount();
        TextView itemView = createRow(getContext(), item);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(getContext(), 50));
        // A hairline between rows.
        if (position > 0) {
            // 1 is raw pixels, not dp, so the line stays one pixel thick at every screen density.
            params.topMargin = 1;
        }
        itemLayout.addView(itemView, params);
    }

    /**
     * Adds items in array order, so items[i] reports position i when no items were added before;
     * after earlier items, the positions continue from their count.
     */
    public void addItems(String... items) {
        for (String item : items) {
            addItem(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private static TextView createRow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    private static int dp(Context context, int dp) {
        // Scales by density and rounds to whole pixels: 50dp at density 2.75 gives 137.5, which
        // rounds to 138.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
