/*
 * Connects each view field of MyOrderDeteilsPayActivity to the view with the matching id inside
 * the given source view, and later clears those fields. Binding runs entirely in the constructor,
 * and the activity calls unbind from onDestroy through the Unbinder it keeps.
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

public class MyOrderDeteilsPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run.
   */
  private MyOrderDeteilsPayActivity target;

  @UiThread
  public MyOrderDeteilsPayActivity_ViewBinding(MyOrderDeteilsPayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than as a null view later.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLinearLayout'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvShowDiscount = Utils.findRequiredViewAsType(source, R.id.tv_show_discount, "field 'tvShowDiscount'", TextView.class);
    target.tvCashCard = Utils.findRequiredViewAsType(source, R.id.tv_cashcard, "field 'tvCashCard'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    target.mLinearLayoutitle = Utils.findRequiredViewAsType(source, R.id.linearlayout_item, "field 'mLinearLayoutitle'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvTimeOutView = Utils.findRequiredViewAsType(source, R.id.tv_timeout_view, "field 'tvTimeOutView'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDeteilsPayActivity target = this.target;
    // Reading the target and then clearing it makes unbind single-use; a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds the destroyed view
    // hierarchy.
    target.mLinearLayout = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvToPay = null;
    target.tvShowDiscount = null;
    target.tvCashCard = null;
    target.tvStoreName = null;
    target.ivPhoneNum = null;
    target.mLinearLayoutitle = null;
    target.mTitleBar = null;
    target.tvTimeOutView = null;
    target.tvOrderName = null;
  }
}
