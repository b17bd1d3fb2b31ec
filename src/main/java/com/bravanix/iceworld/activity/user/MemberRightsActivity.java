/*
 * Shows the member's points, spend, spend milestones, rank and privileges. initData and each
 * pull-down ask the presenter for the rights, and the presenter answers with showData. showData
 * fills the texts, lights the milestone dot for the spend band, sets the progress bar through
 * calcProgress (which also writes the "amount still needed" text), picks the rank icon and name
 * from the level string, and builds a fresh grid adapter. The member-show text opens
 * MemberShowActivity. hideRefresh does nothing, so only showData stops the refresh indicator.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.user.MemberRightAdapter;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.MemberRightBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.WrapGridView;

import app.presenter.VipPresenter;

import app.util.AppUtils2;
import app.util.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.List;

import contract.MyEventListView;

public class MemberRightsActivity extends PresenterBaseActivity<VipPresenter> implements MyEventListView<MemberRightBean> {

    @BindView(R.id.member_rights_act_iv_back_user_info_act)
    ImageView mMemberRightsActIvBackUserInfoAct;
    @BindView(R.id.member_rights_act_set_system_title_bar)
    LinearLayout mMemberRightsActSetSystemTitleBar;
    @BindView(R.id.member_rights_act_tv_member_show)
    TextView mMemberRightsActTvMemberShow;
    @BindView(R.id.member_rights_act_tv_spend_money)
    TextView mMemberRightsActTvSpendMoney;
    @BindView(R.id.member_rights_act_tv_all_jifen)
    TextView mMemberRightsActTvAllJifen;
    @BindView(R.id.member_rights_act_gridview)
    WrapGridView mMemberRightsActGridview;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefreshView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.xscrollview)
    XScrollView mXScrollView;
    @BindView(R.id.iv_point_1)
    ImageView ivPoint1;
    @BindView(R.id.iv_point_2)
    ImageView ivPoint2;
    @BindView(R.id.iv_point_3)
    ImageView ivPoint3;
    @BindView(R.id.iv_point_4)
    ImageView ivPoint4;
    @BindView(R.id.tv_point_content)
    TextView tvPointContent;
    @BindView(R.id.tv_vip_rank_name)
    TextView tvVipRankName;
    @BindView(R.id.iv_huiyuan)
    ImageView mHuiyuanIcon;

    /**
     * Always two decimals and at least one integer digit: 1234.5 becomes "1234.50" and 0.5 becomes
     * "0.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("######0.00");

    @Override
    protected void initEvent() {

        mMemberRightsActIvBackUserInfoAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberRightsActivity.this.finish();
            }
        });

        mMemberRightsActTvMemberShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MemberRightsActivity.this, MemberShowActivity.class);
                startActivity(intent);
            }
        });

        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                mPresenter.loadVipRights();
            }
        });
    }

    @Override
    protected void initView() {

        mXRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(this));
        mXRefreshView.setPullLoadEnable(false);
        mXRefreshView.setAutoLoadMore(false);
        // Auto refresh is off because initData already starts the first load.
        mXRefreshView.setAutoRefresh(false);
    }

    @Override
    public void hideRefresh() {
    }

    @Override
    protected void initData() {
        mPresenter.loadVipRights();
    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTitleBar(this, mMemberRightsActSetSystemTitleBar);
    }

    @Override
    protected void toInJect() {

        getActivityComponent().injectMemberRights(this);
    }

    @Override
    protected int getViewId() {

        return R.layout.activity_member_rights;
    }

    @Override
    public void showData(MemberRightBean data) {

        mXRefreshView.stopRefresh();

        // Posted so that it runs after showData returns, once the new content is in place, and
        // scrolls the view back to the top.
        mMemberRightsActGridview.post(new Runnable()
        {
            @Override
            public void run()
            {
                mXScrollView.fullScroll(View.FOCUS_UP);
            }
        });

        // With null data only the refresh stop and the scroll take effect; every text, dot and the
        // grid keep their earlier state.
        if (data != null) {
            mMemberRightsActTvAllJifen.setText("当前积分 " + data.getPoint());
            mMemberRightsActTvSpendMoney.setText("消费金额 " + AppUtils2.formatDecimal(data.getConsumeMoney()));

            double consumeMoney = data.getConsumeMoney();
            // Only one dot is lit per call, and dots lit by an earlier call are not reset here. A
            // spend of 25000 lights ivPoint3, and 4999.99 lights ivPoint1.
            if (consumeMoney >= 50000) { //消费5w
                ivPoint4.setImageResource(R.drawable.vip_jindu_lianglang);
            } else if (consumeMoney >= 20000 && consumeMoney < 50000) { //消费2w
                ivPoint3.setImageResource(R.drawable.vip_jindu_lianglang);
            } else if (consumeMoney >= 5000 && consumeMoney < 20000) { //消费5000
                ivPoint2.setImageResource(R.drawable.vip_jindu_lianglang);
            } else {
                ivPoint1.setImageResource(R.drawable.vip_jindu_lianglang);
            }
            double result = calcProgress(data.getConsumeMoney());
            // The cast drops the fraction, so a value of 10833.33 becomes progress 10833.
            mProgressBar.setProgress((int) result);

            //会员等级
            switch (data.getLevel()) {
                // Any level not listed falls to default and leaves the icon and rank name
                // unchanged.
                case "LOW_LEVEL": //初级会员
                    mHuiyuanIcon.setImageResource(R.drawable.mianfei_huiyuan);
                    tvVipRankName.setText("初级会员");
                    break;
                case "IN_LEVEL": //中级会员
                    mHuiyuanIcon.setImageResource(R.drawable.jipin_huiyuan);
                    tvVipRankName.setText("中级会员");
                    break;
                case "HIGH_LEVEL": //高级会员
                    mHuiyuanIcon.setImageResource(R.drawable.huangjin_huiyuan);
                    tvVipRankName.setText("高级会员");
                    break;
                case "VIP_LEVEL": //VIP会员
                    mHuiyuanIcon.setImageResource(R.drawable.zuanshi_huiyuan);
                    tvVipRankName.setText("VIP会员");
                    break;
                default:
                    break;
            }

            //会员特权
            List<MemberRightBean.MemberPrivilegeBean> mPrivilelgeBeanList = data.getMemberPrivilege();
            // A new adapter is built and set on every load.
            MemberRightAdapter rightAdapter = new MemberRightAdapter(this, mPrivilelgeBeanList);
            mMemberRightsActGridview.setAdapter(rightAdapter);
        }
    }

    //按消费金额更新提示文字，并返回进度条的数值
    private double calcProgress(double money) {
        // The bands and the progress use the floored amount, while the "still needed" text uses
        // the exact amount. For 19999.5, result is 19999, so the text reads "还差0.50" and progress
        // is (19999 - 5000) / 3 + 5000 ≈ 9999.67.
        double result = Math.floor(money);
        // The bands map to progress as follows: 0–5000 stays 1:1, 5000–20000 becomes 5000–10000,
        // 20000–50000 becomes 10000–15000, and from 50000 up the amount itself is returned.
        if (result >= 50000) {
            tvPointContent.setText("已解锁全部特权");
            // From 50000 up the raw amount is returned. For example, 60000 gives 60000.
            return result;
        } else if (result < 50000 && result >= 20000) { //消费金额大于等于20000 小于50000
            tvPointContent.setText("还差" + moneyFormat.format(50000 - money) + "消费金额解锁新特权");
            double r = result - 20000; //减基准20000
            // One progress unit per 6 spent. A spend of 35000 gives (35000 - 20000) / 6 + 10000 =
            // 12500, and the text shows 15000.00 still needed.
            return r / 6 + 10000;
        } else if (result >= 5000 && result < 20000) { //消费金额大于等于5000，小于20000
            tvPointContent.setText("还差" + moneyFormat.format(20000 - money) + "消费金额解锁新特权");
            double r = result - 5000;
            // One progress unit per 3 spent. A spend of 11000 gives (11000 - 5000) / 3 + 5000 =
            // 7000.
            return r / 3 + 5000;
        } else {
            tvPointContent.setText("还差" + moneyFormat.format(5000 - money) + "消费金额解锁新特权");
            // Below 5000 the floored amount is the progress. For 1234.56, progress is 1234 and the
            // text asks for 3765.44 more.
            return result;
        }
    }
}
