/*
 * Shows a paged list of events in a pull-to-refresh list and opens the detail screen for a tapped
 * item. Refresh and load-more gestures ask EventRepositoryImpl for a page by number. The reply
 * comes back later as an ActivityListEvent over EventBus and is handled by onEventMainThread.
 * pageIndex and eventList are shared between these callbacks: the counter moves before each
 * request, and the list is replaced on page 1 and appended to otherwise.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.adapter.ActivityListAdapter;
import app.pay.EventRepositoryImpl;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import event.ActivityListEvent;

import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends BaseActivity implements AdapterView
    .OnItemClickListener {
  @BindView(R.id.system_title_bar) LinearLayout mSystemTitleBar;
  @BindView(R.id.activity_buy_ticket_title_bar) TitleBar
      mActivityBuyTicketTitleBar;
  @BindView(R.id.lv) ListView mLv;
  ActivityListAdapter adapter;
  /**
   * The same list instance is handed to the adapter, so it is changed in place and followed by
   * notifyDataSetChanged rather than reassigned.
   */
  private List<ActivityListbean.DataBean.ListBean> eventList;
  @BindView(R.id.xr) XRefreshView mXr;
  /**
   * Number of the last page requested, starting at 1; it is sent to the repository as a string.
   */
  int pageIndex = 1;

  @Override
  protected void initData() {
    EventRepositoryImpl.getInstance().init(this);
    eventList = new ArrayList<>();
    adapter = new ActivityListAdapter(this, eventList);
    mLv.setAdapter(adapter);
  }

  @Override protected void initView() {
    // Paired with unregister in onDestroy; without this registration onEventMainThread never
    // receives results.
    EventBus.getDefault().register(this);
    StatusBarUtil.adjustStatusBar(this, mSystemTitleBar);
    mActivityBuyTicketTitleBar.setBackground(ContextCompat.getDrawable(this,
        R
        .drawable.tv_gradient));
    mActivityBuyTicketTitleBar.setTitle("精彩活动");
    mActivityBuyTicketTitleBar.setTitleColor(ContextCompat.getColor(this,
        R
            .color.white));
    mActivityBuyTicketTitleBar.setLeftImageResource(R.drawable.tv_left_white);
    mActivityBuyTicketTitleBar.setLeftClickListener(new View
        .OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mLv.setOnItemClickListener(this);
    mXr.setAutoRefresh(true);
    // Load-more stays off until a successful reply brings a full page.
    mXr.setPullLoadEnable(false);
    mXr.setEmptyView(R.layout
        .layout_empty);


  }

  @Override protected int getLayoutId() {
    return R.layout.activity_event_list;
  }

  @Override protected void initEvent() {
    mXr.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override public void onLoadMore(boolean isSilence) {
        super.onLoadMore(isSilence);
        // Advanced before the request so the reply handler knows which page it belongs to; the
        // handler rolls it back on failure.
        pageIndex++;
        EventRepositoryImpl.getInstance().loadEventPage
            (String.valueOf(pageIndex));
      }

      @Override public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        pageIndex = 1;
        EventRepositoryImpl.getInstance().loadEventPage
            (String.valueOf(pageIndex));
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus finds this method by its name and calls it on the main thread, so it must stay public
   * and keep this name. Both spinners are stopped first, whichever gesture started the request and
   * whatever the outcome.
   */
  public void onEventMainThread(ActivityListEvent e) {
    mXr.stopRefresh();
    mXr.stopLoadMore();
    switch (e.getType()) {
      case GET_ACTIVITY_SUCCESS:
        mXr.enableEmptyView(false);
        // Page 1 replaces the contents, so a pull-down refresh does not duplicate items already
        // shown.
        if (pageIndex == 1) {
          eventList.clear();
        }
        // A page with fewer than 15 items is the last one.
        if (e.getBean().getData().getList().size() < 15) {
          mXr.setPullLoadEnable(false);
        } else {
          mXr.setPullLoadEnable(true);
        }
        eventList.addAll(e.getBean().getData().getList());
        adapter.notifyDataSetChanged();
        if (eventList.size() == 0) {
          mXr.enableEmptyView(true);
        } else {
          mXr.enableEmptyView(false);
        }
        break;
      case GET_ACTIVITY_FALED:
        // A failed load-more from page 2 to page 3 puts pageIndex back to 2, so the next pull asks
        // for page 3 again; page 1 is never lowered.
        if (pageIndex > 1) {
          pageIndex--;
        }
        // Items already loaded stay on screen after a failure; the empty view appears only when
        // nothing has loaded.
        mXr.enableEmptyView(eventList.size() == 0);
        ToastUtils.showNetworkErrorToast();
        break;
      default:
        break;
    }
  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    Intent intent = new Intent(EventListActivity.this,
        EventDetailActivity.class);
    // The position indexes eventList directly, and the event id reaches the detail screen under
    // the key "id".
    intent.putExtra("id", eventList.get(position).getId());
    startActivity(intent);
  }
}
