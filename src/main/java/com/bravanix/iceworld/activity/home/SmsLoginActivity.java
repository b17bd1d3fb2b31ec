/*
 * Runs the SMS-code login screen: the user picks a dialing code in AreaCodeDialog, requests a
 * code, types it and logs in through SmsLoginPresenter. The view methods below show its results.
 * The chosen dialing code lives in areaCode, and code sending, login, the password-change hand-off
 * and the saved preferences all share it. initEvent attaches listeners to the dialog that initView
 * creates, so initView must run first. On success the session is stored, MainActivity is started
 * with a password-reminder flag, and a CLOSE_LOGIN_ACTIVITY message is posted on the bus before
 * this screen finishes.
 */
package com.bravanix.iceworld.activity.home;

import android.app.Dialog;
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

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.UserLoginBean;
import com.bravanix.iceworld.view.TitleBar;
import com.bravanix.iceworld.view.AreaCodeDialog;

import app.presenter.SmsLoginPresenter;

import app.rx.BusProvider;
import event.EventMessage;
import app.rx.TextFieldSource;
import app.rx.RxChain;

import app.util.DialogFactory;
import app.util.AppUtils2;
import app.util.PrefUtils;
import app.util.SpUtils;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

import contract.SmsLoginView;

public class SmsLoginActivity extends PresenterBaseActivity<SmsLoginPresenter> implements SmsLoginView, View.OnClickListener, AreaCodeDialog.AreaSelectListener, AreaCodeDialog.AreaChoiceListener {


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
    @BindView(R.id.layout_areacode)
    LinearLayout mLayoutAreaCode;
    @BindView(R.id.activity_reg_et_phone)
    EditText mActivityRegEtPhone;
    @BindView(R.id.activity_reg_et_phone_number)
    EditText mActivityRegEtPhoneNumber;
    @BindView(R.id.activity_reg_tv_number_time)
    Button mActivityRegTvNumberTime;
    @BindView(R.id.activity_reg_tips_tv_2)
    TextView mActivityRegTipsTv2;
    @BindView(R.id.activity_reg_ll_tips)
    CheckBox mActivityRegTipsCk;
    @BindView(R.id.activity_reg_tips_tv_rl)
    RelativeLayout mActivityRegTipsTvRl;
    @BindView(R.id.activity_reg_next_button)
    Button mActivityRegNextButton;
    @BindView(R.id.activity_reg)
    LinearLayout mActivityReg;
    /**
     * Dialing code without the plus sign; it goes into every sendCode and login call and is saved
     * on success, while selectChinaCode and selectHongKongCode write the matching "+" form to the
     * label.
     */
    private String areaCode = "86";
    /**
     * Created in initView; initEvent registers this activity as its listeners, so initEvent would
     * hit a null field if it ran first.
     */
    private AreaCodeDialog areaCodeDialog;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it; the listener reads the
     * field only when clicked, after the assignment has completed.
     */
    private Dialog tipsDialog;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this, mSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectSmsLogin(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sign_up_sms;
    }

