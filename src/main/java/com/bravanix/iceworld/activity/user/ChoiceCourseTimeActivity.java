/*
 * Lets the user pick a lesson slot by combining a date from the week view with optional
 * time-of-day periods chosen in a side drawer. Each change of date, or a confirm in the drawer,
 * clears the chosen slot, disables the next button and calls submitSelection, which sends the
 * course rank, the period codes and the date through CourseApiImpl. The answer comes back as a
 * HomeEvent on onEventMainThread, which refills timeSlots (the list shared with CoachTimeAdapter).
 * Once a slot is checked, the next button starts ChoiceCoachActivity with that slot's code, the
 * date and the rank.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.pay.CourseApiImpl;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.activity.home.ChoiceCoachActivity;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.base.BingfenApplication;
import com.bravanix.iceworld.bean.ChooseTimeAreaBean;
import com.bravanix.iceworld.view.TitleBar;
import com.bravanix.iceworld.view.WeekDayView;

import de.greenrobot.event.EventBus;

import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DrawerOptionAdapter;
import app.adapter.CoachTimeAdapter;

import event.HomeEvent;

/**
 * 选择上课时间:先选择时间段，再选择具体的时间(其中还需要判断用户是否购买了当天的课程）
 */

public class ChoiceCourseTimeActivity extends BaseActivity implements View.OnClickListener, DrawerOptionAdapter.DrawerOptionListener, WeekDayView.OnSelectDataListener, CoachTimeAdapter.CoachTimeListener {


    @BindView(R.id.system_title_bar)
    LinearLayout mSystemTitleBar;//titlebar
    @BindView(R.id.activity_class_show_title_bar)
    TitleBar mActivityClassShowTitleBar;
    @BindView(R.id.wd_choice_time)
    WeekDayView mWdChoiceTime;

    @BindView(R.id.rc_choice_time)
    ListView mRcChoiceTime;
    @BindView(R.id.lv_drawer_she)
    ListView mLvDrawerShe;


