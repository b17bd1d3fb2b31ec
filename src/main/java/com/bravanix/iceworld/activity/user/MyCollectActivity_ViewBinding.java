/*
 * Connects the collection activity's back button, tab bar, pager, title bar and edit button to
 * their views by id and type, and nulls them again on unbind.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.CustomViewPager;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.mMyCollectActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_collect_act_iv_back_user_fmt, "field 'mMyCollectActIvBackUserFmt'", ImageView.class);
    target.mMyCollectActTabtIndicator = Utils.findRequiredViewAsType(source, R.id.my_collect_act_tabt_indicator, "field 'mMyCollectActTabtIndicator'", TabLayout.class);
    target.mMyCollectActViewPagerShowMyCollect = Utils.findRequiredViewAsType(source, R.id.my_collect_act_view_pager_show_my_collect, "field 'mMyCollectActViewPagerShowMyCollect'", CustomViewPager.class);
    target.mMyCollectActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_collect_act_set_system_title_bar, "field 'mMyCollectActSetSystemTitleBar'", LinearLayout.class);
    target.mMyCollectActEditTv = Utils.findRequiredViewAsType(source, R.id.my_collect_act_edit_tv, "field 'mMyCollectActEditTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCollectActIvBackUserFmt = null;
    target.mMyCollectActTabtIndicator = null;
    target.mMyCollectActViewPagerShowMyCollect = null;
    target.mMyCollectActSetSystemTitleBar = null;
    target.mMyCollectActEditTv = null;
  }
}
