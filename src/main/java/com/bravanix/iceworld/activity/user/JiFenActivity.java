/*
 * Shows the user's total points and the points a sign-in would add, and links to the sign-in
 * screen. initData asks the presenter for sign data, and the presenter answers through
 * showJifenData, which keeps the bean in signData and fills both text views. Tapping the sign-in
 * row hands signData to SignActivity. When that screen finishes with result code 111, the total
 * text and signData are replaced from the returned Intent.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.SignActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.DataBean;

import app.presenter.JiFenPresenter;

import app.util.StatusBarUtil;

import contract.JiFenView;

/**
 * The JiFenView callback is the path by which the presenter delivers loaded sign data to this
 * screen.
 */
public class JiFenActivity extends PresenterBaseActivity<JiFenPresenter> implements JiFenView {
    @BindView(R.id.jifen_act_iv_back_user_fmt)
    ImageView mJifenActIvBackUserFmt;
    @BindView(R.id.jifen_act_tv_all_jifen)
    TextView mJifenActTvAllJifen;
    @BindView(R.id.jifen_act_tv_add_jifen)
    TextView mJifenActTvAddJifen;
    @BindView(R.id.jifen_act_rlt_sign_in)
    RelativeLayout mJifenActRltSignIn;
    @BindView(R.id.jifen_act_set_system_title_bar)
    LinearLayout mJifenActSetSystemTitleBar;

    /**
     * Points text: first read from the launching Intent's "jifen" extra, then replaced by the
     * "jifen" extra of a 111 result.
     */
    private String jifenText;
    /**
     * Latest sign data. It stays null until showJifenData or a 111 result sets it, so a tap on the
     * sign-in row before then sends null as the "get_sign_data" extra.
     */
    private DataBean signData;


    @Override
    protected void initEvent() {
        mJifenActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiFenActivity.this.finish();
            }
        });

        mJifenActRltSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(JiFenActivity.this, SignActivity.class);
                i.putExtra("get_sign_data", signData);
                // Request code 100 goes out with the Intent, but onActivityResult tests only the
                // result code.
                startActivityForResult(i, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 updates the screen, and the returned Intent must then carry "jifen"
        // and "bean". The "+points" text is left as it was.
        if (resultCode == 111) {
            jifenText = data.getStringExtra("jifen");
            signData = (DataBean) data.getSerializableExtra("bean");
            mJifenActTvAllJifen.setText(jifenText);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void initData() {
        // Asynchronous: the answer comes back later through showJifenData.
        mPresenter.loadSignData();
    }

    @Override
    protected void initView() {

        jifenText = getIntent().getStringExtra("jifen");
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTitleBar(this, mJifenActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectJiFen(this);
    }

    @Override
    public void showJifenData(DataBean dataBean) {
        this.signData = dataBean;
        // The "+" is joined before String.valueOf, so a signPoint of 5 shows as "+5".
        this.mJifenActTvAddJifen.setText(String.valueOf("+" + dataBean.signPoint));
        this.mJifenActTvAllJifen.setText(String.valueOf(dataBean.point));
    }
}
