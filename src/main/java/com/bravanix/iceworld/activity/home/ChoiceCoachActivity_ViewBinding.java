/*
 * Binds five ChoiceCoachActivity views by resource id: the coach list, its refresh wrapper, the
 * next button, the status-bar spacer and the title bar. unbind nulls the same fields. It may be
 * called only once, because a second call finds target already cleared and throws.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ChoiceCoachActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled on unbind so a repeated unbind can be detected.
   */
  private ChoiceCoachActivity target;

  @UiThread
  public ChoiceCoachActivity_ViewBinding(ChoiceCoachActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the error.
    target.mLvSelectCoach = Utils.findRequiredViewAsType(source, R.id.lv_select_coach, "field 'mLvSelectCoach'", ListView.class);
    target.mXrSelectCoach = Utils.findRequiredViewAsType(source, R.id.xr_select_coach, "field 'mXrSelectCoach'", XRefreshView.class);
    target.mTvSelectCoachNext = Utils.findRequiredViewAsType(source, R.id.tv_select_coach_next, "field 'mTvSelectCoachNext'", Button.class);
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mActivityClassShowTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCoachActivity target = this.target;
    // Guards against a second unbind after the fields have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view so the activity no longer holds the view hierarchy.
    target.mLvSelectCoach = null;
    target.mXrSelectCoach = null;
    target.mTvSelectCoachNext = null;
    target.mSystemTitleBar = null;
    target.mActivityClassShowTitleBar = null;
  }
}
