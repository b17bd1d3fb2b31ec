/*
 * Binds the activity's annotated view fields to the inflated layout. The constructor finds each
 * view by id under source, casts it to its field type and assigns it into the target. A missing or
 * wrongly typed view makes ButterKnife's Utils throw with the quoted field description. unbind
 * reverses this by clearing the stored target and every bound field, so the activity stops holding
 * its views.
 */
package com.bravanix.iceworld.activity.home;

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

public class ElectronicTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and it doubles as the marker for whether
   * bindings are live.
   */
  private ElectronicTicketActivity target;

  /**
   * Must run on the UI thread, after the layout holding every id below has been inflated into
   * source.
   */
  @UiThread
  public ElectronicTicketActivity_ViewBinding(ElectronicTicketActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of these ids fails here at bind time
    // rather than later at use.
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.activityElectronicTicketIv = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_iv, "field 'activityElectronicTicketIv'", ImageView.class);
    target.activityElectronicTicketTvState = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_state, "field 'activityElectronicTicketTvState'", TextView.class);
    target.activityElectronicTicketTvMoney = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_money, "field 'activityElectronicTicketTvMoney'", TextView.class);
    target.activityElectronicTicketTvType = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_type, "field 'activityElectronicTicketTvType'", TextView.class);
    target.activityElectronicTicketTvPay = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_pay, "field 'activityElectronicTicketTvPay'", TextView.class);
    target.activityElectronicTicketTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_number, "field 'activityElectronicTicketTvNumber'", TextView.class);
    target.activityElectronicTicketTvTime = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_time, "field 'activityElectronicTicketTvTime'", TextView.class);
    target.activityElectronicTicketTvContent = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_content, "field 'activityElectronicTicketTvContent'", TextView.class);
    target.adHomefcIv = Utils.findRequiredViewAsType(source, R.id.ad_homefc_iv, "field 'adHomefcIv'", ImageView.class);
    target.adHomefcTvClassCodeNumber = Utils.findRequiredViewAsType(source, R.id.ad_homefc_tv_class_code_number, "field 'adHomefcTvClassCodeNumber'", TextView.class);
    target.adCodeAllClassLlShowCode = Utils.findRequiredViewAsType(source, R.id.ad_code_all_class_ll_show_code, "field 'adCodeAllClassLlShowCode'", LinearLayout.class);
    target.activityElectronicTicket = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket, "field 'activityElectronicTicket'", LinearLayout.class);
    target.activity_electronic_ticket_tv_detail = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_detail, "field 'activity_electronic_ticket_tv_detail'", TextView.class);
    target.activity_electronic_ticket_tv_start_time = Utils.findRequiredViewAsType(source, R.id.activity_electronic_ticket_tv_start_time, "field 'activity_electronic_ticket_tv_start_time'", TextView.class);
    target.tvInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field 'tvInto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicTicketActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state is marked as unbound even while the rest of the
    // method runs.
    this.target = null;

    // Nulls every field set in the constructor, the same seventeen in the same order, so no view
    // reference outlives the binding.
    target.systemTitleBar = null;
    target.titleBar = null;
    target.activityElectronicTicketIv = null;
    target.activityElectronicTicketTvState = null;
    target.activityElectronicTicketTvMoney = null;
    target.activityElectronicTicketTvType = null;
    target.activityElectronicTicketTvPay = null;
    target.activityElectronicTicketTvNumber = null;
    target.activityElectronicTicketTvTime = null;
    target.activityElectronicTicketTvContent = null;
    target.adHomefcIv = null;
    target.adHomefcTvClassCodeNumber = null;
    target.adCodeAllClassLlShowCode = null;
    target.activityElectronicTicket = null;
    target.activity_electronic_ticket_tv_detail = null;
    target.activity_electronic_ticket_tv_start_time = null;
    target.tvInto = null;
  }
}
