/*
 * Binds QRCodeActivity's title bar, tab strip, pager and status-area layout from a view tree, and
 * unbind releases them. Each lookup throws with a message naming the field if the id is missing or
 * the view has another type, so the layout must contain all four. A second unbind call throws
 * IllegalStateException because the first call cleared target.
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

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.activityCoachListTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_coach_list_title_bar, "field 'activityCoachListTitleBar'", TitleBar.class);
    // The tab strip and pager are found by numeric ids, which must match the ids in the activity's
    // @BindView annotations for the same fields.
    target.fragmentCodeTabtIndicator = Utils.findRequiredViewAsType(source, 2131296842, "field 'fragmentCodeTabtIndicator'", TabLayout.class);
    target.fragmentCodeViewPagerShow = Utils.findRequiredViewAsType(source, 2131296841, "field 'fragmentCodeViewPagerShow'", ViewPager.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCoachListTitleBar = null;
    target.fragmentCodeTabtIndicator = null;
    target.fragmentCodeViewPagerShow = null;
    target.systemTitleBar = null;
  }
}