    /**
     * Read only when a response arrives: if it is checked then, only slots named 可排 are kept.
     */
    @BindView(R.id.cb_look_has_correct)
    AppCompatCheckBox mCbLookSelected;
    @BindView(R.id.tv_clear_select_time)
    TextView mTvClearSelectTime;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_next)
    TextView tvNext;//下一步
    @BindView(R.id.iv_open_drawer_menu)
    ImageView ivOpenDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_menu)
    LinearLayout mDrawerMenu;
    /**
     * Shows the drawer's checked count as 已选N项, kept in step by updateDrawerCount and by the reset
     * button.
     */
    @BindView(R.id.tv_selectCount)
    TextView mTvDrawerSelectCount;


    private DrawerOptionAdapter drawerAdapter;

    //选择的时间段,也就是具体的详细时间+codeTime
    private List<ChooseTimeAreaBean.DataBean.CourseCoachTimesBean> timeSlots;

    /**
     * Drawer labels in display order; position 0 is the all-periods entry, which submitSelection
     * and resetDrawerSelection treat specially.
     */
    private List<String> drawerLabels;
    /**
     * Maps each drawer label to the period code string sent to the server; the all-periods label
     * maps to null, but submitSelection stops at position 0 and never looks that label up.
     */
    private Map<String, String> timeCodeMap;
    /**
     * Holds timeSlots, so refilling that list changes what the slot list offers.
     */
    private CoachTimeAdapter listAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.act_add_choice_time;
    }

    @Override
    protected void initData() {
        // timeSlots is the same instance given to CoachTimeAdapter and later indexed by the
        // checked position in onClick, so it is cleared and refilled rather than replaced.
        timeSlots = new ArrayList<>();
        drawerLabels = new ArrayList<>();
        timeCodeMap = new HashMap<>();

        drawerLabels.add("全部时间段");
        drawerLabels.add("07:00-10:00");
        drawerLabels.add("10:00-13:00");
        drawerLabels.add("13:00-16:00");
        drawerLabels.add("16:00-19:00");
        drawerLabels.add("19:00-22:00");
        drawerLabels.add("22:00-00:00");

        timeCodeMap.put("全部时间段", null);
        timeCodeMap.put("07:00-10:00", "14-20");
        timeCodeMap.put("10:00-13:00", "20-26");
        timeCodeMap.put("13:00-16:00", "26-32");
        timeCodeMap.put("16:00-19:00", "32-38");
        timeCodeMap.put("19:00-22:00", "38-44");
        timeCodeMap.put("22:00-00:00", "44-48");

        drawerAdapter = new DrawerOptionAdapter(this, drawerLabels, mLvDrawerShe);
        listAdapter = new CoachTimeAdapter(timeSlots, this, mRcChoiceTime);

        mRcChoiceTime.setAdapter(listAdapter);
        mLvDrawerShe.setAdapter(drawerAdapter);
        // Leaves only position 0 checked; ListView keeps checked states only while a choice mode
        // is set, which initView sets to multiple for this list.
        for (int i = 0; i < drawerLabels.size(); i++) {
            mLvDrawerShe.setItemChecked(i, i == 0);         //默认选中全部时间段
        }
        drawerAdapter.setListener(this);
        listAdapter.setListener(this);

        //请求默认时间段的数据
        submitSelection();
    }


    @Override
    protected void initView() {
        StatusBarUtil.fitStatusBar(this, mSystemTitleBar);
        CourseApiImpl.getInstance().init(getApplicationContext());
        // Paired with the unregister in onDestroy; without it the time responses would not reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        //没有购买当天的课程
        if (!BingfenApplication.expCourseBean.isTodayBuy) {
            // The week view is unlocked only when the application-wide course bean says today's
            // course was not bought.
            mWdChoiceTime.unlockPurchase();
        }

        //抽屉控件
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        mActivityClassShowTitleBar.setBackground(ContextCompat.getDrawable(this, R.drawable.ls_bg));
        mActivityClassShowTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
        mActivityClassShowTitleBar.setLeftImageResource(R.mipmap.title_icon_back);
        mActivityClassShowTitleBar.setTitle("选择上课时间");
        mActivityClassShowTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Single choice makes getCheckedItemPosition name the one chosen slot; multiple choice
        // lets the drawer combine several periods.
        mRcChoiceTime.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mLvDrawerShe.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        //初始时设置tvNext不可点击
        tvNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Enabled again only by onSlotSelected, when the slot list has a checked row.
        tvNext.setEnabled(false);
    }


    @Override
    protected void initEvent() {
        tvNext.setOnClickListener(this);                    //下一步
        ivOpenDrawer.setOnClickListener(this);           //打开侧边栏
        mTvConfirm.setOnClickListener(this);                //抽屉中的完成
        mWdChoiceTime.setOnSelectDataListener(this);
        mTvClearSelectTime.setOnClickListener(this);     //抽屉中的重置
    }

    @Override
    public void updateDrawerCount() {
        // Counts true entries in the drawer's checked-state array; with positions 0, 1 and 2
        // checked the text reads 已选3项.
        int selectedCount = 0;
        for (int i = 0; i < mLvDrawerShe.getCheckedItemPositions().size(); i++) {
            if (mLvDrawerShe.getCheckedItemPositions().get(i)) {
                selectedCount++;
            }
        }
        mTvDrawerSelectCount.setText(String.valueOf("已选" + selectedCount + "项"));
    }

    @Override
    public void onDateSelected() {
        // A new date makes the chosen slot stale, so its check is cleared and next disabled before
        // refetching for that day.
        mRcChoiceTime.setItemChecked(mRcChoiceTime.getCheckedItemPosition(), false);
        tvNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
        tvNext.setEnabled(false);
        submitSelection();
    }

    @Override
    public void onSlotSelected() {
        // INVALID_POSITION means no row is checked, for example after the user unchecks the chosen
        // slot.
        if (mRcChoiceTime.getCheckedItemPosition() != AdapterView.INVALID_POSITION) { //checked
            tvNext.setBackgroundResource(R.drawable.ls_bg);
            tvNext.setEnabled(true);
        } else {        //unChecked
            tvNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
            tvNext.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                Intent intent = new Intent(this, ChoiceCoachActivity.class);
                // The checked position indexes timeSlots, the list last given to the adapter,
                // possibly filtered by the checkbox; finish afterwards removes this screen from
                // the back stack.
                intent.putExtra("time", timeSlots.get(mRcChoiceTime.getCheckedItemPosition()).getCodeTime());//时间段编码
                intent.putExtra("date", mWdChoiceTime.getDateNum());  //天
                // The course rank this screen was started with is passed on as grade; it is also
                // the rank sent in every time request.
                intent.putExtra("grade", getIntent().getStringExtra("courseRank"));
                startActivity(intent);
                finish();
                break;
            case R.id.iv_open_drawer_menu:
                if (drawerLayout.isDrawerOpen(mDrawerMenu)) {
                    drawerLayout.closeDrawer(mDrawerMenu);
                } else {
                    drawerLayout.openDrawer(mDrawerMenu);
                }
                break;
            case R.id.tv_clear_select_time:
                // The reset leaves only position 0 checked, hence the fixed 已选1项; no request is
                // made until 完成 is tapped.
                resetDrawerSelection();
                //重置抽屉选中数目
                mTvDrawerSelectCount.setText("已选1项");
                break;
            case R.id.tv_confirm:
                // Same steps as onDateSelected, then the drawer closes; the request uses the
                // drawer's checks as they stand now.
                mRcChoiceTime.setItemChecked(mRcChoiceTime.getCheckedItemPosition(), false);
                tvNext.setBackgroundColor(Color.parseColor("#CCCCCC"));
                tvNext.setEnabled(false);
                submitSelection();
                drawerLayout.closeDrawer(mDrawerMenu);
                break;
            default:
                break;
        }
    }

    //重置抽屉选中状态--->只选择全部时间段
    private void resetDrawerSelection() {
        for (int i = 0; i < drawerLabels.size(); i++) {
            mLvDrawerShe.setItemChecked(i, i == 0);
        }
        // Redraws the rows so their look matches the new checked states.
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * 获取用户选中的时间段编码并请求数据
     */
    private void submitSelection() {
        // Example: positions 2 and 4 checked gives the codes 20-26 and 32-38; if none is checked
        // an empty list is sent, not null.
        SparseBooleanArray checkedItemPositions = mLvDrawerShe.getCheckedItemPositions();
        List<String> selected = new ArrayList<>();
        //如果没有选择全部时间段，则获取当前所有选中的时间段编码
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.get(i)) {
                if (i == 0) {
                    // null asks for all periods; as i starts at 0, the loop breaks before any
                    // other code is added.
                    selected = null;
                    break;
                }
                selected.add(timeCodeMap.get(drawerLabels.get(i)));
            }
        }
        // The date goes out as the string form of the week view's date number.
        CourseApiImpl.getInstance().loadCourseTimeArea(getIntent().getStringExtra("courseRank"), selected, String.valueOf(mWdChoiceTime.getDateNum()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread because of its method name; all three time-area
     * result types are handled here.
     */
    public void onEventMainThread(HomeEvent event) {
        switch (event.getEventType()) {
            case SELECT_COURSE_TIME_AREA_S:
                ChooseTimeAreaBean bean = event.getTimeArea();
                // Rows come from the second list of courseCoachTimes, without its first entry:
                // with 10 entries, indices 1 to 9 become slots.
                List<ChooseTimeAreaBean.DataBean.CourseCoachTimesBean> times = bean.getData().getCourseCoachTimes().get(1).subList(1, bean.getData().getCourseCoachTimes().get(1).size());
                timeSlots.clear();
                if (mCbLookSelected.isChecked()) {
                    for (int i = 0; i < times.size(); i++) {
                        if ("可排".equals(times.get(i).getName())) {
                            timeSlots.add(times.get(i));
                        }
                    }
                } else {
                    timeSlots.addAll(times);
                }
                // timeSlots was cleared above, so rows from an earlier date or period set do not
                // stay.
                listAdapter.setItems(timeSlots);
                break;
            case SELECT_COURSE_TIME_AREA_F:
                // A failure shows the server's message; an error shows the generic network toast.
                ToastUtils.showToast(event.getName());
                break;
            case SELECT_COURSE_TIME_AREA_E:
                ToastUtils.showNetworkErrorToast();
                break;
        }
    }
}
