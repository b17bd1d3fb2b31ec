/*
 * Lets the user edit a school name that arrives in the "SCHOOL_NAME" extra. The confirm button
 * returns the trimmed text under "update_school_name" with result code 350. The back icon closes
 * the screen with no result. The hardware back key goes through onKeyUp, which returns text under
 * "sc" with code 200 only when editCount is above zero. Touching the layout's root moves focus
 * onto the root.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;

import app.util.StatusBarUtil;

public class SetUserSchoolActivity extends NoIPBaseActivity {
    private int editCount = 0;
    @BindView(R.id.activity_set_school)
    LinearLayout mActivitySetSchool;
    @BindView(R.id.set_school_act_iv_back_user_info_act)
    ImageView mSetSchoolActIvBackUserInfoAct;
    @BindView(R.id.set_school_act_edt_input)
    EditText mSetSchoolActEdtInput;
    @BindView(R.id.set_school_act_tv_sure_name)
    TextView mSetSchoolActTvSureName;
    @BindView(R.id.set_system_title_bar)
    LinearLayout mSetSystemTitleBar;

    @Override
    protected int getViewId() {
        return R.layout.activity_set_user_school;
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        String school_name=intent.getStringExtra("SCHOOL_NAME");
        mSetSchoolActEdtInput.setText(school_name);
    }

    @Override
    protected void initEvent() {
        mSetSchoolActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Making the root focusable and requesting focus takes focus away from the EditText when
        // the user touches outside it. Returning false lets the touch continue to the normal
        // handlers.
        mActivitySetSchool.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mActivitySetSchool.setFocusable(true);
                mActivitySetSchool.setFocusableInTouchMode(true);
                mActivitySetSchool.requestFocus();
                return false;
            }
        });
        mSetSchoolActTvSureName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No validation here: empty or blank input is returned as "", and the caller
                // receives it with code 350.
                Intent intent=new Intent();
                intent.putExtra("update_school_name",mSetSchoolActEdtInput.getText().toString().trim());
                setResult(350,intent);
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        // Title bar padding is applied here, which is why setStatusBar below is left empty.
        StatusBarUtil.setTitleBarPadding(this,mSetSystemTitleBar);
    }


    @Override
    protected void setStatusBar() {

    }

    /**
     * Back is handled only on key release, and the event is consumed by returning true, so the
     * default back handling does not also run. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //监听返回键事件，有改动时带回学校名称
            if (editCount > 0) {
                Intent intent = new Intent();
                intent.putExtra("sc", mSetSchoolActEdtInput.getText().toString().trim());
                setResult(200, intent);
                finish();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
