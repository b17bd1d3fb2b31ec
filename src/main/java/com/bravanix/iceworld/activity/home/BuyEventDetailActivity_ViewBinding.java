/*
 * Binds the eleven view fields of BuyEventDetailActivity to views found by id under a source view,
 * and nulls them in unbind. The constructor is marked for the UI thread. unbind works once, after
 * which target is null and further calls throw IllegalStateException.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class BuyEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value marks the bindings as cleared.
   */
  private BuyEventDetailActivity target;

  @UiThread
  public BuyEventDetailActivity_ViewBinding(BuyEventDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The quoted field name
    // is used only in that message.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'mTvKind'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvHasPriced = Utils.findRequiredViewAsType(source, R.id.tv_has_priced, "field 'mTvHasPriced'", TextView.class);
    // The refund text bound here is the view the activity later gives its click listener.
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyEventDetailActivity target = this.target;
    // A repeated unbind throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.mSystemTitleBar = null;
    target.mActivityBuyTicketTitleBar = null;
    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvBuyTime = null;
    target.mTvKind = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mTvTotalPrice = null;
    target.mTvHasPriced = null;
    target.mTvRefund = null;
  }
}
