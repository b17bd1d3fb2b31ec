/*
 * A search screen with five search types, each with its own result list and adapter, all sharing
 * one ListView. Typing or pressing Enter sends a request through CourseApiImpl with the current
 * type, keyword and page. The result arrives later as a HomeEvent on EventBus and goes to
 * onEventMainThread, which fills the list of the current type and decides whether load-more stays
 * on. Switching type resets paging, swaps the ListView adapter in updateTabStyle and empties the
 * other types' lists. initView must create every adapter before the first switch, because the
 * switch methods and updateTabStyle use them.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import app.pay.CourseApiImpl;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.WebDataActivity;
import com.bravanix.iceworld.activity.user.CoachDetailActivity;
import com.bravanix.iceworld.adapter.HeadLinesAdapter;
import com.bravanix.iceworld.adapter.ProAdapter;
import com.bravanix.iceworld.adapter.SearchCourseAdapter;
import com.bravanix.iceworld.adapter.SearchCourseCardAdapter;
import com.bravanix.iceworld.adapter.SearchPageCoachAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.ActivityListbean;
import com.bravanix.iceworld.bean.HeadLinebean;
import com.bravanix.iceworld.bean.SearchCourseCardBean;
import com.bravanix.iceworld.bean.home.BuyClassBean;
import com.bravanix.iceworld.http.response.CoachListBean;
import com.bravanix.iceworld.view.MyXRefreshViewHeader;
import com.bravanix.iceworld.view.MyXrefreshViewFooter;

import de.greenrobot.event.EventBus;

import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import event.HomeEvent;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.activity_search_et)
    EditText activitySearchEt;
    @BindView(R.id.activity_search_bt_cancel)
    Button activitySearchBtCancel;
    @BindView(R.id.activity_search_bt_coach)
    Button activitySearchBtCoach;
    @BindView(R.id.activity_search_bt_activity)
    Button activitySearchBtActivity;
    @BindView(R.id.activity_search_bt_class)
    Button activitySearchBtClass;
    @BindView(R.id.activity_search_bt_message)
    Button activitySearchBtMessage;
    @BindView(R.id.activity_search_rl)
    LinearLayout activitySearchRl;
    @BindView(R.id.activity_search_iv_back)
    ImageView activitySearchIvBack;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.system_title_bar)
    LinearLayout systemTitleBar;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_course_card)
    Button btnCourseCard;

    /**
     * Holds the last text seen by the TextWatcher. The Enter-key handler reuses it instead of
     * reading the field again, and an empty value stops both handlers from sending a request.
     */
    private String keyword = "";

    /**
     * One list per search type. Each is handed to its adapter in initView and then changed in
     * place, so clear and addAll here are what the adapters show after a notify.
     */
    private List<HeadLinebean.DataBean.ListBean> newsList = new ArrayList<>();
    private List<ActivityListbean.DataBean.ListBean> activityList = new ArrayList<>();
    private List<CoachListBean.ListBean> coachList = new ArrayList<>();
    private List<BuyClassBean.DataBean.PageInfoBean.ListBean> classList = new ArrayList<>();
    private List<SearchCourseCardBean.DataBean.PageInfoBean.ListBean> courseCardList = new ArrayList<>();

    /**
     * All five are created once in initView and placed into the single ListView by updateTabStyle,
     * so only the adapter for searchType is shown at any time.
     */
    private SearchPageCoachAdapter coachAdapter;
    private ProAdapter proAdapter;
    private HeadLinesAdapter headLinesAdapter;
    private SearchCourseAdapter courseAdapter;
    private SearchCourseCardAdapter courseCardAdapter;
    //搜索类型 1:教练 2:课程 3:活动 4:资讯 5:课程卡
    private String searchType;

    /**
     * Paging state for the current type: page is the last page requested, total is the match count
     * the server reports and loadedCount is the number of items held. Load-more stays enabled only
     * while loadedCount < total.
     */
    private int page = 1;
    private int total = 0;
    private int loadedCount = 0;

    /**
     * A type switch resets paging and empties every list except the new type's own, then notifies
     * those adapters. It sends no request, so new results appear only after the next edit, Enter
     * or load-more. This method checks the adapters for null; the four other switch methods call
     * them directly and so need initView to have built them first.
     */
    private void searchCoaches() {
        page = 1;
        total = 0;
        loadedCount = 0;
        activitySearchEt.setHint("搜索教练");
        searchType = "1";
        updateTabStyle("1");
        activityList.clear();
        newsList.clear();
        classList.clear();
        courseCardList.clear();
        if (proAdapter != null) proAdapter.notifyDataSetChanged();
        if (headLinesAdapter != null) headLinesAdapter.notifyDataSetChanged();
        if (courseAdapter != null) courseAdapter.notifyDataSetChanged();
        if (courseCardAdapter != null) courseCardAdapter.notifyDataSetChanged();
    }

    /**
     * Same reset for type 2: classList is kept and the course adapter becomes the ListView's
     * adapter.
     */
    private void searchCourses() {
        page = 1;
        total = 0;
        loadedCount = 0;
        activitySearchEt.setHint("搜索课程");
        searchType = "2";
        updateTabStyle("2");
        newsList.clear();
        activityList.clear();
        coachList.clear();
        courseCardList.clear();
        proAdapter.notifyDataSetChanged();
        headLinesAdapter.notifyDataSetChanged();
        coachAdapter.notifyDataSetChanged();
        courseCardAdapter.notifyDataSetChanged();
    }

    /**
     * Same reset for type 3: activityList is kept and proAdapter is shown.
     */
    private void searchActivities() {
        page = 1;
        total = 0;
        loadedCount = 0;
        activitySearchEt.setHint("搜索活动");
        searchType = "3";
        updateTabStyle("3");
        coachList.clear();
        newsList.clear();
        classList.clear();
        courseCardList.clear();
        courseCardAdapter.notifyDataSetChanged();
        coachAdapter.notifyDataSetChanged();
        headLinesAdapter.notifyDataSetChanged();
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Same reset for type 4: newsList is kept and headLinesAdapter is shown.
     */
    private void searchNews() {
        page = 1;
        total = 0;
        loadedCount = 0;
        activitySearchEt.setHint("搜索资讯");
        searchType = "4";
        updateTabStyle("4");
        coachList.clear();
        activityList.clear();
        classList.clear();
        courseCardList.clear();
        courseCardAdapter.notifyDataSetChanged();
        courseAdapter.notifyDataSetChanged();
        proAdapter.notifyDataSetChanged();
        coachAdapter.notifyDataSetChanged();
    }

    /**
     * Same reset for type 5: courseCardList is kept and courseCardAdapter is shown.
     */
    private void searchCourseCards() {
        page = 1;
        total = 0;
        loadedCount = 0;
        activitySearchEt.setHint("搜索课程卡");
        searchType = "5";
        updateTabStyle("5");
        newsList.clear();
        activityList.clear();
        coachList.clear();
        classList.clear();
        courseAdapter.notifyDataSetChanged();
        proAdapter.notifyDataSetChanged();
        headLinesAdapter.notifyDataSetChanged();
        coachAdapter.notifyDataSetChanged();
    }

    // 高亮选中的标签并切换列表适配器
    private void updateTabStyle(String type) {
        // Each of the five blocks highlights or greys one button, and only the matching block
        // calls setAdapter. An unknown type leaves every button grey and the ListView adapter
        // unchanged. Type 2 highlights activitySearchBtActivity and type 3 highlights
        // activitySearchBtClass.
        if (type.equals("1")) {
            listView.setAdapter(coachAdapter);
            activitySearchBtCoach.setBackgroundColor(Color.parseColor("#37c7f6"));
            activitySearchBtCoach.setTextColor(Color.WHITE);
        } else {
            activitySearchBtCoach.setBackgroundColor(Color.parseColor("#F5F8FA"));
            activitySearchBtCoach.setTextColor(Color.parseColor("#333333"));
        }
        if (type.equals("2")) {
            listView.setAdapter(courseAdapter);
            activitySearchBtActivity.setBackgroundColor(Color.parseColor("#37c7f6"));
            activitySearchBtActivity.setTextColor(Color.WHITE);
        } else {
            activitySearchBtActivity.setBackgroundColor(Color.parseColor("#F5F8FA"));
            activitySearchBtActivity.setTextColor(Color.parseColor("#333333"));
        }
        if (type.equals("5")) {
            listView.setAdapter(courseCardAdapter);
            btnCourseCard.setBackgroundColor(Color.parseColor("#37c7f6"));
            btnCourseCard.setTextColor(Color.WHITE);
        } else {
            btnCourseCard.setBackgroundColor(Color.parseColor("#F5F8FA"));
            btnCourseCard.setTextColor(Color.parseColor("#333333"));
        }
        if (type.equals("3")) {
            listView.setAdapter(proAdapter);
            activitySearchBtClass.setBackgroundColor(Color.parseColor("#37c7f6"));
            activitySearchBtClass.setTextColor(Color.WHITE);
        } else {
            activitySearchBtClass.setBackgroundColor(Color.parseColor("#F5F8FA"));
            activitySearchBtClass.setTextColor(Color.parseColor("#333333"));
        }
        if (type.equals("4")) {
            listView.setAdapter(headLinesAdapter);
            activitySearchBtMessage.setBackgroundColor(Color.parseColor("#37c7f6"));
            activitySearchBtMessage.setTextColor(Color.WHITE);
        } else {
            activitySearchBtMessage.setBackgroundColor(Color.parseColor("#F5F8FA"));
            activitySearchBtMessage.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Called after each successful result and when the field is cleared. It calls equals on
     * searchType, so searchType must already be set; the searchCoaches call in initView does this.
     */
    public void refreshCurrentAdapter() {
        if (searchType.equals("1")) {
            coachAdapter.notifyDataSetChanged();
        } else if (searchType.equals("2")) {
            courseAdapter.notifyDataSetChanged();
        } else if (searchType.equals("3")) {
            proAdapter.notifyDataSetChanged();
        } else if (searchType.equals("4")) {
            // The news adapter gets the list through setItems instead of a notify.
            headLinesAdapter.setItems(newsList);
        } else if (searchType.equals("5")) {
            courseCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Must run before any search call. It is given the application context rather than
        // the activity.
        CourseApiImpl.getInstance().init(this.getApplicationContext());
        StatusBarUtil.adaptTitleBar(this, systemTitleBar);
        // The adapters wrap the list fields themselves, so later clears and appends reach them
        // without creating new adapters.
        coachAdapter = new SearchPageCoachAdapter(this, coachList);
        proAdapter = new ProAdapter(this, activityList);
        headLinesAdapter = new HeadLinesAdapter(this, newsList);
        courseAdapter = new SearchCourseAdapter(this, classList);
        courseCardAdapter = new SearchCourseCardAdapter(this, courseCardList);
        // Starts on the coach type. This also sets searchType and the ListView adapter, and the
        // listeners below need both before any of them can fire.
        searchCoaches();

        //取消按钮
        activitySearchBtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activitySearchIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activitySearchBtCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCoaches();
            }
        });
        activitySearchBtActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCourses();
            }
        });
        activitySearchBtClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchActivities();
            }
        });
        activitySearchBtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNews();
            }
        });
        btnCourseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCourseCards();
            }
        });

        //编辑框
        activitySearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter reuses the stored keyword and the current page, which is not reset here.
                // Returning false passes the key event on to the EditText's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    if (!keyword.equals("")) {
                        CourseApiImpl.getInstance().search(searchType, keyword,page);
                        activitySearchRl.setVisibility(View.GONE);


                    }
                }
                return false;
            }
        });
        activitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a page-1 request with the current type, so typing sends one
                // request per change.
                keyword = s.toString();
                if (!keyword.equals("")) {
                    page = 1;
                    CourseApiImpl.getInstance().search(searchType, keyword,page);
                    activitySearchRl.setVisibility(View.GONE);

                } else {
                    // Clearing the field shows activitySearchRl again, empties all five lists and
                    // turns load-more off, so an empty query cannot be paged.
                    activitySearchRl.setVisibility(View.VISIBLE);
                    keyword = "";
                    page=1;
                    coachList.clear();//教练
                    activityList.clear();//活动
                    newsList.clear();//资讯
                    classList.clear();//课程
                    courseCardList.clear();
                    refreshCurrentAdapter();
                    xrefreshview.setPullLoadEnable(false);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list of the tab that is current now, so that list must be
                // the one behind the shown adapter.
                if (searchType.equals("1")) {
                    // The coach detail address is built from AppConfig.baseUrl, the coach id and
                    // AppConfig.storeId. The same id is also passed as activity_id.
                    String url = AppConfig.baseUrl + "webview/views/coachDetail.html?id=" + coachList.get(position).getId() + "&storeId=" + AppConfig.storeId;
                    Intent intent = new Intent(SearchActivity.this, CoachDetailActivity.class)
                            .putExtra("Url", url + "")
                            .putExtra("title", "教练详情")
                            .putExtra("activity_id", coachList.get(position).getId());
                    startActivity(intent);
                } else if (searchType.equals("2")) {
                    Intent intent = new Intent(SearchActivity.this, ClassShowActivity.class);
                    intent.putExtra("class_id", classList.get(position).id);
                    startActivity(intent);
                } else if (searchType.equals("3")) {
                    Intent intent = new Intent(SearchActivity.this, EventDetailActivity.class);
                    intent.putExtra("id", activityList.get(position).getId());
                    startActivity(intent);
                } else if (searchType.equals("4")) {
                    // The news detail page is opened in WebDataActivity from an address built out
                    // of AppConfig.baseUrl and the item id.
                    String url = AppConfig.baseUrl + "webview/views/messageInfo.html?id=" + newsList.get(position).getId() + "";
                    Intent intent = new Intent(SearchActivity.this, WebDataActivity.class)
                            .putExtra("Url", url + "")
                            .putExtra("title", "资讯详情");
                    startActivity(intent);
                } else if (searchType.equals("5")) {
                    Intent intent = new Intent(SearchActivity.this, CourseCardDetailActivity.class);
                    intent.putExtra("COURSE_CARD_ID", courseCardList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        xrefreshview.setCustomHeaderView(new MyXRefreshViewHeader(this));
        xrefreshview.setCustomFooterView(new MyXrefreshViewFooter(this));
        // Pull-to-refresh stays off for the whole screen. Load-more starts off, and only
        // onEventMainThread turns it on, when a result reports more items than are loaded.
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(false);
        // This layout is shown whenever enableEmptyView(true) is called below.
        xrefreshview.setEmptyView(R.layout.empty_view2);
        // 设置监听器
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // page is advanced before the request. If the request fails, onEventMainThread
                // steps it back so the next pull asks for the same page again: page 3 fails, page
                // returns to 2, and the next load-more requests 3.
                page++;
                //搜索类型 1:教练 2:课程 3:活动 4:资讯
                CourseApiImpl.getInstance().search(searchType, keyword,page);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy sets the window in which search results
        // can reach onEventMainThread. A response that arrives after onDestroy is not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * EventBus calls this on the main thread for each posted HomeEvent, so it can touch views
     * directly. Both refresh indicators stop first, whatever the outcome. The list a result fills
     * is chosen by searchType at delivery time. On success, page 1 replaces the list and later
     * pages append to it. With total 25 and responses of 10, 10 and 5 items, loadedCount becomes
     * 10, 20 and then 25, and the third response turns load-more off.
     */
    public void onEventMainThread(HomeEvent event) {
        xrefreshview.stopRefresh();
        xrefreshview.stopLoadMore();
        // Any other event type only stops the indicators.
        switch (event.getEventType()) {
            case GET_SEARCH_SUCCESS:
                xrefreshview.enableEmptyView(false);
                //搜索类型 1:教练 2:课程 3:活动 4:资讯
                if (searchType.equals("1")) {
                    total = event.getCoachList().getData().getTotal();
                    if (page == 1) {
                        coachList.clear();
                        loadedCount = 0;
                    }
                    coachList.addAll(event.getCoachList().getData().getList());
                    loadedCount = coachList.size();
                    if (coachList.size() == 0) {
                        xrefreshview.enableEmptyView(true);
                    } else {
                        xrefreshview.enableEmptyView(false);
                    }
                } else if (searchType.equals("2")) {
                    total = event.getSearchCourse().getData().total;
                    if (page == 1) {
                        classList.clear();
                        loadedCount = 0;
                    }
                    classList.addAll(event.getSearchCourse().getData().list);
                    loadedCount = classList.size();
                    if (classList.size() == 0) {
                        xrefreshview.enableEmptyView(true);
                    } else {
                        xrefreshview.enableEmptyView(false);
                    }
                } else if (searchType.equals("3")) {
                    total = event.getActivityList().getData().getTotal();
                    if (page == 1) {
                        activityList.clear();
                        loadedCount = 0;
                    }
                    activityList.addAll(event.getActivityList().getData().getList());
                    loadedCount = activityList.size();
                    if (activityList.size() == 0) {
                        xrefreshview.enableEmptyView(true);
                    } else {
                        xrefreshview.enableEmptyView(false);
                    }
                } else if (searchType.equals("4")) {
                    // Types 4 and 5 drop the result when the field is empty, for example a
                    // response that arrives after the user cleared it. The early return also skips
                    // setPullLoadEnable and refreshCurrentAdapter.
                    if (TextUtils.isEmpty(activitySearchEt.getText().toString())) return;
                    total = event.getHeadline().getData().getTotal();
                    if (page == 1) {
                        newsList.clear();
                        loadedCount = 0;
                    }
                    newsList.addAll(event.getHeadline().getData().getList());
                    loadedCount = newsList.size();
                    if (newsList.size() == 0) {
                        xrefreshview.enableEmptyView(true);
                    } else {
                        xrefreshview.enableEmptyView(false);
                    }
                } else if (searchType.equals("5")) {
                    if (TextUtils.isEmpty(activitySearchEt.getText().toString())) return;
                    total = event.getSearchCourseCard().getData().getPageInfo().getTotal();
                    if (page == 1) {
                        courseCardList.clear();
                        loadedCount = 0;
                    }
                    courseCardList.addAll(event.getSearchCourseCard().getData().getPageInfo().getList());
                    loadedCount = courseCardList.size();
                    // The same empty-view rule as the other branches, written as one call.
                    xrefreshview.enableEmptyView(courseCardList.size() == 0);

                }
                // loadedCount holds the list size after the append, so this compares the items in
                // hand with the server total.
                xrefreshview.setPullLoadEnable(loadedCount < total);
                refreshCurrentAdapter();
                break;

            case GET_SEARCH_FALED:
                // Undoes the page++ from onLoadMore so the failed page is requested again, while
                // page 1 stays 1. The list is left as it was.
                if (page > 1) page--;
                // The event's name carries the message shown. Adding "" turns a null name into the
                // text null.
                Toast.makeText(this, event.getName() + "", Toast.LENGTH_SHORT).show();
                break;
            case GET_SEARCH_ERROR:
                if (page > 1) page--;
                // A network error shows the empty view even if earlier pages are still in the
                // list.
                xrefreshview.enableEmptyView(true);
                ToastUtils.showNetworkErrorToast();
                break;
        }
    }
}
