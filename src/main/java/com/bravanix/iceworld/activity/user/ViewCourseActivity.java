/*
 * Shows one member's course as a month calendar inside a ViewFlipper, with a list of class days
 * below it, and loads that month's class records from the server. initView reads the intent
 * extras, picks a start date and builds the first grid, and initData then sends the first request.
 * Request callbacks post CourseEvent objects on EventBus, and onEventMainThread applies them to
 * the views. courseDates is a single list shared by every CalendarAdapter, the day list adapter
 * and the handlers, so it is cleared and refilled in place. Swipes and arrow buttons replace the
 * grid with one for the next or previous month and reload; comment taps either fetch a comment to
 * display or open WriteCommentActivity.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;

import app.pay.ResponseCallback;

import com.alibaba.fastjson.JSON;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.adapter.ViewSelectDayCourseAdapter;
import com.bravanix.iceworld.base.BaseActivity;
import com.bravanix.iceworld.bean.home.ViewCourseBean;
import com.bravanix.iceworld.bean.user.ViewCommentBean;
import com.bravanix.iceworld.view.ViewCommentDialog;
import com.bravanix.iceworld.view.calendar.CalendarAdapter;
import com.hss01248.dialog.StyledDialog;

import de.greenrobot.event.EventBus;

import app.util.AppUtils2;
import app.util.AppConfig;
import app.util.StatusBarUtil;
import app.util.DateUtils;
import app.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jsoup.helper.StringUtil;

import event.CourseEvent;

/**
 * Handles the back and arrow clicks itself, and receives the add and view comment taps from the
 * day list adapter.
 */
public class ViewCourseActivity extends BaseActivity implements View.OnClickListener, ViewSelectDayCourseAdapter.CommentClickListener {
    @BindView(R.id.my_course_act_iv_back_user_fmt)
    ImageView my_course_act_iv_back_user_fmt;
    @BindView(R.id.my_course_act_set_system_title_bar)
    LinearLayout mMyCourseActSetSystemTitleBar;
    @BindView(R.id.text_course_name_view_course)
    TextView text_course_name;
    @BindView(R.id.text_num_left_view_course)
    TextView text_num_left;
    @BindView(R.id.text_total_view_course)
    TextView text_total;
    @BindView(R.id.text_date_view_course)
    TextView text_date;

    @BindView(R.id.listview_view_course)
    ListView listView;

    /**
     * Each grid's touch listener feeds this detector, so a fling over the grid changes the month.
     */
    private GestureDetector gestureDetector = null;
    private CalendarAdapter calendarAdapter = null;
    private GridView gridView = null;
    /**
     * Moves by one on each forward or back step and is passed, with the unchanged year, month and
     * day, to every new CalendarAdapter.
     */
    private int pageOffset = 0;
    private int weekStart = 0;

    /**
     * Set once in initView from selectedDate; month navigation changes only pageOffset, never
     * these.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.flipper)
    ViewFlipper flipper;

    //所上的课id
    private String courseId;
    //课程id
    private String courseMemberId;
    private String selectedDate = "";
    /**
     * Nothing in this class changes it, so the arrow buttons pass 0 and the new grid is inserted
     * at index 1.
     */
    private int selectedIndex = 0;

    private List<ViewCourseBean.DataBean.CourseDateBean> courseDates = new ArrayList<>();

    /**
     * Holds the last successful response and stays null until the first load succeeds; the comment
     * handlers read it without checking, so they assume a load has already succeeded.
     */
    private ViewCourseBean courseBean;

    private ViewSelectDayCourseAdapter selectAdapter;

    //剩余课时
    private String courseLeft;
    //总课时
    private String courseTotal;

    //课程状态, 为2时以课程结束日期为准
    private int statusType;

