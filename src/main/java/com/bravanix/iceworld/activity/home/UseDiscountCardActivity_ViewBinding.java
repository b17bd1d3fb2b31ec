/*
 * Wires UseDiscountCardActivity to its layout: the constructor finds each required view by
 * resource id inside source, checks its type and stores it in the matching activity field, and
 * unbind clears those fields and drops the activity reference. Binding has to happen before the
 * activity's setup code uses mLvListView or mXr, and unbind can be called only once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class UseDiscountCardActivity_ViewBinding implements Unbinder {
  private UseDiscountCardActivity target;

  @UiThread
  public UseDiscountCardActivity_ViewBinding(UseDiscountCardActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mActivityClassShowTitleBar'", TitleBar.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mLvListView'", ListView.class);
    target.mXr = Utils.findRequiredViewAsType(source, R.id.xRefreshView, "field 'mXr'", XRefreshView.class);
    target.mActivityUseCard = Utils.findRequiredViewAsType(source, R.id.activity_use_card, "field 'mActivityUseCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseDiscountCardActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemTitleBar = null;
    target.mActivityClassShowTitleBar = null;
    target.mLvListView = null;
    target.mXr = null;
    target.mActivityUseCard = null;
  }
}
