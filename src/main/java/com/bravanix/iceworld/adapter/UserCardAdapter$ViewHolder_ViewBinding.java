/*
 * Binds the eight views of one UserCardAdapter row into its ViewHolder and releases them.
 * ButterKnife.bind in the holder's constructor locates this class by its name and invokes the
 * constructor. The constructor looks up each view by id and checks its type, and unbind sets every
 * one of those fields back to null so the holder no longer keeps the row's views.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class UserCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays non-null until unbind, after which null records that the
   * bindings are gone.
   */
  private UserCardAdapter.ViewHolder target;

  @UiThread
  public UserCardAdapter$ViewHolder_ViewBinding(UserCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the found view has a different class, so a
    // layout change breaks at bind time and not as a later null.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.adapterUseCardItemTvPrice = Utils.findRequiredViewAsType(source, R.id.adapter_use_card_item_tv_price, "field 'adapterUseCardItemTvPrice'", TextView.class);
    target.adapterUseCardItemTvCardName = Utils.findRequiredViewAsType(source, R.id.adapter_use_card_item_tv_card_name, "field 'adapterUseCardItemTvCardName'", TextView.class);
    target.adapterUseCardItemTvUseTime = Utils.findRequiredViewAsType(source, R.id.adapter_use_card_item_tv_use_time, "field 'adapterUseCardItemTvUseTime'", TextView.class);
    target.adapterUseCardItemTvUseLook = Utils.findRequiredViewAsType(source, R.id.adapter_use_card_item_tv_use_look, "field 'adapterUseCardItemTvUseLook'", TextView.class);
    target.adapterUseCardItemCb = Utils.findRequiredViewAsType(source, R.id.adapter_use_card_item_cb, "field 'adapterUseCardItemCb'", ImageView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.rlItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'rlItemContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared before the holder is touched, so calling
    // unbind twice throws.
    UserCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.adapterUseCardItemTvPrice = null;
    target.adapterUseCardItemTvCardName = null;
    target.adapterUseCardItemTvUseTime = null;
    target.adapterUseCardItemTvUseLook = null;
    target.adapterUseCardItemCb = null;
    target.tvCondition = null;
    target.rlItemContainer = null;
  }
}
