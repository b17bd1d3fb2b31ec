/*
 * Shows a paged list of time-usage details for the record passed as "time_detail", with the
 * remaining time passed as "remain_time" shown above it. The refresh listener checks connectivity
 * and then asks the injected presenter for page 1, and load-more asks for the next page. The
 * presenter answers through onUseTimeLoaded or showErrorView. onUseTimeLoaded reads the current
 * pageNum to decide between replacing and appending rows, and it ends paging when a page holds
 * fewer than 15 items.
 */
package com.bravanix.iceworld.activity.user;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.UseTimeBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.UseTimePresenter;

import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.NetworkUtils;

import java.util.ArrayList;

import app.adapter.TimeDetailAdapter;

import contract.UseTimeView;

public class UseTimeActivity extends PresenterBaseActivity<UseTimePresenter> implements UseTimeView {

    @BindView(R.id.lv_time_detail)
    ListView lvTimeDetail;
    @BindView(R.id.m_x_refresh_view)
    XRefreshView mXRefreshView;
    @BindView(R.id.tv_ramain_time)
    TextView tvRamainTime;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.m_title_layout)
    LinearLayout mTitleLayout;


    private String timeDetail;
    private String remainTime;
    /**
     * Shared between the listener and onUseTimeLoaded. The callback reads its current value, not
     * the page the request carried.
     */
    private int pageNum = 1;

    /**
     * Every row loaded so far. The adapter holds this same instance, so it is cleared and appended
     * in place.
     */
    private ArrayList<UseTimeBean.ListBean> allItems;
    private ArrayList<UseTimeBean.ListBean> pageItems;


    private TimeDetailAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_usetime;
    }

    @Override
    protected void initView() {
        titleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.white));
        titleBar.setTitle("用时明细");
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.dark_red));
        titleBar.setLeftImageResource(R.mipmap.title_black_back);

        mXRefreshView.setCustomHeaderView(new MyXRefreshViewHeader(this));

        // Load-more is on and fires by itself at the list's end. Auto refresh is off because
        // initData starts the first refresh explicitly.
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.setAutoRefresh(false);
        mXRefreshView.setEmptyView(R.layout.blank_page_layout);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarPadding(this,mTitleLayout);
    }

    @Override
    protected void initData() {
        pageItems = new ArrayList<>();
        allItems = new ArrayList<>();
        timeDetail = getIntent().getStringExtra("time_detail");
        remainTime = getIntent().getStringExtra("remain_time");
        tvRamainTime.setText("剩余：" + remainTime);
        adapter = new TimeDetailAdapter(this, allItems);
        lvTimeDetail.setAdapter(adapter);

        mXRefreshView.startRefresh();
    }

    @Override
    protected void initEvent() {
       titleBar.setLeftClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Without a network, the refresh stops at once and no request is made, so pageNum
                // and the list keep their values.
                if (!NetworkUtils.isNetworkAvailable(UseTimeActivity.this)) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    mXRefreshView.stopRefresh();
                } else {
                    pageNum = 1;
                    mPresenter.loadUseTime(timeDetail,"时段票实例", String.valueOf(pageNum));
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                //去请求网络
                pageNum++;
                mPresenter.loadUseTime(timeDetail,"时段票实例", String.valueOf(pageNum));
            }
        });
    }

    @Override
    public void onUseTimeLoaded(UseTimeBean useTimeBean) {
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();
        pageItems = (ArrayList<UseTimeBean.ListBean>) useTimeBean.getList();
        // Page 1 replaces the rows and any later page appends to them.
        if (pageNum == 1) {
            allItems.clear();
        }
        allItems.addAll(pageItems);
        adapter.notifyDataSetChanged();
        if (allItems != null && allItems.size() == 0) {
            mXRefreshView.enableEmptyView(true);
        } else {
            mXRefreshView.enableEmptyView(false);
        }
        // 15 is treated as a full page. For example, a page of 9 items marks loading complete,
        // while a page of 15 leaves load-more available.
        if (pageItems.size() < 15) {
            mXRefreshView.setLoadComplete(true);
        }else {
            mXRefreshView.setLoadComplete(false);
        }
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectUseTime(this);
    }

    /**
     * Only stops the animations; rows already shown stay on screen.
     */
    @Override
    public void showErrorView() {
        mXRefreshView.stopRefresh();
        mXRefreshView.stopLoadMore();
    }
}
