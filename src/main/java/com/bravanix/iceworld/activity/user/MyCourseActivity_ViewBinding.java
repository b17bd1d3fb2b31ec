/*
 * Connects the course activity's back button, tab bar, root layout, text button, pager and title
 * bar to their views, and nulls them again on unbind.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    target.mMyCourseActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_course_act_iv_back_user_fmt, "field 'mMyCourseActIvBackUserFmt'", ImageView.class);
    target.mMyCourseActTabtIndicator = Utils.findRequiredViewAsType(source, R.id.my_course_act_tabt_indicator, "field 'mMyCourseActTabtIndicator'", TabLayout.class);
    target.mActivityMyCourse = Utils.findRequiredViewAsType(source, R.id.activity_my_course, "field 'mActivityMyCourse'", LinearLayout.class);
    target.text_left_courses = Utils.findRequiredViewAsType(source, R.id.text_left_courses, "field 'text_left_courses'", TextView.class);
    target.mMyCourseActViewPagerShowAllCourse = Utils.findRequiredViewAsType(source, R.id.my_course_act_view_pager_show_all_course, "field 'mMyCourseActViewPagerShowAllCourse'", ViewPager.class);
    target.mMyCourseActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_course_act_set_system_title_bar, "field 'mMyCourseActSetSystemTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCourseActIvBackUserFmt = null;
    target.mMyCourseActTabtIndicator = null;
    target.mActivityMyCourse = null;
    target.text_left_courses = null;
    target.mMyCourseActViewPagerShowAllCourse = null;
    target.mMyCourseActSetSystemTitleBar = null;
  }
}
