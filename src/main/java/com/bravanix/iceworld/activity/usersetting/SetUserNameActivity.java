/*
 * Lets the user edit a nickname that arrives in the "USER_NAME" extra. A single onClick, switching
 * on the view id, handles both the back icon and the update button. The back icon closes the
 * screen with no result. The update button validates the trimmed text with
 * PasswordValidator.isValidUserName and returns it under "nick_name" with result code 300.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.NoIPBaseActivity;

import app.util.PasswordValidator;
import app.util.StatusBarUtil;

public class SetUserNameActivity extends NoIPBaseActivity implements View.OnClickListener {
    private int saveCount = 0;
    @BindView(R.id.set_user_name_act_set_systemTitleBar)
    LinearLayout mSetUserNameActSetSystemTitleBar;
    @BindView(R.id.activity_set_user_name_fmt)
    LinearLayout mSetUserName;
    @BindView(R.id.set_user_name_act_edt_input)
    EditText mSetUserNameActEdtInput;
    @BindView(R.id.set_user_name_act_iv_backUserInfoAct)
    ImageView mSetUserNameActIvBackUserInfoAct;
    @BindView(R.id.tv_update)
    TextView tvUpdate;


    @Override
    protected int getViewId() {
        return R.layout.activity_set_user_name_fmt;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the caller sent no "USER_NAME" extra, this is null and the field starts empty.
        String user_name = intent.getStringExtra("USER_NAME");
        mSetUserNameActEdtInput.setText(user_name);
    }

    @Override
    protected void initEvent() {
        mSetUserNameActIvBackUserInfoAct.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // Title bar padding is applied here, which is why setStatusBar below is left empty.
        StatusBarUtil.setTitleBarPadding(this, mSetUserNameActSetSystemTitleBar);

    }


    @Override
    protected void setStatusBar() {

    }

    @Override
    public void onClick(View v) {
        // Both the back icon and the update button are registered with this same listener, so the
        // view id decides the action.
        switch (v.getId()) {
            case R.id.set_user_name_act_iv_backUserInfoAct:
                finish();
                break;
            case R.id.tv_update:
                // Invalid input shows a toast and keeps the screen open with the text unchanged.
                // Only valid input is returned.
                if (PasswordValidator.isValidUserName(mSetUserNameActEdtInput.getText().toString().trim())) {
                    saveCount++;
                    Intent intent = new Intent();
                    intent.putExtra("nick_name", mSetUserNameActEdtInput.getText().toString().trim());
                    // The caller has to check for result code 300 to pick up the "nick_name"
                    // extra.
                    setResult(300, intent);
                    finish();
                } else {
                    Toast.makeText(this, "您输入的昵称格式错误", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
