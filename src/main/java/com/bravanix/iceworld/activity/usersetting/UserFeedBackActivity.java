/*
 * Screen where the user types feedback, sees a running character count and submits the text
 * through a FeedbackPresenter. initEvent wires the text watcher and the back and commit clicks.
 * The presenter's answer comes back through setData, which shows a toast and closes the screen.
 * The views come from annotated fields and are usable only after binding, and toInJect supplies
 * mPresenter through the activity component.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;

import app.presenter.FeedbackPresenter;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import contract.DataView;

public class UserFeedBackActivity extends PresenterBaseActivity<FeedbackPresenter> implements TextWatcher, DataView<Void> {

    @BindView(R.id.set_user_name_act_set_system_title_bar)
    LinearLayout mSetUserNameActSetSystemTitleBar;
    @BindView(R.id.set_user_name_act_iv_back_user_info_act)
    ImageView mSetUserNameActIvBackUserInfoAct;
    @BindView(R.id.set_user_name_act_iv_commit)
    TextView mSetUserNameActIvCommit;
    @BindView(R.id.set_user_name_act_edt)
    EditText mSetUserNameActEdt;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * Reused across submissions, and each commit overwrites its single "msg" entry.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected int getViewId() {

        return R.layout.activity_user_feed_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mSetUserNameActEdt.addTextChangedListener(this);
        mSetUserNameActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSetUserNameActIvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace counts as empty and is refused with a toast.
                // Otherwise the untrimmed text is sent.
                if (mSetUserNameActEdt.getText().toString().trim() == null ||
                        mSetUserNameActEdt.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("输入不能为空");
                } else {
                    params.put("msg", mSetUserNameActEdt.getText().toString());
                    mPresenter.submitFeedback(params);
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyToTitleBar(this, mSetUserNameActSetSystemTitleBar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current length against a fixed 150, so 12 characters give "12/150".
        tvTextNum.setText(editable.length() + "/150");
    }

    @Override
    public void setData(Void data) {
        ToastUtils.showToast("提交成功");
        finish();
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectUserFeedBack(this);
    }

}
