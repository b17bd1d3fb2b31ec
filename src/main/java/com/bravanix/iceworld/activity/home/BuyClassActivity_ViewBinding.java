/*
 * Binds the five view fields of BuyClassActivity to views found by id under a source view, and
 * clears them again in unbind. The constructor is marked for the UI thread. unbind can succeed
 * only once, because the first call nulls target.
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

public class BuyClassActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared.
   */
  private BuyClassActivity target;

  @UiThread
  public BuyClassActivity_ViewBinding(BuyClassActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has a different type. The quoted
    // field name is used only in that failure message.
    target.activityBuyClassTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_title_bar, "field 'activityBuyClassTitleBar'", TitleBar.class);
    target.activityBuyClassTabtIndicator = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_tabt_indicator, "field 'activityBuyClassTabtIndicator'", TabLayout.class);
    target.activityBuyClassViewPagerShow = Utils.findRequiredViewAsType(source, R.id.activity_buy_class_view_pager_show, "field 'activityBuyClassViewPagerShow'", ViewPager.class);
    target.activityBuyClass = Utils.findRequiredViewAsType(source, R.id.activity_buy_class, "field 'activityBuyClass'", LinearLayout.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after teardown.
    target.activityBuyClassTitleBar = null;
    target.activityBuyClassTabtIndicator = null;
    target.activityBuyClassViewPagerShow = null;
    target.activityBuyClass = null;
    target.systemTitleBar = null;
  }
}
