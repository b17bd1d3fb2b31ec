/*
 * Text input with a character counter. The constructor inflates a layout holding the EditText and
 * counter, and attaches a TextWatcher. After each edit the watcher trims the text back to maxCount
 * characters and refreshes the counter. The counter shows either the characters left or a
 * count/max fraction, depending on mode.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravanix.iceworld.R;

/**
 * 带字数统计的输入框
 */

public class FJEditTextCount extends RelativeLayout {
    private EditText input;
    private TextView counter;
    private View extraView;

    private String mode = "Singular";

    private int maxCount = 100;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must contain views with the ids input, counter and extra, or the
        // lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.lay_tv_et, this, true);
        input = (EditText) findViewById(R.id.input);
        counter = (TextView) findViewById(R.id.counter);
        extraView = findViewById(R.id.extra);
        input.addTextChangedListener(watcher);
    }

    public String getText(){
        return  input.getText().toString();
    }

    /*******************************************************************************
     * <br>
     * 方法名： countChars<br>
     * 功能说明：字符串字数计数(每个字符计为一个字符) <br>
     *
     * @param in
     *            输入字符串
     * @return 字数
     ******************************************************************************/
    public static long countChars(CharSequence in) {
        double length = 0.0;
        for (int i = 0; i < in.length(); i++) {
            // Every char counts as one, so the result equals in.length(); a surrogate pair counts
            // as two.
            length += in.charAt(i) > 0 ? 1 : 1;
        }
        return Math.round(length);
    }

    private long getInputCount() {
        return countChars(input.getText().toString());
    }

    private TextWatcher watcher = new TextWatcher() {
        private int selStart;
        private int selEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes one character before the cursor on each pass until the text fits, moving the
            // selection back each time. The watcher is detached first, since each delete would
            // otherwise call afterTextChanged again. Example: maxCount 100 and 102 characters with
            // the cursor at the end deletes index 101, then index 100.
            selStart = input.getSelectionStart();
            selEnd = input.getSelectionEnd();
            input.removeTextChangedListener(watcher);
            while (countChars(s.toString()) > maxCount) {
                s.delete(selStart - 1, selEnd);
                selStart--;
                selEnd--;
            }
            input.addTextChangedListener(watcher);
            // The counter changes only after an edit, so until the first change it shows whatever
            // the layout set.
            updateCounter();
        }
    };

    private void updateCounter() {
        if (mode.equals("Singular")) {
            // Singular shows what remains, e.g. 70 for 30 characters with maxCount 100.
            counter.setText(String.valueOf(maxCount - getInputCount()));
        } else if (mode.equals("Percentage")) {
            // maxCount - (maxCount - n) reduces to n, so 30 characters show as 30/100.
            counter.setText((maxCount - (maxCount - getInputCount())) + "/" + maxCount);
        }
    }


}
