/*
 * Runs one screen that takes a phone number plus either a password or an SMS code, in one of three
 * modes picked by the "type" intent extra ("1", "2" or "3"). initView reads the mode, sets the
 * title, hints and visibility, and wires the click listeners. initEvent enables the next button
 * only while both inputs hold text. Clicks check the input locally and then call AuthServiceImpl,
 * whose replies arrive as LoginEvent objects through EventBus in onEventMainThread; that method
 * starts the resend countdown, shows toasts or opens the next screen. The listeners share
 * areaCode, verifyCode and codeType, and resendTimer is assigned only in initView but is cancelled
 * in finish and onDestroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.AuthServiceImpl;

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.UserAgreementActivity;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.view.AreaCodeDialog;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.PrefUtils;
import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import event.LoginEvent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页面
 */
public class RegActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance of this screen; the title bar's back button
     * sets it to false just before calling finish.
     */
    private static boolean exitRequested = true;
    @BindView(R.id.activity_reg)
    LinearLayout activityReg;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.activity_reg_et_phone)
    EditText activityRegEtPhone;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText activityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_tv_number_time)
    Button activityRegTvNumberTime;
    @BindView(R.id.activity_reg_tips_show_tv)
    TextView activityRegTipsShowTv;
    @BindView(R.id.view_reloading_bt)
    Button viewReloadingBt;

    @BindView(R.id.view_reloading_iv)
    ImageView viewReloadingIv;
    @BindView(R.id.view_reloading_tv)
    TextView viewReloadingTv;
    @BindView(R.id.view_reloading_ll_show)
    LinearLayout viewReloadingLlShow;
    @BindView(R.id.view_reloading_ll_loading)
    LinearLayout viewReloadingLlLoading;
    @BindView(R.id.view_reloading_ll_reloading)
    LinearLayout viewReloadingLlReloading;

    @BindView(R.id.activity_reg_tips_tv_rl)
    RelativeLayout activityRegTipsTvRl;
    @BindView(R.id.activity_reg_tv_phone)
    TextView activityRegTvPhone;
    @BindView(R.id.activity_reg_next_button)
    Button activityRegNextButton;
    @BindView(R.id.activity_reg_view)
    ImageView activityRegView;
    @BindView(R.id.activity_reg_tips_tv)
    TextView activityRegTipsTv;

    @BindView(R.id.layout_area_code)
    LinearLayout mLayoutAreaCode;




    /**
     * Set from the "type" extra with + "" appended, so a missing extra becomes the text "null" and
     * matches none of the three branches in initView.
     */
    private String actionType = ""; //1: 注册  2登录 3:修改密码
    /**
     * Kept as a field so showAreaCodePicker can see whether a picker is already on screen before
     * it builds another.
     */
    private AreaCodeDialog areaCodeDialog = null;
    /**
     * Set to "1" by the quick-login next button and "2" by the recovery next button, each time
     * just before it is passed to requestLoginByCode.
     */
    private String codeType = "";
    /**
     * Filled in by the mode "3" next button; the LOGIN_CODE_SUCCESS branch later forwards it to
     * RegNextActivity as the "code" extra.
     */
    private String verifyCode;
    /**
     * Starts as "86" in initView and changes only through the picker rows; it selects the phone
     * pattern in isPhoneValid and is sent with the login and check-code requests.
     */
    private String areaCode;
    /**
     * Latest lengths of the phone and second input, kept by the two watchers in initEvent so
     * either watcher can test both fields together.
     */
    private int phoneLength = 0;
    private int codeLength = 0;
    /**
     * 验证手机号
     */
    private boolean isPhoneValid(String phone) {
        // Picks a pattern by the current area code. For "86", "13800138000" passes (a 1 followed
        // by ten digits) and "23800138000" fails. For "852" the number must be eight characters,
        // so "91234567" passes and "81234567" fails. Any other area code rejects every number.
        if(areaCode.equals("86")) {
            return phone.matches("^1\\d{10}$");    // 正则匹配规则
        }else if(areaCode.equals("852")) {
            return phone.matches("^([6|9]|[5])\\d{7}$");
        }else{
            return false;
        }
    }
    /**
     * 验证密码格式
     */
    public static boolean isPasswordValid(String password) {
        // TextUtils.isEmpty returns true for both null and "", so neither input reaches the regex.
        // The pattern then accepts 6 to 16 ASCII letters or digits only: "abc123" passes, "abc12"
        // (five characters) fails and "abc_123" fails on the underscore.
        if (TextUtils.isEmpty(password)) return false;
        return password.matches("^[a-zA-Z0-9]{6,16}$");    // 正则匹配规则
    }

    public void showAreaCodePicker(String picType,String name) {
        // Returns early while a picker is showing, so repeated taps on the area-code row never
        // stack dialogs. Otherwise the layout is inflated and a new dialog is built on every call,
        // so the row colours always start from the layout's defaults.
        if (areaCodeDialog != null && areaCodeDialog.isShowing()) {
            return;
        }

        View inflate = LayoutInflater.from(RegActivity.this).inflate(R.layout.dialog_area_code, null);

        areaCodeDialog = new AreaCodeDialog(RegActivity.this, R.style.ActionSheetDialogStyle,0);

        RelativeLayout llChina = (RelativeLayout)inflate.findViewById(R.id.china);
        RelativeLayout llHK = (RelativeLayout) inflate.findViewById(R.id.hongkong);
        final Button llCancle = (Button) inflate.findViewById(R.id.cancel);
        final TextView tvHK2 = (TextView) inflate.findViewById(R.id.hongkong2);
        final TextView tvHK1 = (TextView) inflate.findViewById(R.id.hongkong1);
        final TextView tvChina2 = (TextView) inflate.findViewById(R.id.china2);
        final TextView tvChina1 = (TextView) inflate.findViewById(R.id.china1);


        llCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    areaCodeDialog.dismiss();

            }
        });
        // Highlights the mainland row and dims the Hong Kong row, then stores "86" and shows "+86"
        // before closing. The next isPhoneValid call uses the new code.
        llChina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChina1.setTextColor(getResources().getColor(R.color.colorSelectedText));
                tvChina2.setTextColor(getResources().getColor(R.color.colorSelectedText));
                tvHK1.setTextColor(getResources().getColor(R.color.colorTopBar));
                tvHK2.setTextColor(getResources().getColor(R.color.colorTopBar));
                    areaCode = "86";
                activityRegTvPhone.setText("+86");
                    areaCodeDialog.dismiss();
            }
        });
        // Mirror of the mainland handler: highlights this row, stores "852", shows "+852" and
        // closes the dialog.
        llHK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChina1.setTextColor(getResources().getColor(R.color.colorTopBar));
                tvChina2.setTextColor(getResources().getColor(R.color.colorTopBar));
                tvHK1.setTextColor(getResources().getColor(R.color.colorSelectedText));
                tvHK2.setTextColor(getResources().getColor(R.color.colorSelectedText));
                areaCode = "852";
                activityRegTvPhone.setText("+852");
                areaCodeDialog.dismiss();
            }
        });

        // The content spans the full width. lp.y is set to the display height before the
        // attributes are applied, and touches outside are ignored, so only Cancel or one of the
        // two rows closes the picker from inside it.
        areaCodeDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = areaCodeDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight()  ;
        areaCodeDialog.onWindowAttributesChanged(lp);
        areaCodeDialog.setCanceledOnTouchOutside(false);
        areaCodeDialog.show();
    }
    /**
     * 销毁前处理
     */
    @Override
    public void finish() {
        // Cancelling here stops further onTick and onFinish calls writing to the send-code button
        // after the screen is closed. onDestroy cancels again, and cancelling a CountDownTimer
        // that has already stopped has no effect.
        super.finish();
        // 关闭倒计时类
        resendTimer.cancel();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Both watchers run the same test after updating their own length. Example: phone "138"
        // with an empty second field leaves the button grey and unclickable; typing one character
        // into the second field turns it on. Deleting all text from either field turns it off
        // again.
        activityRegEtPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable et) {
                codeLength = et.length();
                if(codeLength > 0&&phoneLength>0){
                    activityRegNextButton.setBackground(ContextCompat.getDrawable(RegActivity.this, R.mipmap.login_button_clcik_bg));
                    activityRegNextButton.setClickable(true);
                }else {
                    activityRegNextButton.setBackgroundResource(R.drawable.login_button_not_clcik_bg);
                    activityRegNextButton.setClickable(false);
                }
            }
        });
        activityRegEtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable et) {
                phoneLength = et.length();
                if(codeLength > 0&&phoneLength>0){
                    activityRegNextButton.setBackground(ContextCompat.getDrawable(RegActivity.this, R.mipmap.login_button_clcik_bg));
                    activityRegNextButton.setClickable(true);
                }else {
                    activityRegNextButton.setBackgroundResource(R.drawable.login_button_not_clcik_bg);
                    activityRegNextButton.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Starts unclickable until the watchers in initEvent see text in both fields.
        // AuthServiceImpl is initialised with the application context before any listener can send
        // a request.
        activityRegNextButton.setClickable(false);
        AuthServiceImpl.getInstance().init(getApplicationContext());

        actionType = getIntent().getStringExtra("type") + "";
        areaCode = "86";
        StatusBarUtil.applyTitleBarPadding(this, systemTitleBar);
        titleBar.setBackground(ContextCompat.getDrawable(RegActivity.this, R.drawable.main_title_bg));
        titleBar.setTitleColor(ContextCompat.getColor(RegActivity.this, R.color.white));
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setLeftImageResource(R.mipmap.toback);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow marks the static flag and closes the screen through finish, which
                // also stops the countdown.
                exitRequested = false;
                finish();
            }
        });




        // The TimerTask runs on the Timer's own background thread 500 ms later, shows the keyboard
        // for the phone field, and cancels the Timer after that single run so its thread ends.
        final Timer timer = new Timer();
        // 延迟 500ms 弹出软键盘
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) activityRegEtPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(activityRegEtPhone, 0);
                timer.cancel();
            }
        }, 500);

        // 倒计时类
        resendTimer = new ResendCountDownTimer(AppConfig.countDownMillis, 1000);

        // Each tap goes through showAreaCodePicker, which ignores the tap if a picker is already
        // visible.
        mLayoutAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaCodePicker("","");
            }
        });



        //1: 注册  2登录 3:修改密码
        if (actionType.equals("1")) {
            // Registration mode: the send-code button is hidden and the second field holds a
            // password. The checks run in order (empty phone, empty password, phone format,
            // password format), and only the first failure is toasted.
            titleBar.setTitle("注册");
            activityRegTvNumberTime.setVisibility(View.GONE);
            activityRegNextButton.setText("下一步");
            activityRegNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phoneNumber = activityRegEtPhone.getText().toString();
                    String phoneCode = activityRegEtPhoneNumber.getText().toString();
                    // equals("") and isEmpty() test the same thing, so either one alone would give
                    // the same result.
                    if (phoneNumber.equals("") || phoneNumber.isEmpty()) {
                        Toast.makeText(RegActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (phoneCode.equals("") || phoneCode.isEmpty()) {
                        Toast.makeText(RegActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPhoneValid(phoneNumber)) {
                            Toast.makeText(RegActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!isPasswordValid(phoneCode)) {
                                Toast.makeText(RegActivity.this, "密码格式错误，6-15位数字字母组合", Toast.LENGTH_SHORT).show();

                            } else {

                                // This mode sends no request itself. It hands the phone, password
                                // and area code to RegNextActivity with type "2".
                                Intent mainIntent = new Intent(RegActivity.this, RegNextActivity.class)
                                        .putExtra("type", "2")
                                        .putExtra("phone", phoneNumber)
                                        .putExtra("password", phoneCode)
                                        .putExtra("area", ""+areaCode);
                                startActivity(mainIntent);
                            }
                        }
                    }

                }
            });
            // The agreement link opens the same screen in modes "1" and "2"; mode "3" hides it.
            activityRegTipsShowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentConfirm = new Intent(RegActivity.this, UserAgreementActivity.class);
                    startActivity(intentConfirm);
                }

            });
        } else if (actionType.equals("2")) {

            //快捷登陆
            titleBar.setTitle("快捷登录");
            // Quick-login mode: the second field becomes a numeric code input, and the tips text
            // changes to match the button label.
            activityRegNextButton.setText("快捷登录");
            activityRegEtPhoneNumber.setHint("请输入验证码");
            activityRegTipsTv.setText("点击快捷登录，即表示已");
            activityRegEtPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

            activityRegTipsShowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentConfirm = new Intent(RegActivity.this, UserAgreementActivity.class);
                    startActivity(intentConfirm);
                }

            });
            // Send-code only needs a valid phone number; the code field is read but not checked
            // here. requestToken is sent with "11", and the countdown starts later, when
            // SEND_SIX_CODE_F_S arrives.
            activityRegTvNumberTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phoneNumber = activityRegEtPhone.getText().toString();
                    String phoneCode = activityRegEtPhoneNumber.getText().toString();
                    if (phoneNumber.equals("") || phoneNumber.isEmpty()) {
                        Toast.makeText(RegActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPhoneValid(phoneNumber)) {
                            Toast.makeText(RegActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                        } else {
                            AuthServiceImpl.getInstance().requestToken(phoneNumber,"11");
                        }
                    }
                }
            });
            // Checks run in order: empty phone, empty code, phone format. On success codeType "1"
            // is sent with the typed code and areaCode, and the button is locked until a reply
            // event arrives.
            activityRegNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phoneNumber = activityRegEtPhone.getText().toString();
                    String phoneCode = activityRegEtPhoneNumber.getText().toString();
                    if (phoneNumber.equals("") || phoneNumber.isEmpty()) {
                        Toast.makeText(RegActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (phoneCode.equals("") || phoneCode.isEmpty()) {
                            Toast.makeText(RegActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!isPhoneValid(phoneNumber+"")) {
                                Toast.makeText(RegActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                            } else {
                                    codeType = "1";

                                    AuthServiceImpl.getInstance().requestLoginByCode( phoneNumber, phoneCode, areaCode, codeType);
                                activityRegNextButton.setClickable(false);



                            }
                        }
                    }

                }
            });

        } else if (actionType.equals("3")) {

            //找回密码
            titleBar.setTitle("找回密码");
            // Recovery mode hides the whole tips row and its link, and restricts the second field
            // to digits.
            activityRegTipsTvRl.setVisibility(View.GONE);
            activityRegTipsShowTv.setVisibility(View.GONE);
            activityRegEtPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            activityRegEtPhoneNumber.setHint("请输入6位验证码");
            // Same check order as the quick-login send button, but requestToken is sent with "31",
            // which leads to the SEND_SIX_CODE_P_S branch.
            activityRegTvNumberTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String phoneCode = activityRegEtPhoneNumber.getText().toString();
                    if (activityRegEtPhone.getText().toString().equals("") || activityRegEtPhone.getText().toString().isEmpty()) {
                        Toast.makeText(RegActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPhoneValid(activityRegEtPhone.getText().toString())) {
                            Toast.makeText(RegActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                        } else {
                            AuthServiceImpl.getInstance().requestToken(activityRegEtPhone.getText().toString(),"31");
                        }
                    }
                }
            });
            activityRegNextButton.setText("下一步");
            activityRegNextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phoneNumber = activityRegEtPhone.getText().toString();
                    // The code is stored in the field rather than a local, so that the
                    // LOGIN_CODE_SUCCESS handler can pass it on after the asynchronous reply.
                    verifyCode = activityRegEtPhoneNumber.getText().toString();
                    if (phoneNumber.equals("") || phoneNumber.isEmpty()) {
                        Toast.makeText(RegActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (verifyCode.equals("") || verifyCode.isEmpty()) {
                            Toast.makeText(RegActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!isPhoneValid(phoneNumber+"")) {
                                Toast.makeText(RegActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                            } else {

                                // codeType "2" marks this request as the recovery one; the button
                                // stays locked until the event handler re-enables it.
                                codeType = "2";
                                AuthServiceImpl.getInstance().requestLoginByCode( phoneNumber, verifyCode, areaCode, codeType);
                                activityRegNextButton.setClickable(false);
                            }
                        }
                    }

                }
            });
        }


    }

    /**
     * Created once in initView with AppConfig.countDownMillis and a 1000 ms step. It starts only
     * in the two SEND_SIX_CODE success branches.
     */
    private ResendCountDownTimer resendTimer;

    /**
     * Non-static inner class so its callbacks can reach the send-code button of the enclosing
     * screen. CountDownTimer delivers them on the thread that started it, here the main thread
     * inside onEventMainThread.
     */
    class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the button reads "重新发送" and is clickable again, so the user can ask for a
            // new code.
            activityRegTvNumberTime.setText("重新发送");
            activityRegTvNumberTime.setClickable(true);


        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button locked on every tick. The label uses integer division, so 59400 ms
            // left shows "59s" and 999 ms left shows "0s".
            activityRegTvNumberTime.setClickable(false);
            activityRegTvNumberTime.setText((millisUntilFinished / 1000) + "s");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, since greenrobot EventBus throws when register is
        // called for an object that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no later LoginEvent can touch this screen's views once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        resendTimer.cancel();
    }

    /** 登录注册页面回调 */
    public void onEventMainThread(final LoginEvent event){
        // Runs for every event type, so any reply, success or failure, undoes the
        // setClickable(false) made right after each requestLoginByCode call and makes the button usable
        // again.
        activityRegNextButton.setClickable(true);

        // The greenrobot EventBus onEventMainThread naming means this runs on the UI thread, so
        // the views can be changed directly. Event types not listed fall through with only the
        // button re-enabled.
        switch (event.getEventType()){
            case SEND_SIX_CODE_F_S:
                // After the send step succeeds, this forwards the event message to
                // requestCheckCode with the trimmed phone, "11" and areaCode. It then locks the
                // send button and starts the countdown, which unlocks it in onFinish.
                AuthServiceImpl.getInstance().requestCheckCode(activityRegEtPhone.getText().toString().trim(), "11",areaCode,event.getMessage());
                activityRegTvNumberTime.setClickable(false);
                resendTimer.start();
                break;
            case SEND_SIX_CODE_P_S:
                // Recovery counterpart of the branch above: the same calls, but with "31".
                AuthServiceImpl.getInstance().requestCheckCode(activityRegEtPhone.getText().toString().trim(), "31",areaCode,event.getMessage());
                activityRegTvNumberTime.setClickable(false);
                resendTimer.start();
                break;
            // Connection-level failure of the send step: a generic network toast, with no
            // countdown, so the send button stays usable.
            case SEND_SIX_CODE_E:
                ToastUtils.showNetworkErrorToast();
                break;
            // Server-side refusal: the server's message is shown as it stands.
            case SEND_SIX_CODE_F:
                ToastUtils.showToast(event.getMessage());
                break;
            case SEND_CODE_SUCCESS:
                ToastUtils.showToast("验证码已发送，请注意查收！");
                break;
            case SEND_CODE_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case SEND_CODE_ERROR:
                ToastUtils.showNetworkErrorToast();
                break;
            case LOGIN_CODE_SUCCESS:
                // The next screen gets type "1" together with the phone, the stored verifyCode and
                // areaCode. This screen stays open until a FINISH_REG_ACTIVITY event arrives.
                Intent mainIntent = new Intent(RegActivity.this, RegNextActivity.class)
                        .putExtra("type", "1")
                        .putExtra("phone", activityRegEtPhone.getText().toString())
                        .putExtra("code", verifyCode)
                        .putExtra("area", areaCode);
                startActivity(mainIntent);
                break;
            case LOGIN_CODE_FALED:
                ToastUtils.showToast(event.getMessage());
                break;
            // LOGIN_PWD_FAILED is shown with the generic network toast, not with the event's
            // message.
            case LOGIN_PWD_FAILED:
                ToastUtils.showNetworkErrorToast();
                break;
            case LOGIN_CODE_ERROR:
                ToastUtils.showToast("网络不通，请检查网络状态");
                break;

            case LOGIN_PASS_CODE_SUCCESS:
                // Stores the typed phone text as LOGIN_ACCOUNT, while "phone" below comes from
                // AppConfig.mobile. The AppConfig values are copied as they stand when this event
                // arrives.
                PrefUtils.putString(this, "LOGIN_ACCOUNT", activityRegEtPhone.getText().toString());
                AppConfig.isLoggedIn = true;
                SpUtils.putBoolean(RegActivity.this,"islogin", true);
                SpUtils.putString(RegActivity.this,"phone", AppConfig.mobile);
                SpUtils.putString(RegActivity.this,"auth_token", AppConfig.authToken);
                SpUtils.putString(RegActivity.this,"userId", AppConfig.userId);

                // Opens the main screen after the login values are saved. This screen is not
                // finished in this branch.
                Intent loginIntent = new Intent(RegActivity.this, MainActivity.class);
                startActivity(loginIntent);
                break;
            case LOGIN_PASS_CODE_FAILED:
                ToastUtils.showToast(event.getMessage());
                break;
            case LOGIN_PASS_CODE_ERROR:
                ToastUtils.showToast("网络错误，请检查网络环境");
                break;
            // Goes through the overridden finish, so the countdown is cancelled as well.
            case FINISH_REG_ACTIVITY:
                finish();
                break;

        }
    }
}
