/*
 * Second registration step: it takes the phone, password and dial code that RegisterActivity put
 * in its intent. It lets the user request a verification code and enter it, then asks
 * RegisterPresenter to register. The presenter reports back through the RegisterNextView
 * callbacks: onCountdownTick drives the resend button's label and clickability, onRequestError
 * shows a toast and starts the countdown, and onLoginSuccess stores the session and opens
 * MainActivity. toInJect hands the activity to the component's injectRegisterNext.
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

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.RegisterPresenter;

import app.rx.RxChain;
import app.rx.TextFieldSource;

import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.PrefUtils;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

import contract.RegisterNextView;

import io.reactivex.functions.Consumer;

/**
 * 注册
 */

public class RegisterNextActivity extends PresenterBaseActivity<RegisterPresenter> implements RegisterNextView, View.OnClickListener {

    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.view_reloading_ll_loading)
    LinearLayout mViewReloadingLlLoading;
    @BindView(R.id.view_reloading_iv)
    ImageView mViewReloadingIv;
    @BindView(R.id.view_reloading_tv)
    TextView mViewReloadingTv;
    @BindView(R.id.view_reloading_bt)
    Button mViewReloadingBt;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout mViewReloadingLlReloading;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout mViewReloadingLlShow;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText mActivityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_et_phone_number_reg)
    EditText mActivityRegEtPhoneNumberReg;
    @BindView(R.id.activity_reg_next_tv_number_time)
    Button mActivityRegNextTvNumberTime;
    @BindView(R.id.activity_reg_next)
    LinearLayout mActivityRegNext;
    @BindView(R.id.activity_reg_next_button)
    Button mActivityRegNextButton;
    /**
     * initData sets this field, and onLoginSuccess and onClick read it, so both depend on initData
     * having run first.
     */
    private Intent intent;

    @Override
    protected int getViewId() {
        return 2131492953;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBar(this, mSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectRegisterNext(this);
    }

    /**
     * Writes login state both to the static AppConfig fields and to stored preferences. The token
     * and userId are set on AppConfig before being saved, and all other activities are removed
     * before MainActivity starts.
     */
    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        SpUtils.putBoolean(AppUtils2.getAppContext(), "isSaveSQL",true);
        PrefUtils.saveString(RegisterNextActivity.this,"LOGIN_ACCOUNT",intent.getStringExtra("phone"));
        AppConfig.isLoggedIn = true;
        SpUtils.putBoolean(this, "islogin", true);
        AppConfig.authToken = userLoginBean.getAuthtoken();
        AppConfig.userId = String.valueOf(userLoginBean.getUserId());
        SpUtils.putString(this, "auth_token", AppConfig.authToken);
        SpUtils.putString(this, "userId", AppConfig.userId);
        BingfenApplication.removeAllActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onRequestError(String error) {
        ToastUtils.showToast(error);
        // After the error toast, the presenter's countdown is started, and its ticks arrive in
        // onCountdownTick.
        mPresenter.startCountdown();
    }

    @Override
    public void onCountdownTick(Long time) {
        // The label shows 60 minus time, computed as a Long before " S" is appended. For example,
        // time 15 gives "45 S" and leaves the button unclickable. At exactly 60 the label shows
        // the resend text and the button becomes clickable.
        mActivityRegNextTvNumberTime.setText(time == 60 ? "重新发送" : String.valueOf(60 - time + " S"));
        mActivityRegNextTvNumberTime.setClickable(time == 60);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String password = intent.getStringExtra("password");
        String areaCode = intent.getStringExtra("area");
        RxChain.create(new TextFieldSource(Arrays.asList(mActivityRegEtPhoneNumber)))
                .compose(RxChain.applySchedulers())
                .subscribe(new Consumer<List<EditText>>() {
                    @Override
                    public void accept(List<EditText> editTexts) {
                        // The background and the enabled state come from the same test on the
                        // trimmed code length, which must be 6 to 15. "12345" (5 characters)
                        // leaves the button disabled, "123456" enables it, and 16 characters
                        // disables it again.
                        mActivityRegNextButton.setBackgroundResource(editTexts.get(0).getText().toString().trim().length() >= 6 && editTexts.get(0).getText().toString().trim().length() <= 15 ?
                                2131558424 : 2131230816);
                        mActivityRegNextButton.setEnabled(editTexts.get(0).getText().toString().trim().length() >= 6 && editTexts.get(0).getText().toString().trim().length() <= 15);
                    }
                });

    }

    @Override
    protected void initEvent() {
        mActivityRegNextButton.setOnClickListener(this);
        mActivityRegNextTvNumberTime.setOnClickListener(this);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        // The button starts disabled, so it cannot submit until the subscriber in initData has
        // seen a code of valid length.
        mActivityRegNextButton.setEnabled(false);
        mTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        mTitleBar.setTitle("注册");
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, 2131099870));
        mTitleBar.setLeftImageResource(2131558401);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_reg_next_tv_number_time:
                // This requests a code for the phone and dial code carried over from
                // RegisterActivity. The fixed "21" argument is passed to the presenter as is.
                mPresenter.sendVerificationCode(intent.getStringExtra("phone"), intent.getStringExtra("area"), "21");
                break;
            case R.id.activity_reg_next_button:
                // register gets the phone, password and area extras plus the trimmed code text.
                // The subscriber in initData enables this button only when that code is 6 to 15
                // characters long.
                mPresenter.register(intent.getStringExtra("phone"), intent.getStringExtra("password"), intent.getStringExtra("area"), mActivityRegEtPhoneNumber.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}
