/*
 * Lists the user's time tickets in a pull-to-refresh RecyclerView, one page at a time. A refresh
 * resets pageNo to 1 and a load-more increments it, and both ask TicketPresenter2 to load that
 * page. onTicketsLoaded then replaces or extends the shared tickets list, and onLoadFailed undoes
 * the page step. The adapter is created in initView and used by initData and initEvent, so
 * initView must run first. Tapping a ticket opens UseTimeActivity with its id and its remaining
 * minutes formatted as hours and minutes.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.MyTimeTicketBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.WrapContentLinearLayoutManager;

import app.presenter.TicketPresenter2;

import app.util.StatusBarUtil;

import java.util.ArrayList;

import app.ticket.MyTicketAdapter;

import contract.MyEventListView;

public class MyTimeTicketActivity extends PresenterBaseActivity<TicketPresenter2> implements MyEventListView<MyTimeTicketBean>,
        View.OnTouchListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    LinearLayout title_bar;

    @BindView(R.id.my_course_act_iv_back_user_fmt)
    ImageView mMyCourseActIvBackUserFmt;
    @BindView(R.id.activity_my_ticket_rc)
    RecyclerView mActivityMyTicketRc;
    @BindView(R.id.activity_my_ticket_xRefresh)
    XRefreshView mActivityMyTicketXRefresh;

    /**
     * Backing list that the adapter shows; cleared when page 1 arrives and appended to for later
     * pages.
     */
    private ArrayList<MyTimeTicketBean.ListBean> tickets;
    private MyTicketAdapter adapter;
    /**
     * Page last requested, starting at 1.
     */
    private int pageNo = 1;
    private ArrayList<MyTimeTicketBean.ListBean> newTickets;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void toInJect() {
        getActivityComponent().injectMyTimeTicket(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarPadding(this, title_bar);
    }

    /**
     * Splits minutes into whole hours and the minutes left over, e.g. 135 gives 2 hours 15
     * minutes.
     */
    private String formatDuration(int duration) {
        int minute = duration % 60;
        int hour = duration / 60;
        return hour + "小时" + minute + "分";
    }


    @Override
    protected void initData() {
        tickets = new ArrayList<>();
        newTickets = new ArrayList<>();
        mActivityMyTicketRc.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mActivityMyTicketRc.setAdapter(adapter);
        // Triggers the pull-down refresh as soon as the screen opens.
        mActivityMyTicketXRefresh.startRefresh();
    }

    @Override
    protected void initEvent() {
        mActivityMyTicketRc.setOnTouchListener(this);
        mMyCourseActIvBackUserFmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(this);
        mActivityMyTicketXRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page number moves forward before the request, and onLoadFailed steps it back
                // if the load fails.
                pageNo += 1;
                mPresenter.loadTickets(pageNo);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNo = 1;
                mPresenter.loadTickets(pageNo);
            }
        });
    }




    @Override
    protected void initView() {
        mActivityMyTicketXRefresh.setCustomHeaderView(new MyXRefreshViewHeader(this));
        // Pull-up loading and auto load-more are on, so further pages load when the list end is
        // reached.
        mActivityMyTicketXRefresh.setPullLoadEnable(true);
        mActivityMyTicketXRefresh.setAutoLoadMore(true);
        mActivityMyTicketXRefresh.setAutoRefresh(false);
        mActivityMyTicketXRefresh.setEmptyView(R.layout.empty_layout_my_ticket_act);
        adapter = new MyTicketAdapter(this, R.layout.order_use_ticket_time_view, tickets);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the ticket id as text and the remaining time already formatted by formatDuration.
        Intent i = new Intent(MyTimeTicketActivity.this, UseTimeActivity.class);
        i.putExtra("time_detail", tickets.get(position).getId() + "");
        i.putExtra("remain_time", formatDuration(tickets.get(position).getLeftMinute()));
        startActivity(i);
    }

    @Override
    public void onTicketsLoaded(MyTimeTicketBean bean) {
        mActivityMyTicketXRefresh.stopRefresh();
        mActivityMyTicketXRefresh.stopLoadMore();
        mActivityMyTicketXRefresh.enableEmptyView(false);

        newTickets = (ArrayList<MyTimeTicketBean.ListBean>) bean.getList();
        // Page 1 means a refresh, so the old entries are dropped; later pages append, e.g. loads
        // of 15 and then 7 entries leave 22 tickets.
        if (pageNo == 1) {
            tickets.clear();
        }
        tickets.addAll(newTickets);
        if (tickets.size() == 0) {
            mActivityMyTicketXRefresh.enableEmptyView(true);
        } else {
            mActivityMyTicketXRefresh.enableEmptyView(false);
        }

        adapter.setNewData(tickets);
        // a page shorter than 15 entries is the last one
        if (newTickets.size() < 15) {
            mActivityMyTicketXRefresh.setLoadComplete(true);
        } else {
            mActivityMyTicketXRefresh.setLoadComplete(false);
        }
    }

    @Override
    public void onLoadFailed() {
        mActivityMyTicketXRefresh.stopRefresh();
        mActivityMyTicketXRefresh.stopLoadMore();
        // Steps back the page that onLoadMore advanced, so the next load-more asks for the same
        // page again; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        // The empty view shows only when no tickets have been loaded at all.
        mActivityMyTicketXRefresh.enableEmptyView(tickets.isEmpty());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes touches on the list while a pull refresh is running, so the list cannot be
        // scrolled or tapped until the refresh ends.
        if (mActivityMyTicketXRefresh.mPullRefreshing) {
            return true;
        } else {
            return false;
        }
    }

}
