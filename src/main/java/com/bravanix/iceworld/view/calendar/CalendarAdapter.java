/*
 * Month-grid adapter for a calendar GridView. The constructor turns a base date plus a month jump
 * into a target year and month. updateMonth asks CalendarHelper for the month length and
 * first-weekday offset, and fillDays then writes 42 cells (six rows of seven) with day numbers
 * only inside the month. getView renders each cell: today in red, the highlighted cell with a
 * selection drawable, and days found in courseDates with a tint, holiday marker, dot and lesson
 * count. The setters for courseDates and highlightPosition redraw the grid.
 */
package com.bravanix.iceworld.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.bean.home.ViewCourseBean;

import calendar.FestivalHelper;
import calendar.CalendarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    private boolean leapYear = false;     //是否为闰年
    private int daysInMonth = 0;      //某月的天数
    private int firstDayOffset = 0;      //某月 1 号对应的星期偏移量
    private int prevMonthDays = 0;     //上一个月的总天数
    private String[] dayLabels = new String[42];// 一个gridview中的日期存入此数组中
    private CalendarHelper calendarHelper = null;

    private Context context;   //上下文
    private FestivalHelper festivalHelper = null;
    private List<ViewCourseBean.DataBean.CourseDateBean> courseDates;

    private String yearText = "";
    private String monthText = "";
    private String selectedDayText = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");   //日期格式

    /**
     * Cell index of today in dayLabels. fillDays sets it only when today falls in the shown month;
     * otherwise it keeps its previous value, starting at -1.
     */
    private int selectedIndex = -1;     //今天所在的位置
    private int[] dayMarks = null;

    private String gridYear = "";      //每一个gridview中的年
    private String gridMonth = "";      //每一个gridview中的月

    private String todayDate = ""; // 今天的日期
    private String todayYear = ""; // 今天在哪一年
    private String todayMonth = ""; // 今天在哪一月
    private String todayDay = ""; // 今天在哪一日

    /**
     * Set from outside through setHighlightPosition; -1 matches no cell.
     */
    private int highlightPosition = -1;

    public CalendarAdapter(Context context, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c, List<ViewCourseBean.DataBean.CourseDateBean> courseDates) {
        // Runs the no-argument constructor first, so today's year, month and day are known before
        // fillDays compares against them.
        this();
        this.context = context;
        // The caller's list is emptied and then kept by reference, so the caller and this adapter
        // share one list that starts empty.
        courseDates.clear();
        this.courseDates = courseDates;
        calendarHelper = new CalendarHelper();
        festivalHelper = new FestivalHelper();
        int stepYear; // 跳转的年份
        int stepMonth = month_c + jumpMonth; // 跳转的月份
        // Normalises month_c + jumpMonth into 1..12 with a year carry. For example, month 11 with
        // a jump of 3 gives 14, which becomes year+1, month 2. A sum of exactly 12 gives year+1-1,
        // month 12.
        if (stepMonth > 0) {
            // 往下一个月移动
            if (stepMonth % 12 == 0) {
                stepYear = year_c + stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear = year_c + stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            // 往上一个月移动
            stepYear = year_c - 1 + stepMonth / 12;
            // Java division and remainder truncate toward zero. A sum of -1 therefore gives
            // year_c-1 and month -1+12 = 11. A sum of 0 gives month 12 of the previous year, and
            // -12 gives month 12 two years back.
            stepMonth = stepMonth % 12 + 12;
            if (stepMonth % 12 == 0) {

            }
        }
        yearText = String.valueOf(stepYear); // 得到当前的年份
        monthText = String.valueOf(stepMonth); // 得到本月
        selectedDayText = String.valueOf(day_c); // 得到当前日期是哪天

        updateMonth(Integer.parseInt(yearText), Integer.parseInt(monthText));
    }

    public CalendarAdapter() {
        // The pattern yyyy-M-d drops leading zeros, so the split parts equal String.valueOf of
        // plain ints, which fillDays relies on when matching today.
        todayDate = dateFormat.format(new Date());    //获取今日日期
        todayYear = todayDate.split("-")[0]; // 得到本天的年份
        todayMonth = todayDate.split("-")[1]; // 得到本天的月份
        todayDay = todayDate.split("-")[2]; // 得到本天的日期
    }

    /**
     * 为日历填充每一天
     * 把日期数字放进数组
     */
    private void fillDays(int year, int month) {

        // Cells before firstDayOffset and after the last day stay empty strings. For example, an
        // offset of 3 with 30 days fills cells 3..32 with 1..30 and leaves 33..41 blank.
        for (int i = 0; i < dayLabels.length; i++) {
            if (i < firstDayOffset) {   //第一天位置之前的为空
                dayLabels[i] = "";
            } else if (i < firstDayOffset + daysInMonth) {  // 本月
                String day = String.valueOf(i - firstDayOffset + 1);
                dayLabels[i] = String.valueOf(i - firstDayOffset + 1);
                //如果跟今天相同，那么此高亮
                if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && todayDay.equals(day)) {
                    selectedIndex = i;
                }
                setGridYear(String.valueOf(year));
                setGridMonth(String.valueOf(month));
            } else { //其他月
                dayLabels[i] = "";
            }
        }
    }

    /**
     * 计算某年某月的日历并填充日期
     */
    public void updateMonth(int year, int month) {
        // daysInMonth and firstDayOffset must be set before fillDays, which reads both.
        leapYear = calendarHelper.isLeapYear(year);//判断是否闰年
        daysInMonth = calendarHelper.getDaysOfMonth(leapYear, month);//获取某月最大天数
        firstDayOffset = calendarHelper.getWeekdayOfMonth(year, month);//获取第一天的位置
        prevMonthDays = calendarHelper.getDaysOfMonth(leapYear, month - 1);//获取上一个月的天数
        fillDays(year, month);
    }

    static class ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.text_day)
        TextView text_day;
        @BindView(R.id.text_num)
        TextView text_num;
        @BindView(R.id.image_dot)
        ImageView image_dot;
        @BindView(R.id.view_holiday)
        View view_holiday;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        // Recycled rows reuse the holder stored in the view's tag. Every visual state below is
        // reset on each call, so a recycled cell carries nothing over from the day it showed
        // before.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_calendar_layout, parent, false);
            view = new ViewHolder(convertView);//初始化操作
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        //得到具体的日期：dayLabels存放了日期
        String dayString = dayLabels[position];
        view.text_day.setText(dayString);
        view.text_num.setText("");
        view.ll_root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        if (selectedIndex == position) {
            //判断的date
            view.text_day.setTextColor(Color.RED);
        } else {
            view.text_day.setTextColor(Color.parseColor("#333333"));
        }

        // The selection drawable takes precedence over the plain white here and over the course
        // tints below, which each check highlightPosition again.
        if (position == highlightPosition) {
            view.ll_root.setBackgroundResource(R.drawable.bg_select_data);
        } else {
            view.ll_root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        view.view_holiday.setVisibility(View.INVISIBLE);
        view.image_dot.setVisibility(View.GONE);
        // A course matches when the cell's day text equals bean.day, and the break means only the
        // first matching entry is used. Status 1 tints grey, status 0 tints light blue, and any
        // other status keeps the white or selection background.
        for (int i = 0; i < courseDates.size(); i++) {
            ViewCourseBean.DataBean.CourseDateBean bean = courseDates.get(i);
            if (dayString.equals(bean.day)) {
                if (bean.isHoliday != 0) {
//                    有假期
                    view.view_holiday.setVisibility(View.VISIBLE);
                }
                if (courseDates.get(i).status == 1) {
                    //灰色
                    if (position == highlightPosition) {
                        view.ll_root.setBackgroundResource(R.drawable.bg_select_data);
                    } else {
                        view.ll_root.setBackgroundColor(Color.parseColor("#DFDFDF"));
                    }
                } else if (courseDates.get(i).status == 0) {
                    //蓝色
                    if (position == highlightPosition) {
                        view.ll_root.setBackgroundResource(R.drawable.bg_select_data);
                    } else {
                        view.ll_root.setBackgroundColor(Color.parseColor("#C2F1F8"));
                    }
                }
                if (bean.istocoachComment == 0) {
                    view.image_dot.setVisibility(View.VISIBLE);
                } else {
                    view.image_dot.setVisibility(View.GONE);
                }
                // The lesson count gets the 节 suffix; text_num was cleared above for cells with no
                // match.
                view.text_num.setText(bean.courseNum + "节");
                break;
            }
        }
        return convertView;
    }

    /**
     * 返回item中的日期
     */
    public String getDayLabel(int position) {
        return dayLabels[position];
    }


    @Override
    public int getCount() {
        return dayLabels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the label; getDayLabel gives the day text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 得到一个月最后一天的位置
     */
    public int getLastDayIndex() {
        // Yields offset + days + 6; for example, offset 3 with 31 days gives 40.
        return firstDayOffset + daysInMonth + 7 - 1;
    }

    //得到gridview中的月
    public String getGridMonth() {
        return gridMonth;
    }

    public String getGridYear() {
        return gridYear;
    }

    //得到某个月的第一天
    public int getFirstDayPosition() {
        // Offset plus one row of seven; for example, offset 3 gives 10.
        return firstDayOffset + 7;
    }

    public String getTodayDay() {
        return todayDay;
    }

    public String getTodayMonth() {
        return todayMonth;
    }

    public String getTodayYear() {
        return todayYear;
    }

    public void setGridMonth(String month) {
        gridMonth = month;
    }

    public void setGridYear(String year) {
        gridYear = year;
    }

    /**
     * Replaces the list reference and redraws, so getView matches against the new entries.
     */
    public void setCourseDates(List<ViewCourseBean.DataBean.CourseDateBean> courseDates) {
        this.courseDates = courseDates;
        notifyDataSetChanged();
    }

    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
        notifyDataSetChanged();
    }
}
