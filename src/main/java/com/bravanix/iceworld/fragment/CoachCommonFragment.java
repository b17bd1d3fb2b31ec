/*
 * Shows a list of coaches, loaded page by page and sorted by a key chosen from the position
 * argument. Pull-to-refresh resets pageNum to 1 and load-more raises it. Both then call getData,
 * which asks the injected presenter for that page. The presenter answers through setData2ListView
 * on success or closeRefreshView on failure. pageNum, currentSize and the shared list together
 * track how many coaches are shown against the server total, and that comparison decides whether
 * load-more stays enabled.
 */
package com.bravanix.iceworld.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.adapter.SearchCoachAdapter;
import com.bravanix.iceworld.base.PresenterBaseFragment;
import com.bravanix.iceworld.http.response.CoachListBean;

import app.presenter.CoachListPresenter;

import app.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import contract.CoachListView;

public class CoachCommonFragment extends PresenterBaseFragment<CoachListPresenter> implements CoachListView {
    public static final String COACH_COMMON_POSITION = "COACH_COMMON_POSITION";
    /**
     * Comes from the fragment arguments; getData maps 0, 1 and 2 to the grade, score and
     * coachYears sort keys.
     */
    private int position = 0;
    private SearchCoachAdapter adapter;
    /**
     * Shared with the adapter, so changes made here appear only after notifyDataSetChanged.
     */
    private List<CoachListBean.ListBean> list = new ArrayList();
    private int pageNum = 1;
    private int total = 0;
    /**
     * Running count of coaches received since the last first-page load, compared with total to
     * decide whether load-more stays on.
     */
    private int currentSize = 0;
    private String sortType = "grade";
    @BindView(2131297777)
    XRefreshView xrefreshview;
    @BindView(2131297097)
    ListView listView;

    @Override
    protected void initView() {

        // getArguments() must return a bundle here; a fragment created without arguments fails on
        // this line.
        position = getArguments().getInt(COACH_COMMON_POSITION, 0);
        adapter = new SearchCoachAdapter(getActivity(), list);
        xrefreshview.setEmptyView(2131493144);
        listView.setAdapter(adapter);
        // Load-more starts disabled and is switched on only once a response shows fewer coaches
        // received than the total.
        xrefreshview.setPullLoadEnable(false);


    }


    @Override
    protected void initData() {
        // Page 1 loads through the onRefresh listener registered in initEvent, so that listener
        // has to be in place when this refresh fires.
        xrefreshview.startRefresh();

    }

    @Override
    protected void initInJect() {
        getFragmentComponent().injectCoachCommonFragment(this);
    }


    private void getData() {
        // Any other position leaves sortType at its previous value, which starts as grade.
        switch (position) {
            case 0:
                sortType = "grade";
                break;
            case 1:
                sortType = "score";
                break;
            case 2:
                sortType = "coachYears";
                break;
            default:
                break;
        }
        mPresenter.loadCoachesBySort(sortType, pageNum);
    }

    @Override
    protected void initEvent() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // pageNum is raised before the request and is lowered again in closeRefreshView if
                // the request fails.
                pageNum++;
                getData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position parameter here is the clicked row and shadows the fragment's
                // position field. The coach id, store id and auth token go to the detail page as
                // query parameters.
                String url = AppConfig.baseUrl + "webview/views/coachDetail.html?id=" + list.get(position).getId() + "&storeId=" + AppConfig.storeId + "&token=" + AppConfig.authToken;

                startActivity(new Intent(getActivity(), CoachDetailActivity.class)
                        .putExtra("Url", url)
                        .putExtra("title", "教练详情")
                        .putExtra("activity_id", list.get(position).getId())
                );
            }
        });
    }


    @Override
    public int getLayoutId() {
        return 2131493044;
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void setData2ListView(CoachListBean bean, String sortType) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        xrefreshview.enableEmptyView(false);
        // A response whose sort type differs from the current one is not added to the list. The
        // indicators above are still stopped, and the empty view below is still updated.
        if (sortType.equals(this.sortType)) {
            // A first-page result replaces the list and resets the counter instead of appending.
            if (pageNum == 1) {
                list.clear();
                currentSize = 0;
            }
            list.addAll(bean.getList());
            adapter.notifyDataSetChanged();

            total = bean.getTotal();
            currentSize = currentSize + bean.getList().size();
            // Example: with total 25 and pages of 10, currentSize goes 10, 20, 25, so load-more
            // stays on after pages 1 and 2 and turns off after page 3.
            if (currentSize >= total) {
                xrefreshview.setPullLoadEnable(false);
            } else {
                xrefreshview.setPullLoadEnable(true);
            }
        }
        xrefreshview.enableEmptyView(list.size() == 0);
    }

    @Override
    public void closeRefreshView() {

        // pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        // After a failure the empty view is forced on even when coaches from earlier pages are
        // still in the list.
        xrefreshview.enableEmptyView(true);

    }
}
