/*
 * Drives the first step of password recovery: the user picks a dialling prefix, enters a phone
 * number and an SMS code, and the activity hands them to FindPwPresenter to check. initView builds
 * the area dialog and disables the submit button. initData keeps that button in step with both
 * text fields. initEvent wires every click, so it needs the dialog from initView to exist first.
 * The presenter calls back through goToNextStep on success, and through onSmsError and
 * onCountdownTick while a code is sent; areaCode is the state shared by the send, verify and
 * hand-off paths.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.view.AreaCodeDialog;
import com.bravanix.iceworld.view.TitleBar;

import contract.FindPwView;
import io.reactivex.functions.Consumer;
import app.presenter.FindPwPresenter;
import app.rx.RxChain;
import app.rx.TextFieldSource;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class FindPWActivity extends PresenterBaseActivity<FindPwPresenter> implements FindPwView, View.OnClickListener,
    AreaCodeDialog.AreaSelectListener, AreaCodeDialog.CountdownListener{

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
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout mViewReloadingLlReloading;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout mViewReloadingLlShow;
    @BindView(R.id.view_reloading_bt)
    Button mViewReloadingBt;
    @BindView(R.id.activity_reg_tv_phone)
    TextView mActivityRegTvPhone;
    @BindView(R.id.activity_reg_view)
    ImageView mActivityRegView;
    @BindView(R.id.layout_areaCode)
    LinearLayout mLayoutAreaCode;
    @BindView(R.id.activity_reg_et_phone)
    EditText mActivityRegEtPhone;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText mActivityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_tv_number_time)
    Button mActivityRegTvNumberTime;
    @BindView(R.id.activity_reg_tips_tv)
    TextView mActivityRegTipsTv;
    @BindView(R.id.activity_reg_tips_show_tv)
    TextView mActivityRegTipsShowTv;
    @BindView(R.id.activity_reg_tips_tv_rl)
    RelativeLayout mActivityRegTipsTvRl;
    @BindView(R.id.activity_reg_next_button)
    Button mActivityRegNextButton;
    @BindView(R.id.activity_reg)
    LinearLayout mActivityReg;

    private AreaCodeDialog areaDialog;
    /**
     * Prefix sent with every sendCode and verifyCode call and forwarded to the next screen; it
     * stays "86" until a select callback from the dialog replaces it.
     */
    private String areaCode = "86";

    @Override
    protected int getViewId() {
        return R.layout.activity_find_pw;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectFindPW(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this, mSystemTitleBar);
    }

    @Override
    protected void initView() {
        mActivityRegTipsTv.setVisibility(View.GONE);
        mActivityRegTipsShowTv.setVisibility(View.GONE);
        mActivityRegNextButton.setText("下一步");
        mActivityRegNextButton.setEnabled(false);
        // Must exist before initEvent runs, because initEvent registers this activity as the
        // dialog's listeners and would throw NullPointerException on a null field.
        areaDialog = new AreaCodeDialog(this, R.style.MyDialog, 0);
        // A caller may supply its own title under the "title" extra; a missing or empty one falls
        // back to the default title.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            mTitleBar.setTitle("找回密码");
        } else {
            mTitleBar.setTitle(title);
        }
        mTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.ice_blue_color));
        mTitleBar.setTitleColor(ContextCompat.getColor(this,R.color.white));
        mTitleBar.setLeftImageResource(R.drawable.ic_back);

    }

    @Override
    protected void initData() {
        // The source watches both fields and emits them in the order given, so inside accept index
        // 0 is the phone field and index 1 the code field.
        io.reactivex.Observable<List<EditText>> switcher = RxChain.create(
            new TextFieldSource(Arrays.asList(mActivityRegEtPhone, mActivityRegEtPhoneNumber)));
        switcher.compose(RxChain.defaultTransformer()).subscribe(
            new Consumer<List<EditText>>() {
                @Override
                public void accept(List<EditText> list) {
                    // Enabled only when both fields are non-empty after trim; for example a phone
                    // "13800000000" with a code of "   " trims to empty, so the button stays
                    // disabled with the lig_bga81d6 background. The same test picks the
                    // background, so the look and the enabled state never disagree.
                    mActivityRegNextButton
                        .setEnabled(!TextUtils.isEmpty(list.get(0).getText().toString().trim())
                            && !TextUtils.isEmpty(list.get(1).getText().toString().trim()));
                    mActivityRegNextButton.setBackgroundResource((!TextUtils.isEmpty(list.get(0).getText().toString().trim())
                        && !TextUtils.isEmpty(list.get(1).getText().toString().trim())) ? R.drawable.shape_enable : R.drawable.lig_bga81d6);
                }
            });
    }

    @Override
    protected void initEvent() {

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This activity is the one click handler for the area row, the submit button and the send
        // button; onClick tells them apart by view id.
        mLayoutAreaCode.setOnClickListener(this);
        areaDialog.setAreaSelectListener(this);
        areaDialog.setCountdownListener(this);
        mActivityRegNextButton.setOnClickListener(this);
        mActivityRegTvNumberTime.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_reg_next_button:
                String phone = mActivityRegEtPhone.getText().toString().trim();
                String code = mActivityRegEtPhoneNumber.getText().toString().trim();
                // The same "31" value is passed to sendCode below, so the two calls must change
                // together; a successful check comes back through goToNextStep.
                mPresenter.verifyCode(phone, code,areaCode, "31");
                break;
            case R.id.activity_reg_tv_number_time:
                // Sends with whatever phone text is present, empty included; progress then arrives
                // through onCountdownTick.
                mPresenter.sendCode(mActivityRegEtPhone.getText().toString().trim(), areaCode,"31");
                break;
            case R.id.layout_areaCode:
                // Each tap on the area row toggles the dialog between shown and dismissed.
                if (areaDialog != null) {
                    if (areaDialog.isShowing()) {
                        areaDialog.dismiss();
                    } else {
                        areaDialog.show();
                    }
                }
                break;
        }
    }


    /**
     * The bean is not read. Instead the trimmed phone, the area and the code go out under the keys
     * "phone", "area" and "code", which FindPWNextActivity reads back by the same names. finish
     * drops this step so back does not return to it.
     */
    @Override
    public void goToNextStep(UserLoginBean loginBean) {
        startActivity(
                new Intent(this, FindPWNextActivity.class).putExtra("phone", mActivityRegEtPhone.getText().toString().trim())
                        .putExtra("area", areaCode).putExtra("code", mActivityRegEtPhoneNumber.getText().toString().trim()));

        finish();
    }


    @Override
    public void selectMainlandCode() {
        // Each select callback updates both the stored prefix and the visible label, then closes
        // the dialog.
        areaCode = "86";
        mActivityRegTvPhone.setText("+86");
        areaDialog.dismiss();
    }

    @Override
    public void selectHongKongCode() {
        areaCode = "852";
        mActivityRegTvPhone.setText("+852");
        areaDialog.dismiss();
    }

    @Override
    public void onSmsError(String errMsg) {
        // Resetting the countdown lets the user request a code again after a failed send.
        ToastUtils.showToast(errMsg);
        mPresenter.resetCountdown();
    }
    @Override
    public void onCountdownTick(Long second) {
        // The tick counts up to 60: at 60 the button shows the fixed label and becomes clickable
        // again; any other value shows the seconds left, so a tick of 15 displays "45 S" and keeps
        // the button unclickable.
        mActivityRegTvNumberTime.setText(second == 60 ? "重新发送" :(60l - second)+" S");
        mActivityRegTvNumberTime.setClickable(second == 60);
    }

}
