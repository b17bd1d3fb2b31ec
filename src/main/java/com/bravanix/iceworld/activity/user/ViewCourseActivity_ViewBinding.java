/*
 * Connects ViewCourseActivity's view fields to the views in a layout. The constructor looks each
 * one up by id in source, checks its type and assigns it to target. unbind sets every field back
 * to null and drops target, so a second call throws.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ViewCourseActivity_ViewBinding implements Unbinder {
  private ViewCourseActivity target;

  @UiThread
  public ViewCourseActivity_ViewBinding(ViewCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type, which
    // means the layout must contain all ten views.
    target.my_course_act_iv_back_user_fmt = Utils.findRequiredViewAsType(source, R.id.my_course_act_iv_back_user_fmt, "field 'my_course_act_iv_back_user_fmt'", ImageView.class);
    target.mMyCourseActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_course_act_set_system_title_bar, "field 'mMyCourseActSetSystemTitleBar'", LinearLayout.class);
    target.text_course_name = Utils.findRequiredViewAsType(source, R.id.text_course_name_view_course, "field 'text_course_name'", TextView.class);
    target.text_num_left = Utils.findRequiredViewAsType(source, R.id.text_num_left_view_course, "field 'text_num_left'", TextView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total_view_course, "field 'text_total'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date_view_course, "field 'text_date'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_view_course, "field 'listView'", ListView.class);
    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
    target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCourseActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_course_act_iv_back_user_fmt = null;
    target.mMyCourseActSetSystemTitleBar = null;
    target.text_course_name = null;
    target.text_num_left = null;
    target.text_total = null;
    target.text_date = null;
    target.listView = null;
    target.image_left = null;
    target.image_right = null;
    target.flipper = null;
  }
}
