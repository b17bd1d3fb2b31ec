/*
 * Collects the old password, the new one and its confirmation, checks them locally, and sends MD5
 * hashes of the old and new passwords to PasswordPresenter. The activity is its own TextWatcher on
 * all three fields: afterTextChanged enables the submit button only when none is empty. The submit
 * handler then runs its checks and calls changePassword. The presenter reports success through
 * setData, which returns result code 120 and closes the screen.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;

import app.presenter.PasswordPresenter;

import app.util.AppUtils2;
import app.util.PasswordValidator;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import contract.DataView;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends PresenterBaseActivity<PasswordPresenter> implements DataView<Boolean>, TextWatcher {
    @BindView(R.id.my_order_deteils_refund_act_set_systemTitleBar)
    LinearLayout mMyOrderDeteilsRefundActSetSystemTitleBar;
    @BindView(R.id.change_password_act_back)
    ImageView mChangePasswordActBack;
    @BindView(R.id.change_password_act_commit)
    TextView mChangePasswordActCommit;
    @BindView(R.id.change_password_act_failed)
    TextView mChangePasswordActFailed;
    @BindView(R.id.change_password_act_retry)
    TextView mChangePasswordActRetry;
    @BindView(R.id.activity_change_password)
    LinearLayout mActivityChangePassword;
    @BindView(R.id.ed_yuna_mima)
    EditText mEdYunaMima;
    @BindView(R.id.ed_xing_mima)
    EditText mEdXingMima;
    @BindView(R.id.ed_queren_xing_mima)
    EditText mEdQuerenXingMima;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Reused on every submit; each successful check overwrites both keys, so no stale value
     * remains.
     */
    private Map<String, String> requestParams = new HashMap<>();



    @Override
    protected int getViewId() {
        return R.layout.activity_change_password;

    }

    @Override
    protected void initData() {
        // Registering the same watcher on all three fields means a change to any of them
        // re-evaluates the button state.
        mEdYunaMima.addTextChangedListener(this);
        mEdXingMima.addTextChangedListener(this);
        mEdQuerenXingMima.addTextChangedListener(this);
    }

    @Override
    protected void initEvent() {
        mChangePasswordActBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChangePasswordActCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks trimmed text, while afterTextChanged checks untrimmed text. An entry of
                // only spaces therefore enables the button, but the tap lands here and shows the
                // empty-field toast.
                if (!(mEdYunaMima.getText().toString().trim().equals("")) && !(mEdXingMima.getText().toString().trim().equals("")) && !(mEdQuerenXingMima.getText().toString().trim().equals(""))) {
                    // The checks run in a fixed order: mismatch, same as old, then format. For
                    // example, new "abc123" with confirmation "abc124" stops at the mismatch toast
                    // before the format is ever checked.
                    if (!mEdXingMima.getText().toString().trim().equals(mEdQuerenXingMima.getText().toString().trim())) {
                        AppUtils2.showToast(ChangePasswordActivity.this, "您输入的新密码不一致", 0);
                    } else if (mEdXingMima.getText().toString().trim().equals(mEdYunaMima.getText().toString().trim())) {
                        Toast.makeText(ChangePasswordActivity.this, "您输入的新密码与原密码相同", Toast.LENGTH_SHORT).show();
                    } else if (!PasswordValidator.isValidPassword(mEdXingMima.getText().toString().trim())) {
                        Toast.makeText(ChangePasswordActivity.this, "你输入的新密码格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the MD5 hashes of the trimmed passwords go into the request map,
                        // never the typed text.
                        requestParams.put("newPassword", Md5Utils.md5(mEdXingMima.getText().toString().trim()));
                        requestParams.put("oldPassword", Md5Utils.md5(mEdYunaMima.getText().toString().trim()));
                        mPresenter.changePassword(requestParams);

                    }
                } else {
                    ToastUtils.showToast("您输入的选项不能为空");
                }

            }
        });
    }

    @Override
    protected void initView() {
        tvHint.setText(getResources().getString(R.string.hint_chang_password));
        // Starts disabled; only afterTextChanged enables it, once all three fields hold text.
        mChangePasswordActCommit.setEnabled(false);
    }



    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTitleBarPadding(this, mMyOrderDeteilsRefundActSetSystemTitleBar);

    }

    @Override
    protected void toInJect() {
    getActivityComponent().injectChangePassword(this);
    }

    /**
     * Called by the presenter on success. The Boolean value is not examined; the screen reports
     * result code 120 to its caller and closes.
     */
    @Override
    public void setData(Boolean aBoolean) {
        ToastUtils.showToast("修改成功");
        setResult(120);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any empty field gives the disabled background and state. Otherwise the button gets its
        // enabled drawable and is clickable again, so clearing a field after filling it disables
        // the button once more.
        if (mEdQuerenXingMima.getText().toString().equals("") || mEdYunaMima.getText().toString().equals("") || mEdXingMima.getText().toString().equals("")) {
            mChangePasswordActCommit.setBackgroundResource(R.drawable.nodown_rulse_common_btn_bg);
            mChangePasswordActCommit.setEnabled(false);
        } else {
            mChangePasswordActCommit.setBackground(ContextCompat.getDrawable(this, 2131558424));
            mChangePasswordActCommit.setEnabled(true);

        }


    }
}
