/*
 * Binds the five views ChooseCourseCardActivity uses by resource id: the status-bar spacer, title
 * bar, card list, refresh view and pay button. unbind clears them again. A second unbind throws
 * because target is already null.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ChooseCourseCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; nulled by unbind to mark the binding as released.
   */
  private ChooseCourseCardActivity target;

  @UiThread
  public ChooseCourseCardActivity_ViewBinding(ChooseCourseCardActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent or has the wrong
    // view type.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
    target.mLvCardList = Utils.findRequiredViewAsType(source, R.id.lv_card_list, "field 'mLvCardList'", ListView.class);
    target.mXfv = Utils.findRequiredViewAsType(source, R.id.xfv, "field 'mXfv'", XRefreshView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCourseCardActivity target = this.target;
    // Prevents a double unbind from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each reference lets the views be collected independently of the activity object.
    target.mSystemTitleBar = null;
    target.mActivityBuyTicketTitleBar = null;
    target.mLvCardList = null;
    target.mXfv = null;
    target.tvPay = null;
  }
}
