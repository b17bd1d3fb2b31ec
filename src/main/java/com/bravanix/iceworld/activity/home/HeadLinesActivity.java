/*
 * Shows a paged list of headline items in a pull-to-refresh list. A refresh or load-more gesture
 * asks CourseApiImpl for one page, and the reply comes back as a HomeEvent that EventBus delivers
 * on the main thread. The event handler merges each page into headLineList, which the adapter
 * shares, and uses the reported total to decide whether more pages can be pulled. The page counter
 * is advanced before a load-more request and stepped back when a request fails, so the next
 * gesture asks for the same page again. Tapping a row opens a web page built from that item's id.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.pay.CourseApiImpl;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.adapter.HeadLinesAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.HeadLinebean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import event.HomeEvent;

public class HeadLinesActivity extends BaseActivity {
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.activity_head_lines_lv)
    ListView activityHeadLinesLv;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.activity_head_lines_view)
    View activityHeadLinesView;
    @BindView(R.id.activity_score_record)
    LinearLayout activityScoreRecord;
    @BindView(R.id.activity_head_lines_title_bar)
    TitleBar mTitleBar;
    /**
     * The adapter is given this same list instance in initView, so it has to be changed in place
     * (clear, addAll) and followed by notifyDataSetChanged rather than replaced with a new list.
     */
    private List<HeadLinebean.DataBean.ListBean> headLineList = new ArrayList<>();
    private HeadLinesAdapter adapter;
    /**
     * Page number of the latest request; while it is 1 the next successful reply replaces the list
     * instead of appending to it.
     */
    private int page = 1;//当前页数
    private int total = 0;//总条数
    /**
     * Running count of rows received since the last first-page load, compared with total to end
     * paging; with total 25 and pages of 10 it goes 10, 20, 25, and load-more is switched off
     * after the third page.
     */
    private int loadedCount = 0;//已加载条数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_lines;
    }

    @Override
    protected void initView() {
        // The API singleton is set up here, before setAutoRefresh below can trigger the first
        // onRefresh request.
        CourseApiImpl.getInstance().init(getApplicationContext());
        StatusBarUtil.setSystemTitleBar(this,systemTitleBar);
        mTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.title));
        mTitleBar.setTitle("头条资讯");
        mTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white_100));
        mTitleBar.setLeftImageResource(R.mipmap.top_back_w);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        xrefreshview.setCustomFooterView(new MyXrefreshViewFooter(this));
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setAutoLoadMore(false);
        // Auto refresh fires onRefresh by itself once the view is ready, which loads the first
        // page even though initData is empty.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setEmptyView(R.layout.empty_view);
        adapter = new HeadLinesAdapter(this, headLineList);
        activityHeadLinesLv.setAdapter(adapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        activityHeadLinesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into headLineList, so the list must hold
                // the same rows the adapter shows; an empty list skips the lookup.
                if (headLineList.size() > 0) {
                    String URl = AppConfig.baseUrl + "webview/views/messageInfo.html?id=" + headLineList.get(position).getId();
                    Intent intent = new Intent(HeadLinesActivity.this, WebDataActivity.class).putExtra("Url", "" + URl).putExtra("title", "资讯详情");
                    startActivity(intent);
                }
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request so the reply handler sees page > 1 and appends;
                // each failure branch below undoes this.
                page++;
                CourseApiImpl.getInstance().loadHeadlines(page + "");
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Going back to 1 makes the success branch clear the list and loadedCount before
                // the new first page is added.
                page = 1;
                CourseApiImpl.getInstance().loadHeadlines(1 + "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any request so the HomeEvent replies reach
        // onEventMainThread; onDestroy removes it again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each HomeEvent posted while the screen is
     * registered. Both the header and the footer spinner are stopped first, whatever the outcome,
     * so neither keeps spinning after a failed request.
     */
    public void onEventMainThread(HomeEvent event) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        switch (event.getEventType()) {
            case GET_HEADLINE_SUCCESS:
                xrefreshview.enableEmptyView(false);
                // A reply whose status is not "success" is handled like a failure: the page is
                // rolled back and the server's message is shown.
                if (event.getHeadline().getStatus().equals("success")) {
                    if (page == 1) {
                        headLineList.clear();
                        loadedCount = 0;
                    }
                    headLineList.addAll(event.getHeadline().getData().getList());
                    adapter.notifyDataSetChanged();
                    total = event.getHeadline().getData().getTotal();
                    loadedCount += event.getHeadline().getData().getList().size();
                    // Pull-to-load is turned off once everything is loaded and turned back on
                    // otherwise, because a refresh can change the total in either direction.
                    if (loadedCount >= total) {
                        xrefreshview.setPullLoadEnable(false);
                    } else {
                        xrefreshview.setPullLoadEnable(true);
                    }
                } else {
                    // The rollback stops at 1, so a failed first-page load leaves page at 1.
                    if (page > 1) page--;
                    ToastUtils.showToast(event.getHeadline().getMessage());
                }
                break;
            case GET_HEADLINE_FALED:
                if (page > 1) page--;
                ToastUtils.showToast(event.getName());
                break;
            case GET_HEADLINE_ERROR:
                // Only a network error shows the empty view; the GET_HEADLINE_FALED path keeps
                // whatever rows are already displayed.
                xrefreshview.enableEmptyView(true);
                if (page > 1) page--;
                ToastUtils.showNetworkErrorToast();
                break;
        }
    }

}
