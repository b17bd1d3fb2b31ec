/*
 * Shows the balance and usage records of the user's course card. The presenter is injected through
 * toInJect, initData asks it to load records for the current user id, and showRecordSummary
 * renders the reply as a total line and a list.
 */
package com.bravanix.iceworld.activity.user;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.bean.CourseCardRecordBean;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.CourseMoneyRecordPresenter;

import app.util.AppConfig;
import app.util.AppUtils2;
import app.util.StatusBarUtil;

import app.adapter.CourseCardRecordAdapter;

import contract.CourseMoneyView;

public class CourseMoneyActivity extends PresenterBaseActivity<CourseMoneyRecordPresenter> implements CourseMoneyView {
    @BindView(R.id.status_bar)
    LinearLayout mStatusBar;

    @BindView(R.id.tb)
    TitleBar mTb;

    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;

    @BindView(R.id.lv)
    ListView mLv;

    CourseCardRecordAdapter recordAdapter;

    @Override
    public void showRecordSummary(CourseCardRecordBean bean) {
        // The total is formatted by AppUtils2 and shown after a fullwidth currency sign.
        mTvTotalMoney.setText("课程卡总余额：" + "\uFFE5" + AppUtils2.formatDecimal(bean.getTotalMoney()));
        // A new adapter is built on every call, so a later summary replaces the old rows entirely.
        recordAdapter = new CourseCardRecordAdapter(this, bean.getCList());
        mLv.setAdapter(recordAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_coursemoney;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectCourseMoney(this);
    }

    @Override
    protected void initData() {
        // The user id is stored as a string; Integer.valueOf throws NumberFormatException unless
        // it is a decimal integer.
        mPresenter.loadMoneyRecord(Integer.valueOf(AppConfig.userId));
    }

    @Override
    protected void initView() {
        mTb.setBackground(ContextCompat.getDrawable(this, R.drawable.ls_bg));
        mTb.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mTb.setLeftImageResource(R.mipmap.title_icon_back);
        mTb.setTitle("课程卡余额");
        // The back arrow only closes the screen.
        mTb.setLeftClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fitStatusBar(this,mStatusBar);
    }
}
