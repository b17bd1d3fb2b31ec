/*
 * Connects ChoiceCourseTimeActivity to its layout: the constructor finds each view by id and
 * stores it, cast, into the activity field of the same name, and unbind later drops those
 * references. The set of ids here matches the activity's @BindView fields one for one, so a field
 * added there needs its lookup and its reset here.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;
import com.bravanix.iceworld.view.WeekDayView;

public class ChoiceCourseTimeActivity_ViewBinding implements Unbinder {
  private ChoiceCourseTimeActivity target;

  /**
   * Each lookup fails at once with an exception naming the field if the id is absent from source
   * or the view is of another type, so a layout mismatch shows up when the screen opens.
   */
  @UiThread
  public ChoiceCourseTimeActivity_ViewBinding(ChoiceCourseTimeActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mActivityClassShowTitleBar'", TitleBar.class);
    target.mWdChoiceTime = Utils.findRequiredViewAsType(source, R.id.wd_choice_time, "field 'mWdChoiceTime'", WeekDayView.class);
    target.mRcChoiceTime = Utils.findRequiredViewAsType(source, R.id.rc_choice_time, "field 'mRcChoiceTime'", ListView.class);
    target.mTvDrawerSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_selectCount, "field 'mTvDrawerSelectCount'", TextView.class);
    target.mLvDrawerShe = Utils.findRequiredViewAsType(source, R.id.lv_drawer_she, "field 'mLvDrawerShe'", ListView.class);
    target.mDrawerMenu = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'mDrawerMenu'", LinearLayout.class);
    target.mCbLookSelected = Utils.findRequiredViewAsType(source, R.id.cb_look_has_correct, "field 'mCbLookSelected'", AppCompatCheckBox.class);
    target.mTvClearSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_clear_select_time, "field 'mTvClearSelectTime'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivOpenDrawer = Utils.findRequiredViewAsType(source, R.id.iv_open_drawer_menu, "field 'ivOpenDrawer'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCourseTimeActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed even if the activity object is still referenced.
    target.mSystemTitleBar = null;
    target.mActivityClassShowTitleBar = null;
    target.mWdChoiceTime = null;
    target.mRcChoiceTime = null;
    target.mTvDrawerSelectCount = null;
    target.mLvDrawerShe = null;
    target.mDrawerMenu = null;
    target.mCbLookSelected = null;
    target.mTvClearSelectTime = null;
    target.mTvConfirm = null;
    target.tvNext = null;
    target.ivOpenDrawer = null;
    target.drawerLayout = null;
  }
}
