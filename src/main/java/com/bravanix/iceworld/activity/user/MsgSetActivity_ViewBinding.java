/*
 * Links the six view fields of MsgSetActivity to views found by id under a root, failing at once
 * on a missing view or one of the wrong type. unbind nulls all six again and may be called only
 * once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class MsgSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MsgSetActivity target;

  @UiThread
  public MsgSetActivity_ViewBinding(MsgSetActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mSystemTitleBar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityScoreRuleTitleBar = Utils.findRequiredViewAsType(source, R.id.mActivityScoreRuleTitleBar, "field 'mActivityScoreRuleTitleBar'", TitleBar.class);
    target.mTvOpenMessage = Utils.findRequiredViewAsType(source, R.id.mTvOpenMessage, "field 'mTvOpenMessage'", TextView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.mIvRedDot, "field 'mIvRedDot'", ImageView.class);
    target.llCourseTitle = Utils.findRequiredViewAsType(source, R.id.llCourseTitle, "field 'llCourseTitle'", LinearLayout.class);
    target.llServiceTitle = Utils.findRequiredViewAsType(source, R.id.llServiceTitle, "field 'llServiceTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSetActivity target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references; any later access gives
    // NullPointerException.
    target.mSystemTitleBar = null;
    target.mActivityScoreRuleTitleBar = null;
    target.mTvOpenMessage = null;
    target.mIvRedDot = null;
    target.llCourseTitle = null;
    target.llServiceTitle = null;
  }
}