    @Override
    protected void initView() {
        courseId = getIntent().getStringExtra("courseId");
        courseMemberId = getIntent().getStringExtra("courseMemberId");
        courseLeft = getIntent().getStringExtra("courseLeft");
        courseTotal = getIntent().getStringExtra("courseTotal");
        String courseEndTime = getIntent().getStringExtra("courseEndTime");
        // Defaults to 1 when the extra is missing, which makes the screen start at today.
        statusType = getIntent().getIntExtra("statusType", 1);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        StatusBarUtil.adjustTitleBar(this, mMyCourseActSetSystemTitleBar);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        if (statusType == 2) {
            // Used as given, so the end time extra must split on "-" into at least three integer
            // parts, or the parsing below throws.
            selectedDate = courseEndTime;
        } else {
            selectedDate = sdf.format(new Date());
        }
        // Integer.parseInt drops leading zeros, so a month part of "05" becomes 5.
        year = Integer.parseInt(selectedDate.split("-")[0]);
        month = Integer.parseInt(selectedDate.split("-")[1]);
        day = Integer.parseInt(selectedDate.split("-")[2]);

        gestureDetector = new GestureDetector(this, new FlingGestureListener());
        // The flipper starts empty and receives the first grid at index 0, which keeps exactly one
        // grid as its child.
        flipper.removeAllViews();
        calendarAdapter = new CalendarAdapter(this, pageOffset, weekStart, year, month, day, courseDates);
        // initGridView replaces this.gridView, so it must run before the adapter is set.
        // calendarAdapter must also exist before updateDateText, which reads its grid year and
        // month.
        initGridView();
        gridView.setAdapter(calendarAdapter);
        flipper.addView(gridView, 0);
        updateDateText(text_date);

        // Built on the same courseDates list, so refilling that list and calling
        // notifyDataSetChanged is enough to refresh the rows.
        selectAdapter = new ViewSelectDayCourseAdapter(this, courseDates, this);
        listView.setAdapter(selectAdapter);
    }

    @Override
    protected void initData() {
        // An ended course (statusType 2) asks for the grid's own month and year, because the grid
        // was given the end date. Any other course asks for today's month and year.
        loadCourseCalendar(statusType != 2);
    }

    @Override
    protected void initEvent() {
        my_course_act_iv_back_user_fmt.setOnClickListener(this);
        image_left.setOnClickListener(this);
        image_right.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_course;
    }