    @Override
    protected void initData() {
        //通过输入框的内容设置登陆按钮的背景样式
        RxChain.from(new TextFieldSource(Arrays.asList(mActivityRegEtPhone,mActivityRegEtPhoneNumber)))
                .compose(RxChain.applySchedulers())
                .subscribe(new Consumer<List<EditText>>() {
                    @Override
                    public void accept(List<EditText> list) {
                        // The background is blue only when both trimmed fields are non-empty and
                        // the agreement box is checked; a code of three spaces trims to empty and
                        // keeps btn_nomal. This only changes the look, because onClick checks the
                        // same conditions again before logging in.
                        mActivityRegNextButton.setBackgroundResource(
                                (!TextUtils.isEmpty(list.get(0).getText().toString().trim()))&&
                                        (!TextUtils.isEmpty(list.get(1).getText().toString().trim()))&&
                                        (mActivityRegTipsCk.isChecked())? R.mipmap.blue_btn:R.drawable.btn_nomal);
                    }
                });
        // Repeats the same three-part rule on checkbox changes, so ticking or unticking the box
        // updates the background without any text edit.
        mActivityRegTipsCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mActivityRegNextButton.setBackgroundResource(
                        (!TextUtils.isEmpty(mActivityRegEtPhone.getText().toString().trim()))&&
                                (!TextUtils.isEmpty(mActivityRegEtPhoneNumber.getText().toString().trim()))&&
                                (mActivityRegTipsCk.isChecked())?R.mipmap.blue_btn:R.drawable.btn_nomal);
            }
        });
    }

    @Override
    protected void initEvent() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The area-code row, the login button and the send-code button all go to onClick below,
        // which switches on the view id.
        mLayoutAreaCode.setOnClickListener(this);
        areaCodeDialog.setAreaSelectListener(this);
        areaCodeDialog.setAreaChoiceListener(this);
        mActivityRegNextButton.setOnClickListener(this);
        mActivityRegTvNumberTime.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mTitleBar.setBackground(ContextCompat.getDrawable(this,R.drawable.shapDark));
        //标题
        mTitleBar.setTitle("快捷登录");
        mTitleBar.setTitleColor(ContextCompat.getColor(this,R.color.white));
        mTitleBar.setLeftImageResource(R.mipmap.top_left);
        // Both clickable ranges use fixed character offsets into sms_tv_tips1, so editing that
        // string resource without updating the offsets moves or breaks the links.
        String string = getString(R.string.sms_tv_tips1);
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(SmsLoginActivity.this, WebDataActivity.class);
                intent2.putExtra("title", "“冰纷万象”平台会员服务协议");
                intent2.putExtra("Url", AppConfig.USER_AGREEMENT_URL);
                startActivity(intent2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link color and underline are not applied and
                // the text is drawn in blue2 only.
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.blue2));
            }
        };
        // The first link covers characters 6 up to 22 and opens the member agreement page in
        // WebDataActivity with a title and URL extra.
        spannableString.setSpan(clickableSpan, 6, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(SmsLoginActivity.this, WebDataActivity.class);
                intent2.putExtra("title", "“冰纷万象”用户隐私政策");
                intent2.putExtra("Url", AppConfig.PRIVACY_POLICY_URL);
                startActivity(intent2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.blue2));
            }
        };
        // The second link runs from index 23 to one character before the end of the string and
        // opens the privacy policy page the same way.
        spannableString.setSpan(cSpan, 23, string.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // ClickableSpans receive taps only through LinkMovementMethod; without it the ranges are
        // drawn colored but clicks do nothing.
        mActivityRegTipsTv2.setMovementMethod(LinkMovementMethod.getInstance());
        mActivityRegTipsTv2.setText(spannableString);
        areaCodeDialog = new AreaCodeDialog(this, R.style.ActionSheetDialogStyle,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_areacode://选择国家区号对话框
                // Toggles the dialog: a tap while it is showing closes it, otherwise it opens.
                if (areaCodeDialog != null){
                    if (areaCodeDialog.isShowing()){
                        areaCodeDialog.dismiss();
                    }else {
                        areaCodeDialog.show();
                    }
                }
                break;
            case R.id.activity_reg_next_button: //登录
                // The emptiness checks and login both use the trimmed field values.
                String phone = mActivityRegEtPhone.getText().toString().trim();
                String phonCode = mActivityRegEtPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mActivityRegEtPhone.getText().toString().trim())) {
                    ToastUtils.showToast("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mActivityRegEtPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                // Failures are reported in order (empty phone, then empty code, then the unchecked
                // agreement), and the first one stops the login.
                if (!mActivityRegTipsCk.isChecked()){
                    ToastUtils.showToast(getString(R.string.sms_tips3));
                    return;
                }
                mPresenter.login(phone, phonCode, areaCode, "11","W");
                break;
            case R.id.activity_reg_tv_number_time://获取手机验证码
                if (!mActivityRegTipsCk.isChecked()){
                    ToastUtils.showToast(getString(R.string.change_pw_tv_tips5));
                    return;
                }
                // The agreement checkbox is the only gate here; the trimmed phone and the current
                // areaCode go to the presenter.
                mPresenter.sendCode(mActivityRegEtPhone.getText().toString().trim(), areaCode, "11");
                break;
            default:
                break;
        }
    }

    @Override
    public void selectChinaCode() {
        // The code and its label change together and then the dialog closes; selectHongKongCode
        // below does the same with 852.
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

    @Override
    public void showChangePasswordDialog(String message) {
        // The first choice opens FindPWNextActivity with the phone, areaCode and typed code. These
        // are read from the fields when the button is clicked, not when the dialog is created.
        tipsDialog = DialogFactory.createChoiceDialog(message, this,"立即修改", "稍后修改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmsLoginActivity.this, FindPWNextActivity.class);
                intent.putExtra("phone", mActivityRegEtPhone.getText().toString().trim()).
                        putExtra("area", areaCode).
                        putExtra("code", mActivityRegEtPhoneNumber.getText().toString().trim());
                startActivity(intent);
                tipsDialog.dismiss();
            }
        }, false,null);
        tipsDialog.show();
    }

    @Override
    public void updateCountdown(Long aLong) {
        // aLong counts elapsed seconds up to 60. At 15 the subtraction runs before the
        // concatenation, giving "45 S", and the button is not clickable. At 60 it shows the resend
        // text and becomes clickable again.
        mActivityRegTvNumberTime.setText(aLong == 60 ? "重新发送" : String.valueOf(60 - aLong + " S"));
        mActivityRegTvNumberTime.setClickable(aLong == 60);
    }

    @Override
    public void onSendCodeResult(String message) {
        ToastUtils.showToast(message);
        // The countdown starts only after a send result arrives, and that is when updateCountdown
        // first makes the button unclickable.
        mPresenter.startCountdown();
    }

    /**
     * Login state is held twice: in AppConfig in memory and in SpUtils preferences. Both are
     * written before MainActivity is started.
     */
    @Override
    public void onLoginSuccess(UserLoginBean bean) {
        //保存本地离线缓存的信息
        SpUtils.putBoolean(AppUtils2.getAppContext(), "isSaveSQL", true);
        AppConfig.mobile = bean.getMobile();
        AppConfig.authToken = bean.getAuthtoken();
        // The in-memory values are set first because the preference writes below read them back
        // from AppConfig.
        AppConfig.userId = bean.getUserId() + "";
        // 登陆成功保存登陆账号
        PrefUtils.save(SmsLoginActivity.this, "LOGIN_ACCOUNT",
                mActivityRegEtPhone.getText().toString().trim());

        AppConfig.isLoggedIn = true;
        SpUtils.putBoolean(this, "islogin", true);
        SpUtils.putString(this, "phone", AppConfig.mobile);
        SpUtils.putString(this, "auth_token", AppConfig.authToken);
        SpUtils.putString(this, "userId", AppConfig.userId);
        //保存用户当前选择的区号和输入的验证码
        SpUtils.putString(this, "area", areaCode);
        SpUtils.putString(this, "code", mActivityRegEtPhoneNumber.getText().toString().trim());
        // A remind flag of 2 passes the server's slogan and SmsChangeHint to MainActivity; any
        // other value sends them as ("", "None"), e.g. for isRemind 1.
        String remindSlogan = bean.getIsRemind() == 2 ? bean.getRemindSlogan() : "";
        String changePWType = bean.getIsRemind() == 2 ? "SmsChangeHint" : "None";
        Intent intent2 = new Intent(SmsLoginActivity.this, MainActivity.class);
        intent2.putExtra("changePWType", changePWType);
        intent2.putExtra("remindSlogan", remindSlogan);
        startActivity(intent2);
        //关闭登录界面
        BusProvider.getInstance().post(new EventMessage("CLOSE_LOGIN_ACTIVITY"));
        // finish comes after MainActivity is started and the close message is posted, so this
        // screen leaves the back stack last.
        finish();
    }
}
