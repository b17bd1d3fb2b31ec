/*
 * Binds the views of a ConfirmExpActivity layout to the activity's view fields and later releases
 * them. The constructor looks up each view in the given source by id, checks it against the
 * expected widget type and assigns it to the matching field. unbind then nulls all of those fields
 * and this object's own reference. The calls must come in that order, and unbind works only once
 * per instance.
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

public class ConfirmExpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how a second unbind call is
   * detected.
   */
  private ConfirmExpActivity target;

  /**
   * Must be called on the UI thread. Each lookup finds the view with that id under source and
   * casts it to the given class. If the id is absent Butter Knife throws and names the quoted
   * field in the message, so the layout must contain every id listed below.
   */
  @UiThread
  public ConfirmExpActivity_ViewBinding(ConfirmExpActivity target, View source) {
    this.target = target;

    // Fields are assigned one by one. If a later lookup throws, the fields before it stay set on
    // the activity even though no binding object is returned.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mActivityClassShowTitleBar'", TitleBar.class);
    target.mIvClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'mIvClassIcon'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_class_price, "field 'mTvClassPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    target.mRlUseDiscount = Utils.findRequiredViewAsType(source, R.id.rl_useDiscount, "field 'mRlUseDiscount'", RelativeLayout.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvCountDiscount = Utils.findRequiredViewAsType(source, R.id.tv_count_discount, "field 'mTvCountDiscount'", TextView.class);
    target.mTvGetPoint = Utils.findRequiredViewAsType(source, R.id.tv_get_point, "field 'mTvGetPoint'", TextView.class);
    target.mCbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wxPay, "field 'mCbWxPay'", CheckBox.class);
    target.mRlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'mRlWxPay'", RelativeLayout.class);
    target.mCbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfbPay, "field 'mCbZfbPay'", CheckBox.class);
    target.mRlZfbPay = Utils.findRequiredViewAsType(source, R.id.rl_zfb_pay, "field 'mRlZfbPay'", RelativeLayout.class);
    target.mTvBuyClass = Utils.findRequiredViewAsType(source, R.id.tv_buyClass, "field 'mTvBuyClass'", TextView.class);
    target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", TextView.class);
    target.llPayContain = Utils.findRequiredViewAsType(source, R.id.ll_pay_contain, "field 'llPayContain'", LinearLayout.class);
  }

  /**
   * Overrides of this method must call it, as CallSuper demands. Reading and nulling this.target
   * first makes any repeat call throw IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from holding on to the view tree. The fields are
    // null from here on, so the activity must not touch them after unbinding.
    target.mSystemTitleBar = null;
    target.mActivityClassShowTitleBar = null;
    target.mIvClassIcon = null;
    target.mTvClassName = null;
    target.mTvClassPrice = null;
    target.mTvCount = null;
    target.mTvTotalPrice = null;
    target.mTvSymbol = null;
    target.mRlUseDiscount = null;
    target.mTvDiscountPrice = null;
    target.mTvCountDiscount = null;
    target.mTvGetPoint = null;
    target.mCbWxPay = null;
    target.mRlWxPay = null;
    target.mCbZfbPay = null;
    target.mRlZfbPay = null;
    target.mTvBuyClass = null;
    target.tvDiscountName = null;
    target.llPayContain = null;
  }
}
