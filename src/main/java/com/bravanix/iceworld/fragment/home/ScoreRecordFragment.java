/*
 * Shows a paged list of score records in a ListView wrapped by a pull-to-refresh XRefreshView,
 * with the data coming from an injected presenter. A refresh requests page 1, and an automatic
 * load-more requests the next page. The presenter answers through loadData, which replaces or
 * appends rows in the list shared with the adapter, or through showErrorView. The "position"
 * argument is sent with every request and checked against each reply, so replies meant for another
 * position are dropped.
 */
package com.bravanix.iceworld.fragment.home;

import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.ScoreRecordAdapter;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.ScoreRecordBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;

import app.presenter.ScoreRecordPresenter;

import app.util.ToastUtils;
import app.util.NetworkUtils;

import java.util.ArrayList;

import contract.ScoreRecordView;

public class ScoreRecordFragment extends PresenterBaseFragment<ScoreRecordPresenter> implements ScoreRecordView {

    @BindView(R.id.coachYearLv)
    ListView coachYearLv;
    @BindView(R.id.xRefresh)
    XRefreshView xRefresh;

    /**
     * One-based number of the page last requested; onRefresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Read from the fragment arguments and defaults to 1; each reply whose position differs is
     * ignored.
     */
    private int position = 1;


    /**
     * total is the count reported by the latest reply; currentSize counts rows received since the
     * last page-1 load, and the two decide whether more pages remain.
     */
    private int total = 0;
    private int currentSize = 0;
    private ScoreRecordAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * announced with notifyDataSetChanged.
     */
    private ArrayList<ScoreRecordBean.ListBean> mTotalList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131493047;
    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectScoreRecordFragment(this);
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here.
        position = getArguments().getInt("position", 1);
        xRefresh.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        // Load-more stays off until a reply shows that rows remain beyond those already received.
        xRefresh.setPullLoadEnable(false);
        xRefresh.setAutoLoadMore(true);
        xRefresh.setAutoRefresh(false);
        xRefresh.setEmptyView(2131493144);//为空后显示空值,方便布局
        adapter = new ScoreRecordAdapter(getActivity(), mTotalList);
        coachYearLv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        xRefresh.startRefresh();   /* 此处开启刷新，代替了初始化的网络请求 */
    }

    @Override
    protected void initEvent() {
        xRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // pageNum is raised before the request and is lowered again in showErrorView if
                // the request fails.
                pageNum++;
                mPresenter.loadScoreRecord(pageNum,position);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);

                // When offline, no request is sent and pageNum keeps its value; only the refresh
                // spinner is stopped.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNetworkErrorToast();
                    xRefresh.stopRefresh();
                    return;
                }
                pageNum = 1;
                mPresenter.loadScoreRecord(pageNum,position);
            }
        });

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void loadData(ScoreRecordBean scoreRecordBean, int position) {

        xRefresh.stopRefresh();
        xRefresh.stopLoadMore();
        xRefresh.enableEmptyView(false);
        // Both indicators are already stopped above, so a reply for another position still ends
        // the spinner but changes no data.
        if (String.valueOf(position).equals(String.valueOf(this.position))){
            // Page 1 replaces the list, and later pages append to it.
            if (pageNum == 1) {
                mTotalList.clear();
                currentSize = 0;
            }
            total = scoreRecordBean.getTotal();
            currentSize += scoreRecordBean.getList().size();
            mTotalList.addAll(scoreRecordBean.getList());

            if (mTotalList.size() == 0) {
                adapter.notifyDataSetChanged();
                xRefresh.enableEmptyView(true);
            } else {
                adapter.notifyDataSetChanged();
                xRefresh.enableEmptyView(false);
            }
            // For example, total 25 with pages of 10: after page 3, currentSize is 25, which meets
            // total, so load-more is switched off.
            if (currentSize >= total) {
                xRefresh.setPullLoadEnable(false);
            } else {
                xRefresh.setPullLoadEnable(true);
            }
        }


    }


    @Override
    public void showErrorView() {

        ToastUtils.showNetworkErrorToast();
        xRefresh.stopRefresh();
        xRefresh.stopLoadMore();
        // A failed refresh of page 1 leaves pageNum at 1, so it never drops below the first page.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty view is enabled on every failure, even when rows from earlier pages are still
        // in the list.
        xRefresh.enableEmptyView(true);
    }
}
