/*
 * Binds the ten view fields of a DiscountCardAdapter.ViewHolder to the views of one inflated
 * coupon row, and unbind sets them all back to null. The constructor runs when the holder's
 * ButterKnife.bind call locates this class. unbind may be called only once.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class DiscountCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null so that a later call can detect the
   * released state.
   */
  private DiscountCardAdapter.ViewHolder target;

  @UiThread
  public DiscountCardAdapter$ViewHolder_ViewBinding(DiscountCardAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    // Each call searches source for the id and casts the view. If the id is missing or the type
    // differs, it raises an error naming the quoted field, so item_discount_card must contain all
    // ten ids with these types.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCardKindName = Utils.findRequiredViewAsType(source, R.id.tv_card_kindName, "field 'mTvCardKindName'", TextView.class);
    target.mLlCardLeftContain = Utils.findRequiredViewAsType(source, R.id.ll_card_left_contain, "field 'mLlCardLeftContain'", LinearLayout.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mRlCardLeft = Utils.findRequiredViewAsType(source, R.id.rl_card_left, "field 'mRlCardLeft'", RelativeLayout.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvItemName'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.mTvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'mTvEffectTime'", TextView.class);
    target.mItemCardContainer = Utils.findRequiredViewAsType(source, R.id.item_card_container, "field 'mItemCardContainer'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCardAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even if the holder stays
    // reachable.
    target.mTvMoney = null;
    target.mTvCardKindName = null;
    target.mLlCardLeftContain = null;
    target.mTvCondition = null;
    target.mRlCardLeft = null;
    target.mTvItemName = null;
    target.mTvExplain = null;
    target.mTvEffectTime = null;
    target.mItemCardContainer = null;
    target.ivChecked = null;
  }
}
