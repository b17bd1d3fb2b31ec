/*
 * Lists event codes in a RecyclerView inside a pull-to-refresh XRefreshView. It loads them through
 * an injected EventCodePresenter and receives them through the CourseCardPayView callbacks.
 * initView takes request extras from the host activity into mBundle and builds the adapter.
 * initData and each refresh write a status into that bundle and ask the presenter to load. setData
 * then replaces the shared list, and a tap on an item opens QRCodeDetailActivity. initEvent uses
 * mAdapter, so it relies on initView having run first.
 */
package com.bravanix.iceworld.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.qrcode.QRCodeDetailActivity;
import com.bravanix.iceworld.activity.user.EventCodeListActivity;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.bean.myevent.EventCodeListBean;

import app.adapter.EventCodeAdapter;
import app.presenter.EventCodePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.CourseCardPayView;

public class CommonEventCodeFragment extends PresenterBaseFragment<EventCodePresenter> implements CourseCardPayView<List<EventCodeListBean>>, EventCodeAdapter.EventCodeItemListener {

    @BindView(R.id.rc)
    RecyclerView mRc;
    @BindView(R.id.xr)
    XRefreshView mXr;

    private ArrayList<EventCodeListBean> mList;
    private EventCodeAdapter mAdapter;

    private Bundle mBundle;

    /**
     * Stays 1 when the host gives no extras. Otherwise it takes the activityType extra, which
     * defaults to 0 when absent. A value of 0 makes item clicks send "inner"; any other value
     * sends "outer".
     */
    private int eventType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_event_code;
    }

    @Override
    protected void initInJect() {
        // Fills mPresenter through the fragment component before initData and the refresh listener
        // call it.
        getFragmentComponent().injectCommonEventCodeFragment(this);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Index 0 maps to status 1 and any other index to status 2; for example,
            // FRAGMENT_INDEX 1 gives status 2.
            int index = getArguments().getInt("FRAGMENT_INDEX", 0);
            // Without host extras no load is requested, so the list stays empty.
            if (mBundle != null) {
                mBundle.putInt("status", index == 0 ? 1 : 2);
                mPresenter.loadEventCodes(mBundle);
            }

        }


    }

    @Override
    protected void initEvent() {
        mAdapter.setItemClickListener(this);
        mXr.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                if (mBundle != null) {
                    // The same bundle object is shared and changed on every load, so the status is
                    // written again before each refresh request.
                    int index = getArguments().getInt("FRAGMENT_INDEX", 0);
                    mBundle.putInt("status", index == 0 ? 1 : 2);
                    mPresenter.loadEventCodes(mBundle);
                }
            }
        });
    }

    @Override
    protected void initView() {

        mList = new ArrayList<>();
        // The cast needs the host to be an EventCodeListActivity; any other host throws
        // ClassCastException here.
        mBundle = getActivity() != null ? ((EventCodeListActivity) getActivity()).getEventCodeExtras() : null;
        if (mBundle != null) eventType = mBundle.getInt("activityType", 0);
        mAdapter = new EventCodeAdapter(getActivity(), mList, eventType);
        // Load-more is turned off, so only pull-down refresh triggers reloads.
        mXr.setPullLoadEnable(false);
        mXr.setEmptyView(R.layout.view_empty_text);
        mRc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRc.setAdapter(mAdapter);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {
        // Stops both indicators when the presenter ends a request, so a failed load does not leave
        // the spinner running.
        mXr.stopRefresh();
        mXr.stopLoadMore();
    }

    @Override
    public void setData(List<EventCodeListBean> data) {
        mXr.stopRefresh();
        mXr.stopLoadMore();
        // The list is cleared and refilled instead of replaced because the adapter holds this same
        // instance.
        if (mList.size() > 0) mList.clear();
        mList.addAll(data);
        // Shows the empty view only when the new data has no items.
        mXr.enableEmptyView(mList.size() <= 0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, EventCodeListBean bean) {
        Intent intent = new Intent(getActivity(), QRCodeDetailActivity.class);
        intent.putExtra("qr_string", bean.getEventNo());//二维码里面实际的内容串
        intent.putExtra("activityType", eventType == 0 ? "inner" : "outer");
        intent.putExtra("ticket_name", bean.getSessionName());
        intent.putExtra("ticket_code", bean.getEventNo());
        intent.putExtra("ticket_time", bean.getOrderCreateTime());
        startActivity(intent);
    }
}
