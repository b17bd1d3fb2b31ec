/*
 * Attaches the views of a ticket-confirmation layout to the view fields of a ConfirmTicketActivity
 * and later detaches them, following ButterKnife's Unbinder contract. The constructor looks up
 * every view right away against the given root, and unbind undoes those assignments. The stored
 * target is the only state, and unbind clears it, so the two steps must run in that order and
 * unbind only once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ConfirmTicketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the binding as
   * spent.
   */
  private ConfirmTicketActivity target;

  /**
   * Must run on the UI thread. Each lookup searches source by id and casts the view to the given
   * class. ButterKnife throws an IllegalStateException naming the quoted field when a view is
   * absent or of another type, so a layout missing any of these ids fails here rather than later
   * through a null field.
   */
  @UiThread
  public ConfirmTicketActivity_ViewBinding(ConfirmTicketActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mActivityClassShowTitleBar'", TitleBar.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'mTvDiscountName'", TextView.class);
    target.mRlUseDiscount = Utils.findRequiredViewAsType(source, R.id.rl_use_discount, "field 'mRlUseDiscount'", RelativeLayout.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvCountDiscount = Utils.findRequiredViewAsType(source, R.id.tv_count_discount, "field 'mTvCountDiscount'", TextView.class);
    target.mTvGetPoint = Utils.findRequiredViewAsType(source, R.id.tv_get_point, "field 'mTvGetPoint'", TextView.class);
    target.mCbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'mCbWxPay'", CheckBox.class);
    target.mRlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'mRlWxPay'", RelativeLayout.class);
    target.mCbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfb_pay, "field 'mCbZfbPay'", CheckBox.class);
    target.mRlZfbPay = Utils.findRequiredViewAsType(source, R.id.rl_zfb_pay, "field 'mRlZfbPay'", RelativeLayout.class);
    target.mLlPayContain = Utils.findRequiredViewAsType(source, R.id.ll_pay_contain, "field 'mLlPayContain'", LinearLayout.class);
    target.mTvBuyTicket = Utils.findRequiredViewAsType(source, R.id.tv_buy_ticket, "field 'mTvBuyTicket'", TextView.class);
    target.llTicketContain = Utils.findRequiredViewAsType(source, R.id.ll_ticket_contain, "field 'llTicketContain'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor has a matching line here, which drops the activity's
    // references to the view tree; a new binding needs both lines.
    target.mSystemTitleBar = null;
    target.mActivityClassShowTitleBar = null;
    target.mTvTotalPrice = null;
    target.mTvSymbol = null;
    target.mTextView = null;
    target.mTvDiscountName = null;
    target.mRlUseDiscount = null;
    target.mTvDiscountPrice = null;
    target.mTvCountDiscount = null;
    target.mTvGetPoint = null;
    target.mCbWxPay = null;
    target.mRlWxPay = null;
    target.mCbZfbPay = null;
    target.mRlZfbPay = null;
    target.mLlPayContain = null;
    target.mTvBuyTicket = null;
    target.llTicketContain = null;
    target.tvOriginalPrice = null;
  }
}
