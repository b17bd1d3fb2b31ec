// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by Maven Central): only the members this app uses.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date within the range, starting from the set date. show() opens the platform date
 * dialog, followed by the time dialog when the type asks for hours or minutes; the listener hears
 * the chosen moment, which the next show() starts from.
 */
public class TimePickerView {

    private final Builder builder;
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                // Only the hours and minutes flags are read here. The date dialog always asks for
                // year, month and day, and the time dialog has no seconds field, so the other four
                // flags passed to setType change nothing in this stub. The library instead shows
                // or hides each wheel by its flag, seconds included.
                if (builder.type[3] || builder.type[4]) {
                    showTime();
                } else {
                    deliver();
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        if (!TextUtils.isEmpty(builder.titleText)) {
            dialog.setTitle(builder.titleText);
        }
        present(dialog);
    }

    private void present(AlertDialog dialog) {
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

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                date.set(Calendar.MINUTE, minute);
                deliver();
            }
        }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true);
        present(dialog);
    }

    private void deliver() {
        // Like the library's show() without a view, no clicked view is passed.
        builder.listener.onTimeSelect(date.getTime(), null);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Settings of the picker. The wheel styling (text sizes and colours, divider, line spacing,
     * background, labels, decor view) has no counterpart in the platform dialogs and is
     * accepted as is.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean outSideCancelable = true;
        private int submitColor;
        private int cancelColor;
        private String titleText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Which of year, month, day, hours, minutes and seconds are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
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

        public Builder setContentSize(int size) {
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

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
