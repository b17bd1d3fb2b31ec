/*
 * Binds the views of a ConfirmOrderTicketActivity layout to the activity's fields and releases
 * them again. The constructor resolves each view from the source view by id and widget type and
 * writes it straight into the activity. These views are title bars, a plain ticket block, parallel
 * blocks whose fields end in Comp and Class, price and discount labels, two checkbox-and-row pairs
 * and a few extra labels. unbind reverses this by nulling every one of those fields, after which
 * the binding cannot be reused. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ConfirmOrderTicketActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is kept only until unbind, which sets it to null and relies on
   * that null to refuse a second call.
   */
  private ConfirmOrderTicketActivity target;

  /**
   * Runs on the UI thread. Every lookup is required: if source has no view with the id, or the
   * view is not of the given class, Butter Knife throws and quotes the field name from the third
   * argument. A layout change that drops or retypes one of these views therefore fails here rather
   * than later.
   */
  @UiThread
  public ConfirmOrderTicketActivity_ViewBinding(ConfirmOrderTicketActivity target, View source) {
    this.target = target;

    // Assignment is direct, so each target field must be visible from this package. Views found
    // before a failing lookup remain assigned, because nothing is undone.
    target.activityComfirmOrderTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_ticket_title_bar, "field 'activityComfirmOrderTicketTitleBar'", TitleBar.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.orderTicketDiscountTicket = Utils.findRequiredViewAsType(source, R.id.order_ticket_discount_ticket, "field 'orderTicketDiscountTicket'", RelativeLayout.class);
    target.orderTicketTvRmb = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_rmb, "field 'orderTicketTvRmb'", TextView.class);
    target.orderTicketTvPrice = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_price, "field 'orderTicketTvPrice'", TextView.class);
    target.orderTicketTvTip = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_tip, "field 'orderTicketTvTip'", TextView.class);
    target.orderTicketTvTimeNum = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_time_num, "field 'orderTicketTvTimeNum'", TextView.class);
    target.activityOrdereTicketRl = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl, "field 'activityOrdereTicketRl'", RelativeLayout.class);
    target.activityOrdereTicketRlTicketType = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_type, "field 'activityOrdereTicketRlTicketType'", TextView.class);
    target.activityOrdereTicketRlTicketPrice = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_price, "field 'activityOrdereTicketRlTicketPrice'", TextView.class);
    target.activityOrdereTicketRlTicketNumber = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_number, "field 'activityOrdereTicketRlTicketNumber'", TextView.class);
    // The Comp-suffixed fields mirror the block above: currency, price, tip and time labels plus a
    // row with type, price and number. They use their own ids, so each set is a separate group of
    // views.
    target.orderTicketTvRmbComp = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_rmb_comp, "field 'orderTicketTvRmbComp'", TextView.class);
    target.orderTicketTvPriceComp = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_price_comp, "field 'orderTicketTvPriceComp'", TextView.class);
    target.orderTicketTvTipComp = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_tip_comp, "field 'orderTicketTvTipComp'", TextView.class);
    target.orderTicketTvTimeComp = Utils.findRequiredViewAsType(source, R.id.order_ticket_tv_time_comp, "field 'orderTicketTvTimeComp'", TextView.class);
    target.activityOrdereTicketRlComp = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_comp, "field 'activityOrdereTicketRlComp'", RelativeLayout.class);
    target.activityOrdereTicketRlTicketTypeComp = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_type_comp, "field 'activityOrdereTicketRlTicketTypeComp'", TextView.class);
    target.activityOrdereTicketRlTicketPriceComp = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_price_comp, "field 'activityOrdereTicketRlTicketPriceComp'", TextView.class);
    target.activityOrdereTicketRlTicketNumberComp = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_number_comp, "field 'activityOrdereTicketRlTicketNumberComp'", TextView.class);
    target.activityOrdereTicketRlCompShow = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_comp_show, "field 'activityOrdereTicketRlCompShow'", RelativeLayout.class);
    // The Class-suffixed fields form a third copy of the row layout, again bound to distinct ids.
    target.activityOrdereTicketRlClass = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_class, "field 'activityOrdereTicketRlClass'", RelativeLayout.class);
    target.activityOrdereTicketRlTicketTypeClass = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_type_class, "field 'activityOrdereTicketRlTicketTypeClass'", TextView.class);
    target.activityOrdereTicketRlTicketPriceClass = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_price_class, "field 'activityOrdereTicketRlTicketPriceClass'", TextView.class);
    target.activityOrdereTicketRlTicketNumberClass = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_ticket_number_class, "field 'activityOrdereTicketRlTicketNumberClass'", TextView.class);
    target.activityOrdereTicketRlClassShow = Utils.findRequiredViewAsType(source, R.id.activity_ordere_ticket_rl_class_show, "field 'activityOrdereTicketRlClassShow'", RelativeLayout.class);
    // Totals and discount labels follow. Each is a TextView, so a layout that uses another widget
    // type here would fail the cast.
    target.orderTicketAllPrice = Utils.findRequiredViewAsType(source, R.id.order_ticket_all_price, "field 'orderTicketAllPrice'", TextView.class);
    target.orderTicketDiscountTicketGo = Utils.findRequiredViewAsType(source, R.id.order_ticket_discount_ticket_go, "field 'orderTicketDiscountTicketGo'", TextView.class);
    target.orderTicketDiscountPrice = Utils.findRequiredViewAsType(source, R.id.order_ticket_discount_price, "field 'orderTicketDiscountPrice'", TextView.class);
    target.orderTicketMemberDiscountPrice = Utils.findRequiredViewAsType(source, R.id.order_ticket_member_discount_price, "field 'orderTicketMemberDiscountPrice'", TextView.class);
    target.orderTicketMemberScore = Utils.findRequiredViewAsType(source, R.id.order_ticket_member_score, "field 'orderTicketMemberScore'", TextView.class);
    // Each payment option is bound as a CheckBox and its surrounding RelativeLayout, which gives
    // two separate fields per option.
    target.activityComfirmOrderPayWeixinCb = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_pay_weixin_cb, "field 'activityComfirmOrderPayWeixinCb'", CheckBox.class);
    target.activityComfirmOrderPayWeixinRl = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_pay_weixin_rl, "field 'activityComfirmOrderPayWeixinRl'", RelativeLayout.class);
    target.activityComfirmOrderPayZhifubaoCb = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_pay_zhifubao_cb, "field 'activityComfirmOrderPayZhifubaoCb'", CheckBox.class);
    target.activityComfirmOrderPayZhifubaoRl = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_pay_zhifubao_rl, "field 'activityComfirmOrderPayZhifubaoRl'", RelativeLayout.class);
    target.activityOrderTicketTvPay = Utils.findRequiredViewAsType(source, R.id.activity_order_ticket_tv_pay, "field 'activityOrderTicketTvPay'", TextView.class);
    target.activityBuyTicket = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket, "field 'activityBuyTicket'", RelativeLayout.class);
    target.activityComfirmOrderBgIv = Utils.findRequiredViewAsType(source, R.id.activity_comfirm_order_bg_iv, "field 'activityComfirmOrderBgIv'", ImageView.class);
    // These two lookups pass a literal integer as the id instead of an R.id constant. They go
    // through the same required lookup and succeed only if that number is the id of a TextView in
    // the inflated layout.
    target.tvShowOrderTicketDiscountName = Utils.findRequiredViewAsType(source, 2131297295, "field 'tvShowOrderTicketDiscountName'", TextView.class);
    target.tvShowOrderTimeHour = Utils.findRequiredViewAsType(source, 2131297302, "field 'tvShowOrderTimeHour'", TextView.class);
    // The snake_case names are used exactly as the activity declares them, since the field names
    // here and there must match.
    target.pay_type_title = Utils.findRequiredViewAsType(source, R.id.pay_type_title, "field 'pay_type_title'", RelativeLayout.class);
    target.text_discount_name = Utils.findRequiredViewAsType(source, R.id.text_discount_name, "field 'text_discount_name'", TextView.class);
  }

  /**
   * Overrides must call this method (CallSuper). Target is copied into a local and the field
   * nulled before clearing, so a second call hits the check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the activity no longer keeps the views
    // alive. A field added to one list must be added to the other, or it stays set after
    // unbinding.
    target.activityComfirmOrderTicketTitleBar = null;
    target.systemTitleBar = null;
    target.orderTicketDiscountTicket = null;
    target.orderTicketTvRmb = null;
    target.orderTicketTvPrice = null;
    target.orderTicketTvTip = null;
    target.orderTicketTvTimeNum = null;
    target.activityOrdereTicketRl = null;
    target.activityOrdereTicketRlTicketType = null;
    target.activityOrdereTicketRlTicketPrice = null;
    target.activityOrdereTicketRlTicketNumber = null;
    target.orderTicketTvRmbComp = null;
    target.orderTicketTvPriceComp = null;
    target.orderTicketTvTipComp = null;
    target.orderTicketTvTimeComp = null;
    target.activityOrdereTicketRlComp = null;
    target.activityOrdereTicketRlTicketTypeComp = null;
    target.activityOrdereTicketRlTicketPriceComp = null;
    target.activityOrdereTicketRlTicketNumberComp = null;
    target.activityOrdereTicketRlCompShow = null;
    target.activityOrdereTicketRlClass = null;
    target.activityOrdereTicketRlTicketTypeClass = null;
    target.activityOrdereTicketRlTicketPriceClass = null;
    target.activityOrdereTicketRlTicketNumberClass = null;
    target.activityOrdereTicketRlClassShow = null;
    target.orderTicketAllPrice = null;
    target.orderTicketDiscountTicketGo = null;
    target.orderTicketDiscountPrice = null;
    target.orderTicketMemberDiscountPrice = null;
    target.orderTicketMemberScore = null;
    target.activityComfirmOrderPayWeixinCb = null;
    target.activityComfirmOrderPayWeixinRl = null;
    target.activityComfirmOrderPayZhifubaoCb = null;
    target.activityComfirmOrderPayZhifubaoRl = null;
    target.activityOrderTicketTvPay = null;
    target.activityBuyTicket = null;
    target.activityComfirmOrderBgIv = null;
    // The fields bound by literal id are released the same way as the rest.
    target.tvShowOrderTicketDiscountName = null;
    target.tvShowOrderTimeHour = null;
    target.pay_type_title = null;
    target.text_discount_name = null;
  }
}