    /**
     * Compares horizontal start and end positions only. A drag from x=400 to x=200 gives 200,
     * which is over 120, so the next month is shown; the reverse drag gives -200 and shows the
     * previous month. Smaller movements are not consumed.
     */
    private class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1.getX() - e2.getX() > 120) {
                showNextMonth(0);

                return true;
            } else if (e1.getX() - e2.getX() < -120) {
                showPreviousMonth(0);

                return true;
            }
            return false;
        }
    }

    /**
     * Runs only when AppUtils2.isFastClick() returns true. With recordTmpIndex 0, the old grid
     * sits at index 0 and the new one at 1. showNext displays index 1, and removing index 0 leaves
     * the new grid as the only child. It then requests the grid's month.
     */
    private void showNextMonth(int recordTmpIndex) {
        if (AppUtils2.isFastClick()) {
            initGridView();
            this.pageOffset = this.pageOffset + 1;
            this.calendarAdapter = new CalendarAdapter(ViewCourseActivity.this, this.pageOffset, this.weekStart, this.year, this.month, this.day, courseDates);
            this.gridView.setAdapter(this.calendarAdapter);
            updateDateText(text_date);
            flipper.addView(this.gridView, recordTmpIndex + 1);
            flipper.setInAnimation(AnimationUtils.loadAnimation(ViewCourseActivity.this, R.anim.flipper_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(ViewCourseActivity.this, R.anim.flipper_left_out));
            flipper.showNext();
            flipper.removeViewAt(0);

            loadCourseCalendar(false);
        }
    }

    /**
     * Mirrors showNextMonth with pageOffset minus one. The new grid also goes to index 1, and
     * showPrevious from index 0 wraps around to that last child before the old grid at 0 is
     * removed.
     */
    private void showPreviousMonth(int recordTmpIndex) {
        if (AppUtils2.isFastClick()) {
            this.initGridView();
            this.pageOffset = this.pageOffset - 1;
            this.calendarAdapter = new CalendarAdapter(ViewCourseActivity.this, this.pageOffset, this.weekStart, this.year, this.month, this.day, courseDates);
            this.gridView.setAdapter(this.calendarAdapter);
            updateDateText(text_date);
            flipper.addView(this.gridView, recordTmpIndex + 1);
            flipper.setInAnimation(AnimationUtils.loadAnimation(ViewCourseActivity.this, R.anim.flipper_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(ViewCourseActivity.this, R.anim.flipper_right_out));
            flipper.showPrevious();
            flipper.removeViewAt(0);

            loadCourseCalendar(false);
        }
    }

    /**
     * 加载课程
     */
    private void loadCourseCalendar(boolean isToday) {
        Map<String, String> params = getBaseParams();
        params.put("courseId", this.courseId);
        params.put("courseMemberId", this.courseMemberId);
        params.put("memberId", AppConfig.userId);
        params.put("month", isToday ? calendarAdapter.getTodayMonth() : calendarAdapter.getGridMonth());
        params.put("year", isToday ? calendarAdapter.getTodayYear() : calendarAdapter.getGridYear());
        request("backofficeapi/api/course/loadmycoursedetail.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                ViewCourseBean loadedBean = JSON.parseObject(response, ViewCourseBean.class);
                if (loadedBean.getStatus().equals("success")) {
                    courseBean = loadedBean;
                    // Clearing and refilling, rather than assigning a new list, keeps the shared
                    // reference held by both adapters valid.
                    courseDates.clear();
                    courseDates.addAll(courseBean.getData().courseAppDateDtos);
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_SUCCESS, ""));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_FAILED, loadedBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_ERROR, e.toString()));
            }
        });
    }

    /**
     * EventBus calls this method on the main thread for every posted CourseEvent, so the calendar
     * and comment results all reach the views here.
     */
    public void onEventMainThread(CourseEvent event) {
        if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_SUCCESS) {
            text_course_name.setText(courseBean.getData().courseName);
            text_num_left.setText(courseLeft);
            text_total.setText(String.format("/%s节", courseTotal));

            // Splits each entry's date into year, month and day strings, and fills those only when
            // exactly three parts come back. It also copies the course and coach names onto every
            // entry so each list row can show them.
            if (this.courseBean != null && courseBean.getData().courseAppDateDtos != null) {
                for (int i = 0; i < courseDates.size(); i++) {
                    ViewCourseBean.DataBean.CourseDateBean courseDateBean = courseDates.get(i);
                    String[] temp = DateUtils.toSimpleDate(courseDateBean.date).split("-");
                    if (temp.length == 3) {
                        courseDateBean.year = temp[0];
                        courseDateBean.month = temp[1];
                        courseDateBean.day = temp[2];
                    }
                    courseDateBean.courseName = courseBean.getData().courseName;
                    courseDateBean.userName = courseBean.getData().coachName;

                }
            }
            calendarAdapter.setCourseDates(courseDates);

            // Scrolls the list to the entry whose day matches today's day as the adapter reports
            // it.
            scrollToDate(calendarAdapter.getTodayDay());
        } else if (event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_FAILED
                || event.getEventType() == CourseEvent.CourseEventType.EVENT_GET_COURSE_CALENDAR_ERROR) {
            ToastUtils.showNetworkErrorToast();
        } else if (event.getEventType() == CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_SUCCESS) {
            ViewCommentBean viewCommentBean = event.getViewComment();
            new ViewCommentDialog(this, viewCommentBean)
                    .show();

        } else if (event.getEventType() == CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_FAILED) {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (event.getEventType() == CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_ERROR) {
            ToastUtils.showNetworkErrorToast();
        }
    }

    /**
     * Finds the first entry whose day string equals date exactly and falls back to position 0 when
     * none matches. The list is refreshed before it scrolls.
     */
    private void scrollToDate(String date) {
        int position = 0;
        for (int i = 0; i < courseDates.size(); i++) {
            ViewCourseBean.DataBean.CourseDateBean courseDateBean = courseDates.get(i);
            if (courseDateBean.day.equals(date)) {
                position = i;
                break;
            }
        }

        selectAdapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(position);
    }

    /**
     * Builds a new seven-column GridView on every call; the previous grid is replaced, not reused.
     * The 720x1280 branch sets the same width of 40 as the default.
     */
    private void initGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        this.gridView = new GridView(this);
        this.gridView.setNumColumns(7);
        this.gridView.setColumnWidth(40);
        if (width == 720 && height == 1280) {
            this.gridView.setColumnWidth(40);
        }
        this.gridView.setGravity(Gravity.CENTER_VERTICAL);
        this.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.gridView.setVerticalSpacing(2);
        this.gridView.setHorizontalSpacing(2);
        this.gridView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return ViewCourseActivity.this.gestureDetector.onTouchEvent(event);
            }
        });
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int startPosition = calendarAdapter.getFirstDayPosition();
                int endPosition = calendarAdapter.getLastDayIndex();
                // A tap is handled only when the first day position is at most position + 7 and
                // position is at most the last day index minus 7. For example, with first 3 and
                // last 33, positions 0 through 26 pass and 27 fails.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    String scheduleDay = calendarAdapter.getDayLabel(position);
                    calendarAdapter.setHighlightPosition(position);
                    scrollToDate(scheduleDay);
                }
            }
        });
        this.gridView.setLayoutParams(params);
    }

    /**
     * Shows the grid's year and month as "year年month月" followed by a tab.
     */
    public void updateDateText(TextView text_date) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calendarAdapter.getGridYear()).append("年").append(calendarAdapter.getGridMonth()).append("月").append("\t");
        text_date.setText(textDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_course_act_iv_back_user_fmt:
                finish();
                break;
            case R.id.image_left:
                showPreviousMonth(selectedIndex);
                break;
            case R.id.image_right:
                showNextMonth(selectedIndex);
                break;
            default:
                break;
        }
    }

    /**
     * position indexes courseAppDateDtos, which after a successful load holds the same entries as
     * courseDates. This method writes the filled-in fields back into courseBean before the data is
     * sent. Request code 0x1234 is matched in onActivityResult.
     */
    @Override
    public void onAddCommentClick(int position) {
        Intent intent = new Intent();
        //上课信息不全时用当天记录补全
        if (StringUtil.isBlank(courseBean.getData().memberName))
            courseBean.getData().memberName = courseBean.getData().courseAppDateDtos.get(position).name;
        if (StringUtil.isBlank(courseBean.getData().courseNum))
            courseBean.getData().courseNum = courseBean.getData().courseAppDateDtos.get(position).courseNum;

        intent.putExtra("courseBean", courseBean.getData());
        intent.putExtra("courseMemberDetailid", courseBean.getData().courseAppDateDtos.get(position).courseMemberDetailid);
        intent.setClass(this, WriteCommentActivity.class);
        startActivityForResult(intent, 0x1234);
    }

    @Override
    public void onViewCommentClick(int position) {
        loadCommentStatus(position);
    }

    /**
     * 加载评价状态
     */
    private void loadCommentStatus(int position) {
        StyledDialog.buildLoading();
        Map<String, String> params = getBaseParams();
        params.put("coachId", String.valueOf(courseBean.getData().coachId));
        params.put("memberId", String.valueOf(courseBean.getData().memberId));
        params.put("tCourseDetailId", String.valueOf(courseBean.getData().courseAppDateDtos.get(position).courseMemberDetailid));
        request("memberapi/tomember_comment/loadcommentstatus.do", params, new ResponseCallback(this) {
            @Override
            public void onSuccess(String response, int id) {
                ViewCommentBean viewCommentBean = JSON.parseObject(response, ViewCommentBean.class);
                if (viewCommentBean.getStatus().equals("success")) {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_SUCCESS, viewCommentBean.getMessage(), viewCommentBean));
                } else {
                    EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_FAILED, viewCommentBean.getMessage()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new CourseEvent(CourseEvent.CourseEventType.COMMENT_VIEW_COMMENT_ERROR, e.toString()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed comment screen leaves the calendar as it was, with no reload.
        if(resultCode != RESULT_OK)
            return;

        if (requestCode == 0x1234){
            // Reloads the month the grid currently shows.
            loadCourseCalendar(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
