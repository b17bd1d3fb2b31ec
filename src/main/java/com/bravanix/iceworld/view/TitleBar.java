/*
 * Builds a title bar in code as a FrameLayout of four layers: a back icon pinned to the start, a
 * centred single-line title, a row of actions pinned to the end, and a bottom divider. addAction
 * turns each TitleBarAction into an ImageView or TextView and appends it to that row. Text actions
 * are remembered so setActionTextColor can recolour them later; the setters only change these
 * child views.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏：左侧返回图标，居中标题，右侧动作按钮，底部分割线
 */
public class TitleBar extends FrameLayout {
    /**
     * Minimum bar height and the side padding of the back icon and each action, both in dp.
     */
    private static final int DEFAULT_HEIGHT_DP = 48;
    private static final int ACTION_PADDING_DP = 12;

    private ImageView leftView;
    private TextView titleView;
    private LinearLayout actionLayout;
    private View dividerView;
    /** Text actions added so far; setActionTextColor recolours them as well as later ones. */
    private final List<TextView> textActionViews = new ArrayList<>();
    /**
     * Applied to each text action as it is added; white until setActionTextColor changes it.
     */
    private int actionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A wrap_content bar still gets the usual action bar height.
        setMinimumHeight(dpToPx(DEFAULT_HEIGHT_DP));

        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setPadding(dpToPx(ACTION_PADDING_DP), 0, dpToPx(ACTION_PADDING_DP), 0);
        // Hidden until an icon is set, so an empty bar has no invisible touch target.
        leftView.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Side margins keep a long title clear of the back icon and the actions.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 48 plus 12 is 60 dp on both sides, equal so the title stays centred; at density 2.0 that
        // is 120 px per side.
        titleParams.leftMargin = dpToPx(DEFAULT_HEIGHT_DP + ACTION_PADDING_DP);
        titleParams.rightMargin = dpToPx(DEFAULT_HEIGHT_DP + ACTION_PADDING_DP);
        addView(titleView, titleParams);

        actionLayout = new LinearLayout(context);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        dividerView = new View(context);
        // Zero height and transparent, so no divider shows until setDividerHeight and
        // setDividerColor are called.
        dividerView.setBackgroundColor(Color.TRANSPARENT);
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Setting an icon also shows the view, undoing the initial GONE.
     */
    public void setLeftImageResource(int resId) {
        leftView.setImageResource(resId);
        leftView.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * Hiding uses GONE, so the hidden icon also takes no touches.
     */
    public void setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param color a colour value (not a resource id); applies to text actions already added and to later ones
     */
    public void setActionTextColor(int color) {
        actionTextColor = color;
        for (TextView view : textActionViews) {
            view.setTextColor(color);
        }
    }

    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * Height is in pixels, not dp; pass dpToPx(1) for a one-dp line.
     */
    public void setDividerHeight(int height) {
        dividerView.getLayoutParams().height = height;
        dividerView.requestLayout();
    }

    /**
     * Adds an action at the right end, after the ones added before.
     *
     * @return the view built for it: an ImageView for an icon action, a TextView for a text action
     */
    public View addAction(final TitleBarAction action) {
        View view;
        // A non-null text makes a text action; otherwise the drawable resource becomes an icon.
        if (action.getText() != null) {
            TextView textView = new TextView(getContext());
            textView.setText(action.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(actionTextColor);
            textView.setGravity(Gravity.CENTER);
            // Only text views are tracked, since only they take the action text colour.
            textActionViews.add(textView);
            view = textView;
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(action.getDrawable());
            view = imageView;
        }
        // The same 12 dp side padding as the back icon widens the touch target beyond the glyph.
        view.setPadding(dpToPx(ACTION_PADDING_DP), 0, dpToPx(ACTION_PADDING_DP), 0);
        // The click passes the built view to performAction.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        actionLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Uses the system display metrics rather than a Context, which lets it be static; 12 dp at
     * density 3.0 is 36 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 标题栏右侧的动作：一个图标或一段文字，点击时调用 performAction
     */
    public static abstract class TitleBarAction {
        /**
         * The int constructor leaves text null and the String one leaves drawable 0; addAction
         * checks text to tell them apart.
         */
        private final int drawable;
        private final String text;

        public TitleBarAction(int drawable) {
            this.drawable = drawable;
            this.text = null;
        }

        /**
         * Package-private, so outside this package a text action comes from TextAction.
         */
        TitleBarAction(String text) {
            this.drawable = 0;
            this.text = text;
        }

        public int getDrawable() {
            return drawable;
        }

        public String getText() {
            return text;
        }

        public abstract void performAction(View view);
    }

    /**
     * Subclass only to supply performAction for an icon action.
     */
    public static abstract class ImageAction extends TitleBarAction {
        public ImageAction(int drawable) {
            super(drawable);
        }
    }

    /**
     * Public way to build a text action, since the text constructor of TitleBarAction is
     * package-private.
     */
    public static abstract class TextAction extends TitleBarAction {
        public TextAction(String text) {
            super(text);
        }
    }
}
