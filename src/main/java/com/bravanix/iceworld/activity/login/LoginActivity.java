/*
 * Runs the password login screen: it takes a phone number, password, area code and an agreement
 * checkbox, validates them, and passes them to the injected LoginPresenter, which reports back
 * through onLoginSuccess or onLoginError. initView reads the launch extras, resets the area code,
 * and builds the area-code dialog and the clickable agreement text. initEvent then wires listeners
 * onto that dialog and the views, so it relies on initView having created the dialog. On success
 * the token, phone and user id are written to both AppConfig and SpUtils, and the account is bound
 * to the push service. When no detail extra was passed, the screen then either returns a result or
 * opens MainActivity. The sign-in button is disabled while a request is pending and re-enabled by
 * either callback.
 */
package com.bravanix.iceworld.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.home.FindPWActivity;
import com.bravanix.iceworld.activity.home.RegisterActivity;
import com.bravanix.iceworld.activity.home.SmsLoginActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.view.AreaCodeDialog;

import app.presenter.LoginPresenter;

import app.util.ActivityStack;
import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.PrefUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import contract.LoginView;

import event.EventMessage;

public class LoginActivity extends PresenterBaseActivity<LoginPresenter> implements LoginView, View.OnClickListener, AreaCodeDialog.AreaSelectListener, AreaCodeDialog.CountdownListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.activity_login_iv_back)
    ImageView activityLoginIvBack;
    @BindView(R.id.activity_login_iv_logo)
    ImageView activityLoginIvLogo;
    @BindView(R.id.activity_login_tv_phone)
    TextView activityLoginTvPhone;
    @BindView(R.id.activity_login_view)
    ImageView activityLoginView;
    @BindView(R.id.activity_login_et_phone)
    EditText activityLoginEtPhone;
    @BindView(R.id.activity_login_et_phone_number)
    EditText activityLoginEtPhoneNumber;
    @BindView(R.id.activity_login_tv_ok)
    TextView activityLoginTvOk;
    @BindView(R.id.activity_login_tv)
    TextView activityLoginTv;
    @BindView(R.id.activity_login_sign_in_button)
    Button activityLoginSignInButton;
    @BindView(R.id.activity_login_tv_show)
    TextView activityLoginTvShow;
    @BindView(R.id.layout_ereaCode)
    LinearLayout mLayoutEreaCode;
    @BindView(R.id.cb_see_pw)
    CheckBox mCbSeePw;
    @BindView(R.id.activity_reg_tips_tv2)
    TextView mActivityRegTipsTv2;
    @BindView(R.id.activity_reg_tips_ck)
    CheckBox mActivityRegTipsCk;

    /**
     * Created in initView and shown or hidden by taps on the area-code row; both selection
     * callbacks dismiss it.
     */
    private AreaCodeDialog dialog;
    /**
     * Static, so the value is shared by every LoginActivity instance. initView resets it to "86"
     * each time a screen is built, and only the two select callbacks change it afterwards.
     */
    private static String areaCode;
    /**
     * Read from the token_tag extra, 0 when absent; only the value 0 changes what onLoginSuccess
     * does.
     */
    private int tokenTag;
    /**
     * Read from the detail extra; when it is non-empty, onLoginSuccess stores the session but
     * neither finishes nor navigates.
     */
    private String detail;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        dialog.setAreaSelectListener(this);
        dialog.setCountdownListener(this);

        activityLoginIvBack.setOnClickListener(this);
        activityLoginTvOk.setOnClickListener(this);
        activityLoginTv.setOnClickListener(this);
        activityLoginSignInButton.setOnClickListener(this);
        activityLoginTvShow.setOnClickListener(this);
        mLayoutEreaCode.setOnClickListener(this);
        mCbSeePw.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // SmsLoginActivity posts this once it has logged in, so this screen closes behind it.
        mPresenter.subscribe(EventMessage.class, eventMessage -> {
            if ("CLOSE_LOGIN_ACTIVITY".equals(eventMessage.action)) finish();
        });
    }

    @Override
    protected void initView() {

        tokenTag = getIntent().getIntExtra("token_tag", 0);
        detail = getIntent().getStringExtra("detail");

        areaCode = "86";
        dialog = new AreaCodeDialog(this, R.style.dialog, 0);
        // The drawable is given explicit 24dp square bounds because setCompoundDrawables, unlike
        // the WithIntrinsicBounds variant, draws nothing until bounds are set.
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_selector);
        drawable.setBounds(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24
                        , getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24
                        , getResources().getDisplayMetrics()));

        mCbSeePw.setCompoundDrawables(drawable, null, null, null);


        // Prefills the phone field with the account saved by the last successful login in
        // onLoginSuccess.
        String account = (String) PrefUtils.get(this, "LOGIN_ACCOUNT", "");
        if (!StringUtil.isEmpty(account)) {
            activityLoginEtPhone.setText(account);
        }

        //隐私勾选一行字富文本
        String explain = getString(R.string.pilot_class_query_tips2);
        // The span ranges are fixed character offsets into the pilot_class_query_tips2 string.
        // Offsets 6 to 22 open the member agreement, and 23 to one before the last character open
        // the privacy policy. Editing that string or its translations means moving these numbers
        // with it.
        SpannableString mDetailStr = new SpannableString(explain);
        mDetailStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                Intent intent = new Intent(LoginActivity.this, WebDataActivity.class);
                intent.putExtra("title", "“冰纷万象”平台会员服务协议");
                intent.putExtra("Url", AppConfig.USER_AGREEMENT_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {          //重写此方法更改Span的样式
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.login_tv_policys));    //设置文本颜色
            }
        }, 6, 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mDetailStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View tv) {
                Intent intent = new Intent(LoginActivity.this, WebDataActivity.class);
                intent.putExtra("title", "“冰纷万象”用户隐私政策");
                intent.putExtra("Url", AppConfig.PRIVACY_POLICY_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {          //重写此方法更改Span的样式
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.login_tv_policys));    //设置文本颜色
            }
        }, 23, explain.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mActivityRegTipsTv2.setMovementMethod(LinkMovementMethod.getInstance());//设置移动方法，否则点击事件就失效了

        mActivityRegTipsTv2.setText(mDetailStr);
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectLogin(this);
    }

    /**
     * Both select callbacks keep areaCode and the +code label in step and close the dialog.
     * areaCode is the value validation and the login request use.
     */
    @Override
    public void selectMainlandCode() {
        areaCode = "86";
        activityLoginTvPhone.setText("+86");
        dialog.dismiss();
    }

    @Override
    public void selectHongKongCode() {
        areaCode = "852";
        activityLoginTvPhone.setText("+852");
        dialog.dismiss();
    }

    @Override
    public void onLoginSuccess(UserLoginBean userLoginBean) {
        // Re-enables the button that was disabled when the request was sent.
        activityLoginSignInButton.setClickable(true);
        dismissDialog();

        //保存全局信息
        AppConfig.authToken = userLoginBean.getAuthtoken();
        //用户的手机号码
        AppConfig.mobile = userLoginBean.getMobile();
        //用户id
        AppConfig.userId = String.valueOf(userLoginBean.getUserId());
        // The presenter is handed the whole bean to save, while the SpUtils and PrefUtils writes
        // below keep the token, phone and user id for later launches.
        mPresenter.saveUserInfo(userLoginBean);

        SpUtils.putBoolean(AppUtils2.getContext(), "isSaveSQL", true);

        AppConfig.loginState=1;
        activityLoginSignInButton.setClickable(true);
        // The saved account is the raw text of the phone field, without the area code; initView
        // reads it back into that field.
        PrefUtils.put(this, "LOGIN_ACCOUNT", activityLoginEtPhone.getText().toString());

        AppConfig.isLoggedIn = true;
        SpUtils.putBoolean(this, "islogin", true);
        SpUtils.putString(this, "auth_token", AppConfig.authToken);
        SpUtils.putString(this, "phone", AppConfig.mobile);
        SpUtils.putString(this, "userId", AppConfig.userId);

        // The push account is likewise the phone field text. The result is only logged, so a
        // failed bind does not stop the login flow.
        PushServiceFactory.getCloudPushService().bindAccount(activityLoginEtPhone.getText().toString(), new CommonCallback() {


            @Override
            public void onSuccess(String response) {
                Log.d("chu", "绑定账号成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("chu", "绑定账号失败");
            }
        });


        // Hides the keyboard before any navigation away from this screen.
        AppUtils2.hideKeyboard(this, activityLoginSignInButton);
        // A non-empty detail skips all of the navigation below, leaving this screen open after
        // login.
        if (detail == null || detail.equals("")) {
            // With token_tag 0 and getPassWordChenk() false, the result is set to 321 and this
            // screen closes back to the caller. In every other case MainActivity is opened.
            if (tokenTag == 0) {
                if (!userLoginBean.getPassWordChenk()) {
                    SpUtils.putBoolean(this, "must_modify_pw", true);
                    // The returned Intent carries no extras; the password flag reaches the caller
                    // only through the must_modify_pw value in SpUtils.
                    setResult(321, new Intent());
                    finish();
                } else {
                    SpUtils.putBoolean(this, "must_modify_pw", false);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // must_modify_pw is still stored as the inverse of getPassWordChenk(), but
                // navigation is the same either way.
                if (!userLoginBean.getPassWordChenk()) {
                    SpUtils.putBoolean(this, "must_modify_pw", true);
                } else {
                    SpUtils.putBoolean(this, "must_modify_pw", false);
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }

    }

    @Override
    public void onLoginError(String error) {
        // The error text is not shown here; this only closes the progress dialog and lets the user
        // tap sign-in again.
        dismissDialog();
        activityLoginSignInButton.setClickable(true);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_see_pw:
                // Switches the password field between two input types by check state. Changing the
                // input type can move the cursor, so the next line puts it back at the end of the
                // text.
                activityLoginEtPhoneNumber.setInputType(isChecked ? 0x91 : 0x81);
                activityLoginEtPhoneNumber.setSelection(activityLoginEtPhoneNumber.getText().toString().length());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_ereaCode:
                // Tapping the area-code row toggles the dialog rather than always opening it.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                }

                break;
            case R.id.activity_login_iv_back:
                // islogin is set to false here and on every other navigation away from this
                // screen.
                SpUtils.putBoolean(this, "islogin", false);
                // Starts MainActivity only when ActivityStack reports none, so an existing one is
                // returned to rather than duplicated.
                if (!ActivityStack.hasActivity(MainActivity.class))
                    startActivity(new Intent(this, MainActivity.class));
                AppUtils2.hideKeyboard(this, activityLoginSignInButton);
                finish();
                break;
            case R.id.activity_login_sign_in_button://登录
                SpUtils.putBoolean(this, "islogin", false);
                String phone = activityLoginEtPhone.getText().toString();
                String loginPassword = activityLoginEtPhoneNumber.getText().toString();
                // checkLoginInput is called before the checks below, but its message is used only
                // after the empty-field and agreement checks pass; an empty result means the input
                // is accepted. Example: with the phone filled and the password empty, the
                // empty-password toast shows even if temp also holds an error.
                String temp = AppUtils2.checkLoginInput(areaCode, phone, loginPassword);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                } else if (TextUtils.isEmpty(loginPassword)) {
                    ToastUtils.show("密码不能为空");
                    return;
                } else if (!mActivityRegTipsCk.isChecked()) {
                    ToastUtils.show(getString(R.string.pilot_class_query_tips));
                    return;
                } else if (TextUtils.isEmpty(temp)) {
                    this.showDialog();
                    mPresenter.login(phone, loginPassword, areaCode);
                    // Stays disabled until onLoginSuccess or onLoginError runs, so repeated taps
                    // cannot send duplicate login requests.
                    activityLoginSignInButton.setClickable(false);
                } else {
                    ToastUtils.show(temp);
                }
                break;
            case R.id.activity_login_tv://去忘记密码
                SpUtils.putBoolean(this, "islogin", false);
                // Each destination gets a type extra: 3 for password recovery, 1 for registration,
                // 2 for SMS login.
                intent = new Intent(LoginActivity.this, FindPWActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.activity_login_tv_ok://去注册
                SpUtils.putBoolean(this, "islogin", false);
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.activity_login_tv_show:
                SpUtils.putBoolean(this, "islogin", false);
                intent = new Intent(LoginActivity.this, SmsLoginActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }

}
