/*
 * Looks up the five view fields of MyCardVolumeActivity under a root by id, failing at once if any
 * view is absent or of another type. unbind nulls the same five fields and throws when called a
 * second time.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyCardVolumeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind clears it.
   */
  private MyCardVolumeActivity target;

  @UiThread
  public MyCardVolumeActivity_ViewBinding(MyCardVolumeActivity target, View source) {
    this.target = target;

    target.mMyCardVolumeActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mMyCardVolumeActSetSystemTitleBar, "field 'mMyCardVolumeActSetSystemTitleBar'", LinearLayout.class);
    target.mMyCardVolumeActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.mMyCardVolumeActIvBackUserFmt, "field 'mMyCardVolumeActIvBackUserFmt'", ImageView.class);
    target.mMyCardVolumeActTabtIndicator = Utils.findRequiredViewAsType(source, R.id.mMyCardVolumeActTabtIndicator, "field 'mMyCardVolumeActTabtIndicator'", TabLayout.class);
    target.mMyCardVolumeActViewPagerShowAllCard = Utils.findRequiredViewAsType(source, R.id.mMyCardVolumeActViewPagerShowAllCard, "field 'mMyCardVolumeActViewPagerShowAllCard'", ViewPager.class);
    // Each lookup stands alone, so the content root being bound last does not affect the others.
    target.mActivityMyCardVolume = Utils.findRequiredViewAsType(source, R.id.mActivityMyCardVolume, "field 'mActivityMyCardVolume'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardVolumeActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references; touching these fields afterwards gives NullPointerException.
    target.mMyCardVolumeActSetSystemTitleBar = null;
    target.mMyCardVolumeActIvBackUserFmt = null;
    target.mMyCardVolumeActTabtIndicator = null;
    target.mMyCardVolumeActViewPagerShowAllCard = null;
    target.mActivityMyCardVolume = null;
  }
}
