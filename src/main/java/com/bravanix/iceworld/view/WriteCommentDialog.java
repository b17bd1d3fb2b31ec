/*
 * Shows a centered dialog where the user types a short comment and then submits or cancels. The
 * constructor takes the hosting WriteCommentActivity as the submit listener. onCreate sets up the
 * input filters and the two button handlers, and show() sizes the window relative to the screen
 * width. On submit, the typed text goes to the listener and the dialog closes; cancel only closes
 * it.
 */
package com.bravanix.iceworld.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.util.EmojiInputFilter;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.user.WriteCommentActivity;
import com.bravanix.iceworld.base.BingfenApplication;

public class WriteCommentDialog extends Dialog implements View.OnClickListener{
    private Activity activity;
    private OnCommentSubmitListener listener;
    private EditText inputView;
    public WriteCommentDialog(@NonNull Activity activity) {
        super(activity, R.style.Dialog_noStatus);
        this.activity = activity;
        // The activity must be a WriteCommentActivity, or this cast throws ClassCastException.
        // Because the assignment compiles without a cast to the interface, that class implements
        // OnCommentSubmitListener.
        listener = (WriteCommentActivity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_comment);
        // ADJUST_NOTHING keeps the dialog window from being resized or panned when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        inputView = findViewById(R.id.editText);
        // The filters run in array order: the EmojiInputFilter first, then a cap of 10 UTF-16
        // characters.
        inputView.setFilters(new InputFilter[] { new EmojiInputFilter(), new InputFilter.LengthFilter(10)});
        findViewById(R.id.text_cancel).setOnClickListener(this);
        findViewById(R.id.text_submit).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int screenWidth = BingfenApplication.screen_width;
        // Height is 72% of the stored screen width, truncated. For example, a width of 1080 gives
        // 777.6, which becomes 777.
        layoutParams.height = (int) (screenWidth*0.72);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_submit:
                // The text is passed as typed and may be empty; the dialog closes after the
                // callback returns.
                if(listener!=null)
                    listener.onSubmit(inputView.getText().toString());
                dismiss();
                break;
            case R.id.text_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCommentSubmitListener{
        void onSubmit(String input);
    }
}
