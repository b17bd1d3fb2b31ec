/*
 * Binds ten views from an inflated layout into ChoiceCityActivity fields by resource id, and
 * clears them again on unbind. The constructor looks up each id in the source view, casting seven
 * fields to TitleBar, LinearLayout, RecyclerView or TextView and leaving the three divider-line
 * fields as plain View. unbind may run only once, and afterwards all ten activity fields are null.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ChoiceCityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ChoiceCityActivity target;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.activityScoreRuleTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_score_rule_title_bar, "field 'activityScoreRuleTitleBar'", TitleBar.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.activityScoreRule = Utils.findRequiredViewAsType(source, R.id.activity_score_rule, "field 'activityScoreRule'", LinearLayout.class);
    target.tv_recent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tv_recent'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // These three are bound as plain View, so only their presence is checked, with no type cast.
    target.view_location_line = Utils.findRequiredView(source, R.id.view_location_line, "field 'view_location_line'");
    target.view_current_line = Utils.findRequiredView(source, R.id.view_current_line, "field 'view_current_line'");
    target.view_title_line = Utils.findRequiredView(source, R.id.view_title_line, "field 'view_title_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCityActivity target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the activity object
    // itself stays reachable.
    target.activityScoreRuleTitleBar = null;
    target.systemTitleBar = null;
    target.listView = null;
    target.ll_empty = null;
    target.activityScoreRule = null;
    target.tv_recent = null;
    target.tv_location = null;
    target.view_location_line = null;
    target.view_current_line = null;
    target.view_title_line = null;
  }
}
