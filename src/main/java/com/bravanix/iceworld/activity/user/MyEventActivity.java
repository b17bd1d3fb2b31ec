/*
 * Lists the user's events in a pull-to-refresh list. Pages are loaded through the injected
 * MyEventListPresenter, and results come back through the MyEventListView callbacks. pageNum is
 * the shared state: refresh resets it to 1 and load-more increments it before asking the
 * presenter. showMyEventList uses it to choose between replacing and appending, and showLoadFailed
 * rolls it back. Tapping a row opens MyEventDetailActivity with that row's ids.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.MyEventDetailActivity;
import com.bravanix.iceworld.base.PresenterBaseActivity;
import com.bravanix.iceworld.http.response.MyEventListBean;
import com.bravanix.iceworld.view.TitleBar;

import app.presenter.MyEventListPresenter;

import app.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import app.adapter.EventListAdapter;

import contract.MyEventListView;

public class MyEventActivity extends PresenterBaseActivity<MyEventListPresenter> implements MyEventListView<MyEventListBean> {
    @BindView(R.id.activity_buy_ticket_title_bar)
    TitleBar mActivityBuyTicketTitleBar;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.xr)
    XRefreshView mXr;

    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;

    /**
     * Backing list shared with the adapter and mutated in place, so notifyDataSetChanged picks up
     * changes.
     */
    private List<MyEventListBean.ListBean> list;
    private int pageNum = 1;
    EventListAdapter adapter;

    @Override
    protected void toInJect() {
        getActivityComponent().injectMyEvent(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_event;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.fitTitleBar(this,mSystemTitleBar);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new EventListAdapter(this, list);
        mLv.setAdapter(adapter);
        // Starts a refresh; the actual load happens in the onRefresh listener registered in
        // initEvent.
        mXr.startRefresh();
    }

    @Override
    protected void initEvent() {
        mActivityBuyTicketTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mXr.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request so the result is appended. If it fails,
                // showLoadFailed steps back: page 3 failing returns pageNum to 2, so the next pull
                // retries page 3.
                pageNum += 1;
                mPresenter.loadMyEventList(pageNum);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Reset to 1 so the next result replaces the whole list.
                pageNum = 1;
                mPresenter.loadMyEventList(pageNum);
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyEventActivity.this, MyEventDetailActivity.class);
                // Position i indexes list directly, which matches rows only while the ListView has
                // no header views.
                intent.putExtra("eventUserId", list.get(i).getEventUserId());
                intent.putExtra("id", list.get(i).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {
        mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mActivityBuyTicketTitleBar.setTitle("我的活动");
        mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.indigo));
        mActivityBuyTicketTitleBar.setLeftImageResource(R.mipmap.back_arrow);
        mXr.setAutoRefresh(true);
        // Load-more stays off until a full page arrives in showMyEventList.
        mXr.setPullLoadEnable(false);
        mXr.setEmptyView(R.layout.xr_emy_view);
    }

    @Override
    public void showMyEventList(MyEventListBean data) {
        // Both indicators are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        mXr.stopRefresh();
        mXr.stopLoadMore();
        List<MyEventListBean.ListBean> temp = data.getList();
        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(temp);
        adapter.notifyDataSetChanged();
        // A page shorter than 15 is taken as the last, so load-more is disabled: 15 rows keeps it
        // on, 14 turns it off. A full final page allows one more pull, which returns fewer than 15
        // rows and disables it.
        if (temp.size() < 15) {
            mXr.setPullLoadEnable(false);
        } else {
            mXr.setPullLoadEnable(true);
        }
        // The empty view shows only when no rows are loaded at all, not when a later page comes
        // back empty.
        if (list.size() == 0) {
            mXr.enableEmptyView(true);
        } else {
            mXr.enableEmptyView(false);
        }

    }

    @Override
    public void showLoadFailed() {
        // Only pages after the first are stepped back, so pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
        // Rows already shown stay on failure; the empty view appears only if there are none.
        mXr.enableEmptyView(list.size() == 0);
        mXr.stopRefresh();
        mXr.stopLoadMore();
    }

}
