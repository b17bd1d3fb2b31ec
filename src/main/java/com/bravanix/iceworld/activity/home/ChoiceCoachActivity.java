/*
 * Lets the user pick one coach for a trial lesson on a chosen day, then asks the server whether
 * the trial course can be bought before opening ConfirmExpActivity. initView reads time, day
 * offset and grade from the intent, and the refresh listener requests coaches through
 * CourseApiImpl. Results and failures come back as HomeEvent objects on the main thread via
 * EventBus, and onEventMainThread branches on their type. EventBus registration in initView and
 * unregistration in onDestroy bound when events arrive. The coaches list is shared by the adapter
 * and the event handler, and the list's single checked position picks the coach passed on.
 */
package com.bravanix.iceworld.activity.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.pay.CourseApiImpl;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.ChoiceCoachListAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.SelectCoachBean;
import com.bravanix.iceworld.view.TitleBar;

import de.greenrobot.event.EventBus;

import app.util.SpUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import event.HomeEvent;

public class ChoiceCoachActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_select_coach)
    ListView mLvSelectCoach;
    @BindView(R.id.xr_select_coach)
    XRefreshView mXrSelectCoach;
    @BindView(R.id.tv_select_coach_next)
    Button mTvSelectCoachNext;
    private ChoiceCoachListAdapter listAdapter;
    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar mActivityClassShowTitleBar;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each coach result and
     * indexed by the checked position when moving on.
     */
    private ArrayList<SelectCoachBean.DataBean> coaches;
    private String time;
    /**
     * Day offset counted from today, where 1 means today; it defaults to 1 when the intent has no
     * "date" extra.
     */
    private int date;
    private int selectedIndex = 1;
    private String grade;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_coach;
    }

    @Override
    protected void initData() {
        coaches = new ArrayList<>();

        listAdapter = new ChoiceCoachListAdapter(this, coaches, mLvSelectCoach);
        mLvSelectCoach.setAdapter(listAdapter);
    }

    @Override
    protected void initEvent() {
        mTvSelectCoachNext.setOnClickListener(this);
        mLvSelectCoach.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        CourseApiImpl.getInstance().init(getApplicationContext());
        StatusBarUtil.setLightStatusBar(this, mSystemTitleBar);

        time = getIntent().getStringExtra("time");
        date = getIntent().getIntExtra("date", 1);
        grade = getIntent().getStringExtra("grade");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(),
                Locale.CHINA);
        // Adds date minus one days, so date 1 stays on today and date 3 moves two days ahead, with
        // Calendar rolling over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, date - 1);
        // MONTH is zero-based, hence the +1, and no zero padding is added, so the ninth day of the
        // third month formats as year-3-9.
        final String dateText = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1)
                + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        mActivityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, 2131230833));
        mActivityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
        mActivityClassShowTitleBar.setLeftImageResource(R.mipmap.back);
        mActivityClassShowTitleBar.setTitle("选择教练");
        mActivityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLvSelectCoach.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Auto refresh fires onRefresh at once, which sends the first loadAvailableCoaches request.
        mXrSelectCoach.setAutoRefresh(true);
        // Pull-to-load is off because the whole coach list arrives in a single request.
        mXrSelectCoach.setPullLoadEnable(false);
        mXrSelectCoach.setEmptyView(R.layout.xrefreshview_empty_view);
        mXrSelectCoach.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // dateText is final so this listener can capture it; every pull-down repeats the
                // same query.
                CourseApiImpl.getInstance().loadAvailableCoaches(grade, time, dateText);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_coach_next:
                // The trial course id comes from shared preferences and falls back to "0"; the
                // answer arrives later as an ABLE_BUY_EXP, ABLE_BUY_EXP_F or ABLE_BUY_EXP_E event.
                String expCourseId = SpUtils.getString(this, "EXP_COURSE_ID", "0");
                CourseApiImpl.getInstance().checkExpCourseBuyable(expCourseId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(HomeEvent homeEvent) {
        // Both refresh states are stopped before the event type is checked, so the spinner ends
        // whatever the outcome.
        mXrSelectCoach.stopRefresh();
        mXrSelectCoach.stopLoadMore();

        switch (homeEvent.getEventType()) {
            case GET_ABEL_SELECT:
                SelectCoachBean coachBean = homeEvent.getSelectCoach();
                coaches.clear();
                coaches.addAll(coachBean.getData());
                // When the list is empty, the adapter is notified directly so old rows disappear,
                // and the empty view is shown.
                if (coaches.size() == 0) {

                    listAdapter.notifyDataSetChanged();
                    mXrSelectCoach.enableEmptyView(true);

                } else {
                    mXrSelectCoach.enableEmptyView(false);
                    listAdapter.setCoaches(coaches);
                }
                // Checks the first row by default, so the next step has a selection without a tap
                // whenever the list is not empty.
                mLvSelectCoach.setItemChecked(0,true);
                break;
            case GET_ABEL_SELECT_E:
                mXrSelectCoach.enableEmptyView(true);
                ToastUtils.showNetworkErrorToast();
                break;
            case GET_ABEL_SELECT_F:
                ToastUtils.showToast(homeEvent.getName());
                break;
            case ABLE_BUY_EXP:
                Intent intent=new Intent(this,ConfirmExpActivity.class);
                int current = mLvSelectCoach.getCheckedItemPosition();
                // getCheckedItemPosition returns -1 when no row is checked, and an empty list has
                // no valid index; in either case no screen is opened.
                if (current < 0 || current >= coaches.size()) {
                    break;
                }
                intent.putExtra("price",coaches.get(current).getPrice());
                intent.putExtra("coachId",coaches.get(current).getId());
                intent.putExtra("day",coaches.get(current).getTheDay());
                intent.putExtra("timeOfDay",coaches.get(current).getClassTime());
                startActivity(intent);
                // Finishing here means that going back from the confirmation screen skips this
                // one.
                finish();
                break;
            case ABLE_BUY_EXP_F:
                ToastUtils.showToast(homeEvent.getName());
                break;
            case ABLE_BUY_EXP_E:
                ToastUtils.showNetworkErrorToast();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row and redraws the list so the adapter can show the new checked state.
        mLvSelectCoach.setItemChecked(position,true);
        listAdapter.notifyDataSetChanged();
    }
}
