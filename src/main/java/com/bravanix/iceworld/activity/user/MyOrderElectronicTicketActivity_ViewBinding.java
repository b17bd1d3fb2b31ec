/*
 * Binds MyOrderElectronicTicketActivity's annotated view fields to the views under a given root,
 * and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another class, and stores it in the matching field. unbind
 * sets every one of those fields back to null and may succeed only once. Each @BindView field in
 * the activity needs a matching line both in the constructor and in unbind.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class MyOrderElectronicTicketActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared.
   */
  private MyOrderElectronicTicketActivity target;

  /**
   * Must run on the UI thread, with source being the root that contains every bound id. Binding is
   * all or nothing per view: the first missing or mistyped view throws, and later fields stay
   * unset.
   */
  @UiThread
  public MyOrderElectronicTicketActivity_ViewBinding(MyOrderElectronicTicketActivity target,
      View source) {
    this.target = target;

    // The quoted field description goes only into the exception message when the lookup fails. It
    // has no effect on the lookup itself.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mActivityElectronicTicketIv = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_iv, "field 'mActivityElectronicTicketIv'", ImageView.class);
    target.mActivityElectronicTicketTvState = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_state, "field 'mActivityElectronicTicketTvState'", TextView.class);
    target.mActivityElectronicTicketTvMoney = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_money, "field 'mActivityElectronicTicketTvMoney'", TextView.class);
    target.mActivityElectronicTicketTvType = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_type, "field 'mActivityElectronicTicketTvType'", TextView.class);
    target.mActivityElectronicTicketTvPay = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_pay, "field 'mActivityElectronicTicketTvPay'", TextView.class);
    target.mActivityElectronicTicketTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_number, "field 'mActivityElectronicTicketTvNumber'", TextView.class);
    target.mActivityElectronicTicketTvTime = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_time, "field 'mActivityElectronicTicketTvTime'", TextView.class);
    target.mActivityElectronicTicketTvContent = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_content, "field 'mActivityElectronicTicketTvContent'", TextView.class);
    target.mActivityElectronicTicketTvDetail = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_detail, "field 'mActivityElectronicTicketTvDetail'", TextView.class);
    target.mActivityElectronicTicketTvStartTime = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_start_time, "field 'mActivityElectronicTicketTvStartTime'", TextView.class);
    target.mAdHomefcIv = Utils.findRequiredViewAsType(source, R.id.ad_homefc_iv, "field 'mAdHomefcIv'", ImageView.class);
    target.mAdHomefcTvClassCodeNumber = Utils.findRequiredViewAsType(source, R.id.ad_homefc_tv_class_code_number, "field 'mAdHomefcTvClassCodeNumber'", TextView.class);
    target.mAdCodeAllClassLlShowCode = Utils.findRequiredViewAsType(source, R.id.ad_code_all_class_ll_show_code, "field 'mAdCodeAllClassLlShowCode'", LinearLayout.class);
    target.mActivityElectronicTicket = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket, "field 'mActivityElectronicTicket'", LinearLayout.class);
    target.lvEleData = Utils.findRequiredViewAsType(source, R.id.lv_ele_data, "field 'lvEleData'", ListView.class);
    target.tvInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field 'tvInto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    MyOrderElectronicTicketActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was bound to.
    target.mSystemTitleBar = null;
    target.mTitleBar = null;
    target.mActivityElectronicTicketIv = null;
    target.mActivityElectronicTicketTvState = null;
    target.mActivityElectronicTicketTvMoney = null;
    target.mActivityElectronicTicketTvType = null;
    target.mActivityElectronicTicketTvPay = null;
    target.mActivityElectronicTicketTvNumber = null;
    target.mActivityElectronicTicketTvTime = null;
    target.mActivityElectronicTicketTvContent = null;
    target.mActivityElectronicTicketTvDetail = null;
    target.mActivityElectronicTicketTvStartTime = null;
    target.mAdHomefcIv = null;
    target.mAdHomefcTvClassCodeNumber = null;
    target.mAdCodeAllClassLlShowCode = null;
    target.mActivityElectronicTicket = null;
    target.lvEleData = null;
    target.tvInto = null;
  }
}
