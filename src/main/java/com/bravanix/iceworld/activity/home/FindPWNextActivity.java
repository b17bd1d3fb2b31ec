/*
 * Second step of password recovery: takes the phone, area and SMS code that FindPWActivity put in
 * the launching intent and submits them with a new password to ChangePasswordPresenter. initView
 * leaves only one password field visible and the button disabled. initData enables the button
 * while the trimmed password length is between 6 and 15. The click handler runs PasswordValidator
 * before calling changePassword. On success the presenter calls onResetSuccess, which clears a
 * stored flag and closes the screen.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.view.TitleBar;

import contract.ResetPwView;
import io.reactivex.functions.Consumer;
import app.presenter.ChangePasswordPresenter;
import app.rx.RxChain;
import app.rx.TextFieldSource;

import app.util.PasswordValidator;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class FindPWNextActivity extends PresenterBaseActivity<ChangePasswordPresenter> implements ResetPwView {

    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_reloading_ll_loading)
    LinearLayout viewReloadingLlLoading;
    @BindView(R.id.view_reloading_iv)
    ImageView viewReloadingIv;
    @BindView(R.id.view_reloading_tv)
    TextView viewReloadingTv;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout viewReloadingLlReloading;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout viewReloadingLlShow;
    @BindView(R.id.view_reloading_bt)
    Button viewReloadingBt;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText activityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_next_tv_number_time)
    Button activityRegNextTvNumberTime;
    @BindView(R.id.activity_reg_next_button)
    Button activityRegNextButton;
    @BindView(R.id.activity_reg_next)
    LinearLayout activityRegNext;
    @BindView(R.id.activity_reg_et_phone_number_reg)
    EditText activityRegEtPhoneNumberReg;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    @Override
    protected int getViewId() {
        return R.layout.activity_find_pw_next;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectFindPWNext(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this, systemTitleBar);
    }

    @Override
    protected void initView() {
        activityRegNextButton.setEnabled(false);
        titleBar.setTitle("重置密码");
        titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.ice_blue_color));
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImageResource(R.drawable.ic_back);
        tvHint.setText(getResources().getString(R.string.reg_tips_three));
        // The second entry field and the timer button are hidden, so only activityRegEtPhoneNumber
        // takes input, and it holds the new password.
        activityRegEtPhoneNumberReg.setVisibility(View.GONE);
        activityRegEtPhoneNumber.setVisibility(View.VISIBLE);
        activityRegNextTvNumberTime.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        activityRegNextButton.setText("立即重置");
        // Only one field is watched, so list.get(0) inside accept is always
        // activityRegEtPhoneNumber.
        io.reactivex.Observable<List<EditText>> switcher = RxChain.create(
                new TextFieldSource(Arrays.asList(activityRegEtPhoneNumber)));
        switcher.compose(RxChain.defaultTransformer()).subscribe(
                new Consumer<List<EditText>>() {
                    @Override
                    public void accept(List<EditText> list) {

                        // Length is counted after trim and must be 6 to 15 inclusive: "abc12" (5)
                        // keeps the button disabled, "abcdef" (6) enables it, and 16 characters
                        // disable it again. Background and enabled state use the same test, so
                        // they stay in step.
                        activityRegNextButton.setBackgroundResource(list.get(0).getText().toString().trim().length() >= 6 && list.get(0).getText().toString().trim().length() <= 15 ? R.drawable.shape_enable : R.drawable.lig_bga81d6);
                        activityRegNextButton.setEnabled(list.get(0).getText().toString().trim().length() >= 6 && list.get(0).getText().toString().trim().length() <= 15);
                    }
                });
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityRegNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = activityRegEtPhoneNumber.getText().toString().trim();
                // Length alone enables the button; PasswordValidator applies the full rule here,
                // and a failing password shows a toast and returns without sending any request.
                final boolean correct = PasswordValidator.isValid(password);
                if (!correct) {
                    ToastUtils.showToast("输入的密码不符合规则");
                    return;
                }
                // These extras come from FindPWActivity.goToNextStep under the same keys; if this
                // screen starts without them, each is null and goes to the presenter as is.
                Intent intent = getIntent();
                String account = intent.getStringExtra("phone");
                String area = intent.getStringExtra("area");
                String code = intent.getStringExtra("code");
                mPresenter.changePassword(account, activityRegEtPhoneNumber.getText().toString().trim(), area, code);
            }
        });
    }

    @Override
    public void onResetSuccess() {

        // Clears the "must_modify_pw" preference, then tells the user to sign in again and closes
        // this screen.
        SpUtils.putBoolean(FindPWNextActivity.this,
                "must_modify_pw", false);
        ToastUtils.showToast("修改成功，请重新登录");
        finish();
    }
}
