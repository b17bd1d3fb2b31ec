/*
 * Connects EventCodeListActivity to its layout: the constructor looks up the title bar, back
 * arrow, title area, tab strip, pager, root layout and title text by id and writes each into the
 * activity field of the same name, and unbind sets those fields back to null. A field added to the
 * activity with @BindView needs its own lookup and reset here.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class EventCodeListActivity_ViewBinding implements Unbinder {
  private EventCodeListActivity target;

  /**
   * Runs on the UI thread, since it reads views from the inflated hierarchy passed in as source.
   */
  @UiThread
  public EventCodeListActivity_ViewBinding(EventCodeListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, naming the field, instead of leaving
    // it null.
    target.mMyCardVolumeActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_set_system_title_bar, "field 'mMyCardVolumeActSetSystemTitleBar'", LinearLayout.class);
    target.mMyCollectActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_collect_act_iv_back_user_fmt, "field 'mMyCollectActIvBackUserFmt'", ImageView.class);
    target.mMyCollectActRltTitle = Utils.findRequiredViewAsType(source, R.id.my_collect_act_rlt_title, "field 'mMyCollectActRltTitle'", RelativeLayout.class);
    target.mMyCardVolumeActTabtIndicator = Utils.findRequiredViewAsType(source, R.id.my_card_volume_act_tabt_indicator, "field 'mMyCardVolumeActTabtIndicator'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mActivityMyCardVolume = Utils.findRequiredViewAsType(source, R.id.activity_my_card_volume, "field 'mActivityMyCardVolume'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCodeListActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be freed even while the activity object itself is
    // still held.
    target.mMyCardVolumeActSetSystemTitleBar = null;
    target.mMyCollectActIvBackUserFmt = null;
    target.mMyCollectActRltTitle = null;
    target.mMyCardVolumeActTabtIndicator = null;
    target.mVp = null;
    target.mActivityMyCardVolume = null;
    target.tvTitle = null;
  }
}
