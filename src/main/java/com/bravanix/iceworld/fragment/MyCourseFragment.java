/*
 * Loads one category of the member's courses page by page straight from the backend and shows them
 * in a list with pull-to-refresh and load-more. getData sends the request with a type chosen by
 * the position argument. Its callback updates dataList, pageNum and the item counters, then posts
 * a CourseEvent on EventBus. onEventMainThread receives that event on the main thread, stops the
 * refresh indicators, and updates the list, the empty view and the load-more state. It is called
 * only while the fragment is registered with EventBus.
 */
package com.bravanix.iceworld.fragment;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.adapter.MyCourseAdapter;
import com.bravanix.iceworld.base.BaseLazyFragment;
import com.bravanix.iceworld.bean.home.MyCourseBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import event.CourseEvent;

public class MyCourseFragment extends BaseLazyFragment {
    /**
     * Set from FRAGMENT_BUY_CLASS_POSITION; it chooses the request type in getData and is also
     * handed to the adapter.
     */
    private int position;
    public static final String FRAGMENT_BUY_CLASS_POSITION = "FRAGMENT_BUY_CLASS_POSITION";
    @BindView(2131297777)
    XRefreshView xrefreshview;
    @BindView(2131297097)
    ListView listView;

    private List<MyCourseBean.DataBean.ListBean> dataList = new ArrayList<>();
    private MyCourseAdapter adapter;

    /**
     * Items received since the last first-page load; compared with totalItem, the server total, to
     * decide whether load-more stays on.
     */
    private int currentItem = 0;
    private int totalItem = 0;
    private Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return 2131493060;
    }

    @Override
    public void initView() {
        // Binds views from the already inflated content view, so this has to run before the
        // refresh view is configured below.
        unbinder = ButterKnife.bind(this, getContentView());
        position = getArguments().getInt(FRAGMENT_BUY_CLASS_POSITION, 0);

        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(getActivity()));
        xrefreshview.setCustomFooterView(new MyXrefreshViewFooter(getActivity()));
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        // Makes the view start a refresh by itself, which loads page 1 through the listener set
        // below.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setEmptyView(2131493144);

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
                pageNum++;
                getData();
            }
        });
        adapter = new MyCourseAdapter(getActivity(), dataList, position);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 获取我的课程数据
     */
    private void getData() {
        Map<String, String> params = getBaseParams();
        params.put("memberId", AppConfig.userId);
        params.put("pageNum", String.valueOf(pageNum));
        // Position 0 sends type 1, position 1 sends type 3, and any other position sends type 2.
        if (position == 0) {
            params.put("type", "1");
        } else if (position == 1) {
            params.put("type", "3");
        } else {
            params.put("type", "2");
        }

        request("backofficeapi/api/course/loadmycourse.do", params, new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(String data, int id) {
                MyCourseBean myCourseBean = JSON.parseObject(data, MyCourseBean.class);
                // A status other than success counts as a failed page: pageNum is stepped back so
                // the same page is asked for again next time.
                if (myCourseBean.getStatus().equals("success")) {
                    // Example: a refresh returning 10 of 23 sets currentItem to 10 and totalItem
                    // to 23; two more pages bring currentItem to 23, and onEventMainThread then
                    // turns load-more off.
                    if (pageNum == 1) {
                        dataList.clear();
                        currentItem = 0;
                    }
                    totalItem = myCourseBean.getData().total;
                    currentItem = currentItem + myCourseBean.getData().list.size();
                    dataList.addAll(myCourseBean.getData().list);
                    // dataList changes here, but the adapter is notified only when this event
                    // reaches onEventMainThread.
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_SUCCESS, ""));
                } else {
                    if (pageNum > 1) pageNum--;
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_FAILED, myCourseBean.getMessage()));
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors step pageNum back in the same way, with page 1 as the lowest
                // value.
                if (pageNum > 1) pageNum--;
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_ERROR, e.toString()));
            }
        });
    }

    public void onEventMainThread(CourseEvent event) {
        // Both indicators stop for every event type, success or not.
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_SUCCESS) {
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                xrefreshview.enableEmptyView(true);
            } else {
                xrefreshview.enableEmptyView(false);
                adapter.notifyDataSetChanged();
            }

            if (currentItem >= totalItem) {
                xrefreshview.setPullLoadEnable(false);
            } else {
                xrefreshview.setPullLoadEnable(true);
            }
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_FAILED) {
            // A failed status only shows the server's message; the list and empty view are left as
            // they were.
            ToastUtils.showToast(event.getMessage());
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_MY_COURSE_ERROR) {
            // After a network error the empty view is forced on even if items from earlier pages
            // remain in dataList.
            ToastUtils.showNetworkErrorToast();
            xrefreshview.enableEmptyView(true);
        }
    }
}
