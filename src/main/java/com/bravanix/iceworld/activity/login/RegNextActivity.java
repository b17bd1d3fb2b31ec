/*
 * Runs the second step of the sign-up and password-reset flow: it receives phone, area code,
 * verification code, password and a mode ("1" reset, "2" register) through the starting Intent and
 * configures one screen for either mode. Button clicks hand the collected values to the
 * AuthServiceImpl singleton, whose replies come back as LoginEvent objects through EventBus and
 * are handled in onEventMainThread. A 60-second SendCodeTimer locks the resend button between code
 * requests, and a shared TextWatcher enables the main button only while the last edited field is
 * non-empty. EventBus registration spans onCreate to onDestroy.
 */
package com.bravanix.iceworld.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.AuthServiceImpl;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.PrefUtils;
import app.util.SpUtils;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import event.LoginEvent;

/**
 * 输入验证码页面
 */
public class RegNextActivity extends BaseActivity {
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.view_reloading_ll_loading)
    LinearLayout viewReloadingLlLoading;
    @BindView(R.id.view_reloading_iv)
    ImageView viewReloadingIv;
    @BindView(R.id.view_reloading_tv)
    TextView viewReloadingTv;
    @BindView(R.id.view_reloading_bt)
    Button viewReloadingBt;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout viewReloadingLlReloading;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout viewReloadingLlShow;

    /**
     * Holds the new password in reset mode; hidden in register mode.
     */
    @BindView(R.id.activity_reg_et_phone_number)
    EditText activityRegEtPhoneNumber;
    /**
     * Resend-code button, which also shows the countdown text.
     */
    @BindView(R.id.activity_reg_next_tv_number_time)
    Button activityRegNextTvNumberTime;
    @BindView(R.id.activity_reg_next_button)
    Button activityRegNextButton;
    @BindView(R.id.activity_reg_next)
    LinearLayout activityRegNext;
    /**
     * Holds the typed verification code in register mode; hidden in reset mode.
     */
    @BindView(R.id.activity_reg_et_phone_number_reg)
    EditText activityRegEtPhoneNumberReg;
    /**
     * "1" or "2" selects the mode in initView; any other value leaves both buttons without click
     * listeners from initView.
     */
    private String regType;
    int countdownSeconds = 60;
    /**
     * These four values come from Intent extras in initView; code is replaced by the typed code in
     * register mode and password by the typed password in reset mode, just before being sent.
     */
    private String area;//区号
    private String phone;//手机号
    private String code;//验证码
    private String password;
    /**
     * Created in initView, started by the first SEND_SIX_CODE_R_S event, and cancelled on success
     * events and in finish.
     */
    private SendCodeTimer countDownTimer;

    /**
     * Accepts only ASCII letters and digits, 6 to 16 characters: "abc123" passes, while "abc12" (5
     * characters), "abc-123" and any 17-character string fail. Empty or null input returns false
     * before the pattern is compiled.
     */
    public static boolean isValidPassword(String passwordStr) {
        if (TextUtils.isEmpty(passwordStr)) {
            return false;
        }
        Pattern p = Pattern.compile("^[a-zA-Z0-9]{6,16}$");
        Matcher m = p.matcher(passwordStr);
        return m.matches();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_next;
    }

    /**
     * Cancelling after finishing stops onTick and onFinish from updating the resend button of a
     * closing screen.
     */
    @Override
    public void finish() {
        super.finish();
        countDownTimer.cancel();
    }

    /**
     * Both fields share one watcher, so the button state follows whichever field changed last, not
     * both together.
     */
    @Override
    protected void initEvent() {
        activityRegEtPhoneNumber.addTextChangedListener(inputWatcher);
        activityRegEtPhoneNumberReg.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The auth service is initialised with the application context before any request from
        // this screen.
        AuthServiceImpl.getInstance().init(getApplicationContext());
        Intent intent = getIntent();
        regType = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        password = intent.getStringExtra("password");
        area = intent.getStringExtra("area");
        code = intent.getStringExtra("code");
        // 60000 ms total with a tick every 1000 ms; built here but not started.
        countDownTimer = new RegNextActivity.SendCodeTimer(60000, 1000);

        //延时弹出输入法
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) activityRegEtPhoneNumber.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(activityRegEtPhoneNumber, 0);
            }
        }, 500);

        StatusBarUtil.setStatusBarColor(this, systemTitleBar);
        titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white));
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black_333));
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.black_333));
        titleBar.setLeftImageResource(R.mipmap.ic_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });
        // Reset mode: the resend button is hidden, only the password field and main button are
        // used, and the code from the Intent is reused.
        if (regType.equals("1")) {
            titleBar.setTitle("重置密码");
            activityRegNextTvNumberTime.setVisibility(View.GONE);
            activityRegNextButton.setText("立即重置");
            activityRegEtPhoneNumberReg.setVisibility(View.GONE);
            activityRegEtPhoneNumber.setVisibility(View.VISIBLE);
            activityRegNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The password is read at click time; if it is empty, an "empty password"
                    // toast appears; otherwise it must pass isValidPassword before
                    // requestPasswordChange, whose outcome arrives as LOGIN_PWD_* events.
                    password = activityRegEtPhoneNumber.getText().toString();
                    if (password.equals("") || password.isEmpty()) {
                        Toast.makeText(RegNextActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isValidPassword("" + password)) {
                            Toast.makeText(RegNextActivity.this, "密码格式错误，6-15位数字字母组合", Toast.LENGTH_SHORT).show();
                        } else {
                            AuthServiceImpl.getInstance().requestPasswordChange(area, phone, password, code);
                        }
                    }
                }
            });
        } else if (regType.equals("2")) {
            // Register mode: shows the code field, wires the resend button to request a code for
            // the phone, and relabels the main button.
            titleBar.setTitle("注册");
            activityRegEtPhoneNumberReg.setVisibility(View.VISIBLE);
            activityRegEtPhoneNumber.setVisibility(View.GONE);
            activityRegNextTvNumberTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthServiceImpl.getInstance().requestToken(phone, "21");
                }
            });
            activityRegNextButton.setText("创建新账号");
            activityRegNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Numeric input type and the six-digit hint are applied to the code field only
                    // when this button is clicked.
                    activityRegEtPhoneNumberReg.setInputType(InputType.TYPE_CLASS_NUMBER);
                    activityRegEtPhoneNumberReg.setHint("请输入6位验证码");

                    code = activityRegEtPhoneNumberReg.getText().toString();
                    if (code.equals("") || code.isEmpty()) {
                        Toast.makeText(RegNextActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else
                    if (!isValidPassword("" + password)) {
                        Toast.makeText(RegNextActivity.this, "密码格式错误，6-15位数字字母组合", Toast.LENGTH_SHORT).show();
                    } else {
                        AuthServiceImpl.getInstance().requestRegistration(phone, password, "" + area, code);
                        // Blocks repeat registration requests; LOGIN_REG_SUCCESS and
                        // LOGIN_REG_FAILED make it clickable again, as does any later text change
                        // through inputWatcher.
                        activityRegNextButton.setClickable(false);
                    }
                }
            });
        }
    }

    /**
     * Created with the object, so it already exists when initEvent attaches it. Empty text makes
     * the main button unclickable with the flat shape background; non-empty text makes it
     * clickable again with the selector background.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (StringUtil.isEmpty(editable.toString())) {
                activityRegNextButton.setClickable(false);
                activityRegNextButton.setBackgroundResource(R.drawable.shape_raduis_7569ff_5);
            } else {
                activityRegNextButton.setClickable(true);
                activityRegNextButton.setBackground(ContextCompat.getDrawable(RegNextActivity.this, R.drawable.sel_activity_button_back));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime so replies to requests made by the click listeners
        // reach onEventMainThread; onDestroy unregisters to stop deliveries to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread calls on the main thread, so the view updates below run
     * there directly. Event types not listed, including the FINISH_REG_ACTIVITY this class posts,
     * cause no action.
     */
    public void onEventMainThread(LoginEvent event) {

        switch (event.getEventType()) {
            case SEND_CODE_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case SEND_CODE_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case SEND_SIX_CODE_R_S:
                // A successful code send passes the event message as the code argument to
                // requestCheckCode, then starts the 60-second countdown and locks the resend
                // button.
                AuthServiceImpl.getInstance().requestCheckCode(phone + "", "21", area + "", event.getMessage());
                countDownTimer.start();
                activityRegNextTvNumberTime.setClickable(false);
                break;
            case LOGIN_REG_SUCCESS:
                // Registration success stores the phone as the login account, marks the user
                // logged in in memory and in preferences, copies AppConfig.authToken and userId
                // into preferences, then clears the activity stack via removeAllActivity before
                // opening MainActivity.
                countDownTimer.cancel();
                activityRegNextButton.setClickable(true);
                PrefUtils.putString(this, "LOGIN_ACCOUNT", phone);
                AppConfig.isLoggedIn = true;
                SpUtils.putBoolean(this, "islogin", true);
                SpUtils.putString(this, "auth_token", AppConfig.authToken);
                SpUtils.putString(this, "userId", AppConfig.userId);
                BingfenApplication.removeAllActivity();
                startActivity(new Intent(this, MainActivity.class));

                break;
            case LOGIN_REG_ERROR:
                // Network errors show a fixed "network unreachable" toast, while failures carrying
                // a server message show that message.
                ToastUtils.showToast("网络不通，请检查网络状态");
                break;
            case LOGIN_REG_FAILED:
                activityRegNextButton.setClickable(true);
                ToastUtils.showToast(event.getMessage());
                break;
            case LOGIN_CODE_SUCCESS:
                ToastUtils.showToast(event.getMessage());
                break;
            case LOGIN_CODE_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            case LOGIN_PWD_ERROR:
                ToastUtils.showToast("网络不通，请检查网络状态");
                break;
            case LOGIN_PWD_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case LOGIN_PWD_SUCCESS:
                // Password-change success clears the must_modify_pw flag and posts
                // FINISH_REG_ACTIVITY so other subscribers can close the earlier step, then
                // finishes this screen, whose finish cancels the timer again.
                countDownTimer.cancel();
                ToastUtils.showToast(event.getMessage());
                activityRegNextButton.setClickable(false);
                SpUtils.putBoolean(this, "must_modify_pw", false);
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LoginEventType.FINISH_REG_ACTIVITY, ""));
                finish();
                break;

        }
    }

    /**
     * Inner (non-static) class so its callbacks can reach the enclosing activity's resend button.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button reads "resend" and becomes clickable again.
            activityRegNextTvNumberTime.setText("重新发送");
            activityRegNextTvNumberTime.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: with 59400 ms left the label reads "59
            // s"; the button is kept unclickable on every tick.
            activityRegNextTvNumberTime.setClickable(false);
            activityRegNextTvNumberTime.setText(millisUntilFinished / 1000 + " s");
        }
    }
}
