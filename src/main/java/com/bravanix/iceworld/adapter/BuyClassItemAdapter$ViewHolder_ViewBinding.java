/*
 * Fills a BuyClassItemAdapter.ViewHolder with the image, name, price and card views of one list
 * row, and sets them back to null on unbind.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class BuyClassItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so the null check there detects a repeated call.
   */
  private BuyClassItemAdapter.ViewHolder holder;

  @UiThread
  public BuyClassItemAdapter$ViewHolder_ViewBinding(BuyClassItemAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // Every lookup is required: an absent id or a view of another class throws, and the quoted
    // field name appears in the message.
    holder.adapterBuyClassItemIv = Utils.findRequiredViewAsType(view, R.id.adapter_buy_class_item_iv, "field 'adapterBuyClassItemIv'", ImageView.class);
    holder.adapterBuyClassItemTvName = Utils.findRequiredViewAsType(view, R.id.adapter_buy_class_item_tv_name, "field 'adapterBuyClassItemTvName'", TextView.class);
    holder.adapterBuyClassItemTvMoney = Utils.findRequiredViewAsType(view, R.id.adapter_buy_class_item_tv_money, "field 'adapterBuyClassItemTvMoney'", TextView.class);
    holder.activityBuyClass = Utils.findRequiredViewAsType(view, R.id.activity_buy_class, "field 'activityBuyClass'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassItemAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.adapterBuyClassItemIv = null;
    holder.adapterBuyClassItemTvName = null;
    holder.adapterBuyClassItemTvMoney = null;
    holder.activityBuyClass = null;
  }
}
