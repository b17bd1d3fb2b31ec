/*
 * Wraps a Dialog instead of extending one, exposing only open, close and a listener setter. The
 * constructor builds in code a grey title, a row of three equal share targets for WeChat friends,
 * timeline and favourites, and a cancel bar, then docks the window to the bottom at full width
 * with the action-sheet animation. Share taps only call the listener; cancel and a touch outside
 * close the sheet.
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
 * 底部弹出的微信分享面板：微信好友、朋友圈、收藏，加一个取消按钮。选中后回调监听，由调用方关闭。
 */
public class ShareDialog {

    public interface OnShareListener {
        void onShareTimeline();

        void onShareFavorite();

        void onShareSession();
    }

    /**
     * Created once in the constructor; open and close show and dismiss this same instance, so the
     * views are reused across openings.
     */
    private final Dialog dialog;
    /**
     * May stay null; each target click checks for it before calling.
     */
    private OnShareListener listener;

    public ShareDialog(Context context) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText("分享到");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#999999"));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40)));

        LinearLayout targets = new LinearLayout(context);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        // The friends target maps to onShareSession, the timeline target to onShareTimeline and
        // favourites to onShareFavorite.
        targets.addView(createTarget(context, "微信好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareSession();
                }
            }
        }), targetParams(context));
        targets.addView(createTarget(context, "朋友圈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareTimeline();
                }
            }
        }), targetParams(context));
        targets.addView(createTarget(context, "收藏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareFavorite();
                }
            }
        }), targetParams(context));
        root.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Built with the share-target helper so it matches their text style, then given its own
        // grey background and a full-width 50 dp row.
        TextView cancelView = createTarget(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        cancelView.setBackgroundColor(Color.parseColor("#F1F4F5"));
        root.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));

        dialog.setContentView(root);
        // A touch outside the panel also dismisses, the same as the cancel bar.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void open() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    private static TextView createTarget(Context context, String text, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setOnClickListener(onClick);
        return view;
    }

    private static LinearLayout.LayoutParams targetParams(Context context) {
        // Zero width with weight 1 gives each of the three targets a third of the row, 80 dp tall.
        return new LinearLayout.LayoutParams(0, dp(context, 80), 1);
    }

    /**
     * dp times density, rounded; 40 dp at density 3.0 is 120 px.
     */
    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
