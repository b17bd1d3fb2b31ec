/*
 * Shows a read-only view of one course comment in a centered dialog: its star rating, coach name,
 * comment text, course name and class progress. The constructor only stores the bean. onCreate
 * binds the views with ButterKnife and then fills them from the first entry of the bean's data
 * list. show() adjusts the window after the dialog is on screen, and the dialog can be closed with
 * back or by touching outside it.
 */
package com.bravanix.iceworld.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.user.ViewCommentBean;
import com.hedgehog.ratingbar.RatingBar;

public class ViewCommentDialog extends Dialog {
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.text_coach_name)
    TextView text_coach_name;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_course_name)
    TextView text_course_name;
    @BindView(R.id.text_course_num)
    TextView text_course_num;

    private Activity activity;
    private ViewCommentBean commentBean;
    public ViewCommentDialog(@NonNull Activity activity, ViewCommentBean commentBean) {
        super(activity, R.style.Dialog_noStatus);
        this.activity = activity;
        this.commentBean = commentBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_comment);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Every field comes from index 0 of getData(), so the bean must hold at least one entry
        // before the dialog is shown; an empty list throws IndexOutOfBoundsException here.
        rating_bar.setStar(commentBean.getData().get(0).flowerNum);
        text_coach_name.setText(commentBean.getData().get(0).coachName);
        text_content.setText(commentBean.getData().get(0).commentDetails);
        text_course_name.setText(commentBean.getData().get(0).courseName);
        // Builds the progress label, for example courseCurNum 3 and courseNum 10 give "课程：3节/10节".
        text_course_num.setText("课程："+commentBean.getData().get(0).courseCurNum+"节/"+commentBean.getData().get(0).courseNum+"节");
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show() so they apply to the window the dialog
        // has just created.
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int screenWidth = BingfenApplication.screen_width;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }
}
