// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by Maven Central): only the members this app uses.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Picks one option, or one option per level for up to three linked levels (for example
 * province, city, county). show() asks level by level in a list dialog with 取消 and 确定 buttons;
 * after 确定 on the last level the listener hears the chosen index of each level (0 for levels
 * not used). The chosen indices are kept, so the next show() starts from them.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        System.arraycopy(builder.selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
    }

    public void show() {
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        showLevel(0, options1, selected.clone());
    }

    private void showLevel(final int level, final List<?> items, final int[] choice) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        if (choice[level] < 0 || choice[level] >= texts.length) {
            choice[level] = 0;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(texts, choice[level], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice[level] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<?> next = nextLevel(level, choice);
                        if (next != null && !next.isEmpty()) {
                            // A new choice on this level starts the next level at its top.
                            if (choice[level] != selected[level]) {
                                choice[level + 1] = 0;
                            }
                            showLevel(level + 1, next, choice);
                        } else {
                            System.arraycopy(choice, 0, selected, 0, 3);
                            // Like the library's show() without a view, no clicked view is passed.
                            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
                        }
                    }
                });
        if (!TextUtils.isEmpty(builder.titleText)) {
            dialogBuilder.setTitle(builder.titleText);
        }
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (builder.submitColor != 0 && submit != null) {
            submit.setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0 && cancel != null) {
            cancel.setTextColor(builder.cancelColor);
        }
    }

    private List<?> nextLevel(int level, int[] choice) {
        if (level == 0 && options2 != null && choice[0] < options2.size()) {
            return options2.get(choice[0]);
        }
        if (level == 1 && options3 != null && choice[0] < options3.size()
                && choice[1] < options3.get(choice[0]).size()) {
            return options3.get(choice[0]).get(choice[1]);
        }
        return null;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Settings of the picker. The wheel styling (text sizes and colours, divider, line spacing,
     * background, label placement, decor view) has no counterpart in the list dialog and is
     * accepted as is.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final int[] selectOptions = new int[3];
        private boolean outSideCancelable = true;
        private int submitColor;
        private int cancelColor;
        private String titleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            selectOptions[2] = option3;
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
