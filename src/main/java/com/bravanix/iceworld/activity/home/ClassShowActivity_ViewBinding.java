/*
 * Connects ClassShowActivity's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each id in the source view with Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type, and stores the
 * result in the matching activity field; unbind sets the same fields back to null. Each is meant
 * to run once and in that order: a second unbind throws, because the first one clears the activity
 * reference.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.MyListView;
import com.bravanix.iceworld.view.TitleBar;

public class ClassShowActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and that null is what marks the bindings as
   * cleared.
   */
  private ClassShowActivity activity;

  @UiThread
  public ClassShowActivity_ViewBinding(ClassShowActivity activity, View source) {
    this.activity = activity;

    activity.activityClassShowTvCall = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_call, "field 'activityClassShowTvCall'", LinearLayout.class);
    activity.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    activity.activityClassShowLv = Utils.findRequiredViewAsType(source, R.id.activity_class_show_lv, "field 'activityClassShowLv'", MyListView.class);
    activity.activityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'activityClassShowTitleBar'", TitleBar.class);
    activity.activityClassShowSv = Utils.findRequiredViewAsType(source, R.id.activity_class_show_sv, "field 'activityClassShowSv'", ScrollView.class);
    activity.activity_class_show_iv = Utils.findRequiredViewAsType(source, R.id.activity_class_show_iv, "field 'activity_class_show_iv'", ImageView.class);
    activity.activity_class_show_tv_name = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_name, "field 'activity_class_show_tv_name'", TextView.class);
    activity.activity_class_show_tv_tips = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_tips, "field 'activity_class_show_tv_tips'", TextView.class);
    activity.activity_class_show_tv_price = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_price, "field 'activity_class_show_tv_price'", TextView.class);
    activity.activity_class_show_tv_class_number = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_number, "field 'activity_class_show_tv_class_number'", TextView.class);
    activity.activity_class_show_tv_class_time = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_time, "field 'activity_class_show_tv_class_time'", TextView.class);
    activity.activity_class_show_tv_class_people = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_people, "field 'activity_class_show_tv_class_people'", TextView.class);
    activity.activity_class_show_tv_class_location = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_location, "field 'activity_class_show_tv_class_location'", TextView.class);
    activity.activity_class_show_tv_class_show_all = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_show_all, "field 'activity_class_show_tv_class_show_all'", TextView.class);
    activity.activity_class_show_tv_class_show_check = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_class_show_check, "field 'activity_class_show_tv_class_show_check'", TextView.class);
    activity.ll_class_content = Utils.findRequiredViewAsType(source, R.id.ll_class_content, "field 'll_class_content'", LinearLayout.class);
    activity.view_reloading_ll_reloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'view_reloading_ll_reloading'", LinearLayout.class);
    activity.view_reloading_bt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'view_reloading_bt'", Button.class);
    activity.photoViewContain = Utils.findRequiredViewAsType(source, R.id.photo_view_contain, "field 'photoViewContain'", RelativeLayout.class);
    activity.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassShowActivity activity = this.activity;
    // Stops a second release, which would otherwise be silently repeated.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard trips on any later call even if nulling
    // fails partway.
    this.activity = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds on to the
    // views after unbinding.
    activity.activityClassShowTvCall = null;
    activity.systemTitleBar = null;
    activity.activityClassShowLv = null;
    activity.activityClassShowTitleBar = null;
    activity.activityClassShowSv = null;
    activity.activity_class_show_iv = null;
    activity.activity_class_show_tv_name = null;
    activity.activity_class_show_tv_tips = null;
    activity.activity_class_show_tv_price = null;
    activity.activity_class_show_tv_class_number = null;
    activity.activity_class_show_tv_class_time = null;
    activity.activity_class_show_tv_class_people = null;
    activity.activity_class_show_tv_class_location = null;
    activity.activity_class_show_tv_class_show_all = null;
    activity.activity_class_show_tv_class_show_check = null;
    activity.ll_class_content = null;
    activity.view_reloading_ll_reloading = null;
    activity.view_reloading_bt = null;
    activity.photoViewContain = null;
    activity.mPhotoView = null;
  }
}
