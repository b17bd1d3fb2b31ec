/*
 * First registration step: the user picks a dial code, enters a phone number and a password, and
 * must tick the agreement box. initView styles the title bar, builds a text with two tappable
 * links to the agreement and privacy pages, and creates the dial-code dialog. initData keeps the
 * next button's background in step with the fields and the checkbox, and initEvent wires the
 * clicks. On a valid submit, onClick passes the phone, password and dial code to
 * RegisterNextActivity. The dialog callbacks update areaCode, which is read at submit time.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.base.NoIPBaseActivity;
import com.bravanix.iceworld.view.AreaCodeDialog;
import com.bravanix.iceworld.view.TitleBar;

import app.rx.RxChain;
import app.rx.TextFieldSource;

import app.util.AppUtils2;
import app.util.PasswordValidator;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 用户注册页面
 */

public class RegisterActivity extends NoIPBaseActivity implements View.OnClickListener, AreaCodeDialog.AreaSelectListener, AreaCodeDialog.CountdownListener {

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
    @BindView(R.id.activity_reg_tv_phone)
    TextView mActivityRegTvPhone;
    @BindView(R.id.activity_reg_view)
    ImageView mActivityRegView;
    @BindView(R.id.layout_area_code)
    LinearLayout mLayoutAreaCode;
    @BindView(R.id.activity_reg_et_phone)
    EditText mActivityRegEtPhone;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText mActivityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_tips_tv1)
    TextView mActivityRegTipsTv1;
    @BindView(R.id.activity_reg_tips_tv2)
    TextView mActivityRegTipsTv2;
    @BindView(R.id.activity_reg_tips_ck)
    CheckBox mActivityRegTipsCk;
    @BindView(R.id.activity_reg_tips_tv_rl)
    RelativeLayout mActivityRegTipsTvRl;
    @BindView(R.id.activity_reg_next_button)
    Button mActivityRegNextButton;
    @BindView(R.id.activity_reg)
    LinearLayout mActivityReg;
    /**
     * Dial code is stored without the plus sign. It starts as "86", the same value selectMainlandCode
     * sets, and only the two select methods change it.
     */
    private String areaCode = "86";
    private AreaCodeDialog areaCodeDialog;
    @Override
    protected int getViewId() {
        return 2131492952;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBar(this, mSystemTitleBar);
    }

    @Override
    protected void initData() {
        // The subscriber receives a List<EditText>, and updateNextButton reads index 0 as the
        // phone field and index 1 as the password field, so the order of this list matters.
        RxChain.create(new TextFieldSource(Arrays.asList(mActivityRegEtPhone, mActivityRegEtPhoneNumber)))
                .compose(RxChain.applySchedulers())
                .subscribe(this::updateNextButton);
        // The list above holds only the two text fields, so the checkbox needs its own listener.
        // Without it, the button look would not change on a tick until the next text edit.
        mActivityRegTipsCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the background changes here, never the enabled state, so the button stays
                // tappable in both states and onClick repeats every check.
                mActivityRegNextButton.setBackgroundResource(TextUtils.isEmpty(mActivityRegEtPhone.getText().toString().trim()) ||
                        TextUtils.isEmpty(mActivityRegEtPhoneNumber.getText().toString().trim()) ||
                        !mActivityRegTipsCk.isChecked() ? 2131230816 : 2131558424);
            }
        });
    }

    /**
     * A field holding only spaces, such as "   ", counts as empty after trim. Either field empty
     * or the box unticked picks the first background, and any other case picks the second.
     */
    private void updateNextButton(List<EditText> editTexts) {
        mActivityRegNextButton.setBackgroundResource(TextUtils.isEmpty(editTexts.get(0).getText().toString().trim()) ||
                TextUtils.isEmpty(editTexts.get(1).getText().toString().trim()) ||
                !mActivityRegTipsCk.isChecked() ? 2131230816 : 2131558424);
    }

    @Override
    protected void initEvent() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutAreaCode.setOnClickListener(this);
        // areaCodeDialog is created in initView, so initView must have run before initEvent, or
        // these calls reach a null dialog.
        areaCodeDialog.setAreaSelectListener(this);
        areaCodeDialog.setCountdownListener(this);
        mActivityRegNextButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mTitleBar.setTitle("注册");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, 2131099870));
        mTitleBar.setLeftImageResource(2131558401);

        mActivityRegTipsTv1.setText(getString(2131689570));
        String protocols = getString(2131689571);
        SpannableString spannableString = new SpannableString(protocols);
        // The first link covers characters 6 through 21, because the end index 22 is exclusive.
        // The string resource must be at least 22 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebDataActivity.class);
                intent.putExtra("title", "“晨星”平台会员服务协议");
                intent.putExtra("Url", app.util.AppConfig.USER_AGREEMENT_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, 2131099720));
            }
        }, 6, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second link runs from index 23 up to, but not including, the last character. The
        // character at index 22 between the two links and the final character stay plain text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, WebDataActivity.class);
                intent.putExtra("title", "“晨星”用户隐私政策");
                intent.putExtra("Url", app.util.AppConfig.PRIVACY_POLICY_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, 2131099720));
            }
        }, 23, protocols.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans,
        // and neither link would open.
        mActivityRegTipsTv2.setMovementMethod(LinkMovementMethod.getInstance());
        mActivityRegTipsTv2.setText(spannableString);

        areaCodeDialog = new AreaCodeDialog(this, 2131755544, 0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_area_code:
                // Tapping the area-code row toggles the dialog, dismissing it when it is shown and
                // showing it otherwise.
                if (areaCodeDialog != null) {
                    if (areaCodeDialog.isShowing()) {
                        areaCodeDialog.dismiss();
                    } else {
                        areaCodeDialog.show();
                    }
                }
                break;
            case R.id.activity_reg_next_button:
                // The checks run in order and stop at the first failure with a single toast: empty
                // phone, empty password, unticked agreement, then the PasswordValidator rule, then
                // validateRegisterInput.
                if (TextUtils.isEmpty(mActivityRegEtPhone.getText().toString().trim())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mActivityRegEtPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showToast("密码不能为空");
                    return;
                }
                if (!mActivityRegTipsCk.isChecked()) {
                    ToastUtils.showToast(getString(2131689572));
                    return;
                }
                String phoneNumber = mActivityRegEtPhone.getText().toString();
                String password = mActivityRegEtPhoneNumber.getText().toString().trim();
                if (!PasswordValidator.isValid(password)) {
                    ToastUtils.showToast("输入的密码不符合规则");
                    return;
                }
                // An empty result from validateRegisterInput lets the user continue, and any other
                // result is shown as the error text. That is why it is called a second time in the
                // else branch.
                if (TextUtils.isEmpty(AppUtils2.validateRegisterInput(areaCode, phoneNumber, password))) {
                    // RegisterNextActivity reads "phone", "password" and "area" back under the
                    // same keys.
                    startActivity(new Intent(this, RegisterNextActivity.class)
                            .putExtra("type", "2")
                            .putExtra("phone", phoneNumber)
                            .putExtra("password", password)
                            .putExtra("area", areaCode));
                } else {
                    ToastUtils.showToast(AppUtils2.validateRegisterInput(areaCode, phoneNumber, password));
                }
                break;
            case 2131296420:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Each select method stores the code without a plus sign, shows it with one in the label, and
     * closes the dialog. For example, choosing Hong Kong sets areaCode to "852" and the label to
     * "+852".
     */
    @Override
    public void selectMainlandCode() {
        areaCode = "86";
        mActivityRegTvPhone.setText("+86");
        areaCodeDialog.dismiss();
    }

    @Override
    public void selectHongKongCode() {
        areaCode = "852";
        mActivityRegTvPhone.setText("+852");
        areaCodeDialog.dismiss();
    }

}
