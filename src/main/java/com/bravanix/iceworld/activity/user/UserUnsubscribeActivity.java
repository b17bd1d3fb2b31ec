/*
 * Lets the user delete their account. Ticking the checkbox enables and reddens the delete button,
 * and the button opens a confirmation dialog built once in initData. Accepting asks the injected
 * presenter to unsubscribe and closes the dialog. Success arrives through onUnsubscribeSuccess,
 * which shows a toast and starts MainActivity with an "unsubscribe" flag. Part of the agreement
 * text is a link that opens the agreement page in WebDataActivity.
 */
package com.bravanix.iceworld.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravanix.iceworld.MainActivity;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;

import app.presenter.UnsubscribePresenter;

import app.util.AppConfig;
import app.util.StatusBarUtil;

import contract.UnsubscribeView;

public class UserUnsubscribeActivity extends PresenterBaseActivity<UnsubscribePresenter> implements UnsubscribeView {

    @BindView(R.id.m_app_info_act_set_system_title_bar)
    LinearLayout mAppInfoActSetSystemTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_do_user_unsubscribe)
    Button tvDoUserUnsubscribe;
    @BindView(R.id.tv_unsubscribe_agree_text)
    TextView tvUnsubscribeAgreeText;

    @BindView(R.id.cb_do_unsubscribe)
    CheckBox cbDoUnsubscribe;

    /**
     * Created once in initDialog and reused by every show and dismiss.
     */
    private Dialog unsubscribeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_user_unsubscribe;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarPadding(this, mAppInfoActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectUserUnsubscribe(this);
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_unsubscribe_confirm, null);
        unsubscribeDialog = new Dialog(this, R.style.TransparentBgDialog);

        Button btn_accept = (Button) dialogView.findViewById(R.id.btn_accept);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(v -> doUnsubscribe(v));
        btn_cancel.setOnClickListener(v -> cancelDialog(v));

        unsubscribeDialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touching outside does not close the dialog, so it closes through its two buttons.
        unsubscribeDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        // Builds the dialog here so it exists before the delete button's listener can call show.
        initDialog();

        String text = getString(R.string.unsubscribe_agree_content);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(UserUnsubscribeActivity.this, WebDataActivity.class);
                intent.putExtra("title", "注销协议");
                intent.putExtra("Url", AppConfig.UNSUBSCRIBE_AGREEMENT_URL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set. Because super is not called, the default link underline
                // is not applied.
                ds.setColor(ContextCompat.getColor(UserUnsubscribeActivity.this, R.color.blue_text));
            }
        }, 6, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvUnsubscribeAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        tvUnsubscribeAgreeText.setText(spannableString);
    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(v -> onBackClick(v));
        cbDoUnsubscribe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateUnsubscribeButton(buttonView, isChecked);
        });
        tvDoUserUnsubscribe.setOnClickListener(v -> showConfirmDialog(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void updateUnsubscribeButton(CompoundButton v, boolean isChecked) {
        // Both the colour and the enabled state follow the checkbox, so the button can be pressed
        // only while it is ticked.
        tvDoUserUnsubscribe.setBackground(getDrawable(isChecked ? R.drawable.button_red_bg : R.drawable.button_gray_bg));//背景颜色
        tvDoUserUnsubscribe.setEnabled(isChecked);
    }

    private void showConfirmDialog(View v) {
        unsubscribeDialog.show();
    }

    private void doUnsubscribe(View v) {
        // The dialog closes as soon as the request starts, and its result arrives through
        // onUnsubscribeSuccess.
        mPresenter.unsubscribe2();
        unsubscribeDialog.dismiss();
    }

    private void cancelDialog(View v) {
        unsubscribeDialog.dismiss();
    }

    @Override
    public void onUnsubscribeSuccess() {
        Toast.makeText(this, "账号注销完成", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("unsubscribe", 1);
        startActivity(intent);
    }
}
