/*
 * Binds CoachListActivity's title bar, tab layout, pager and root layout fields to views found by
 * id in the source view, throwing if any is missing or of the wrong type. unbind nulls the same
 * fields once and throws on a second call.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class CoachListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CoachListActivity activity;

  @UiThread
  public CoachListActivity_ViewBinding(CoachListActivity activity, View source) {
    this.activity = activity;

    // tabTitles and canOpenCoachMenu have no binding and are set by the activity itself.
    activity.activityCoachListTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_coach_list_title_bar, "field 'activityCoachListTitleBar'", TitleBar.class);
    activity.activityCoachListTabtIndicator = Utils.findRequiredViewAsType(source, R.id.activity_coach_list_tabt_indicator, "field 'activityCoachListTabtIndicator'", TabLayout.class);
    activity.activityCoachListViewPagerShow = Utils.findRequiredViewAsType(source, R.id.activity_coach_list_view_pager_show, "field 'activityCoachListViewPagerShow'", ViewPager.class);
    activity.activityCoachList = Utils.findRequiredViewAsType(source, R.id.activity_coach_list, "field 'activityCoachList'", LinearLayout.class);
    activity.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.activityCoachListTitleBar = null;
    activity.activityCoachListTabtIndicator = null;
    activity.activityCoachListViewPagerShow = null;
    activity.activityCoachList = null;
    activity.systemTitleBar = null;
  }
}
