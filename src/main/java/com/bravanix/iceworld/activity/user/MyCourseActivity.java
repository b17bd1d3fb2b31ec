/*
 * Shows the user's courses as tabbed pages and offers a button that opens CourseMoneyActivity.
 * initView sets the title bar padding and builds the pager from the all_course title array, then
 * links the tab bar to the pager. One onClick method serves both the back button and the
 * text_left_courses button, telling them apart by view id.
 */
package com.bravanix.iceworld.activity.user;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.base.BaseActivity;

import app.util.StatusBarUtil;

import app.adapter.CoursePagerAdapter2;

public class MyCourseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_course_act_iv_back_user_fmt)
    ImageView mMyCourseActIvBackUserFmt;
    @BindView(R.id.my_course_act_tabt_indicator)
    TabLayout mMyCourseActTabtIndicator;
    @BindView(R.id.activity_my_course)
    LinearLayout mActivityMyCourse;
    @BindView(R.id.my_course_act_view_pager_show_all_course)
    ViewPager mMyCourseActViewPagerShowAllCourse;
    @BindView(R.id.my_course_act_set_system_title_bar)
    LinearLayout mMyCourseActSetSystemTitleBar;
    @BindView(R.id.text_left_courses)
    TextView text_left_courses;
    String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Title bar padding is applied here during view setup, because this activity does not
        // override a separate status bar hook.
        StatusBarUtil.setTitleBarPadding(this, mMyCourseActSetSystemTitleBar);
        titles = getResources().getStringArray(R.array.all_course);
        CoursePagerAdapter2 pagerAdapter = new CoursePagerAdapter2(getSupportFragmentManager(), titles, this);
        mMyCourseActViewPagerShowAllCourse.setAdapter(pagerAdapter);
        mMyCourseActTabtIndicator.setupWithViewPager(mMyCourseActViewPagerShowAllCourse);
        mMyCourseActTabtIndicator.setTabsFromPagerAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one attached, so switching tabs does
        // not recreate them.
        mMyCourseActViewPagerShowAllCourse.setOffscreenPageLimit(3);
    }

    @Override
    protected void initEvent() {
        mMyCourseActIvBackUserFmt.setOnClickListener(this);
        text_left_courses.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_course_act_iv_back_user_fmt:
                finish();
                break;
            case R.id.text_left_courses:
                startActivity(new Intent(this, CourseMoneyActivity.class));
                break;
        }
    }
}
