/*
 * Binds the seven views of a course-card row into a BuyCourseCardListAdapter.BuyCourseCardHolder
 * and releases them on unbind. The holder's constructor triggers this binding through
 * ButterKnife.bind, so the fields are set before onBindViewHolder uses them.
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

public class BuyCourseCardListAdapter$BuyCourseCardHolder_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which makes any further unbind throw.
   */
  private BuyCourseCardListAdapter.BuyCourseCardHolder holder;

  @UiThread
  public BuyCourseCardListAdapter$BuyCourseCardHolder_ViewBinding(
      BuyCourseCardListAdapter.BuyCourseCardHolder holder, View view) {
    this.holder = holder;

    holder.mIvCard = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    holder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The card container uses the id activity_buy_class. Like every lookup here, it throws if the
    // view is absent or of another class.
    holder.mCardView = Utils.findRequiredViewAsType(view, R.id.activity_buy_class, "field 'mCardView'", CardView.class);
    holder.tvOlderPrice = Utils.findRequiredViewAsType(view, R.id.tv_older_price, "field 'tvOlderPrice'", TextView.class);
    holder.tvPresentPrice = Utils.findRequiredViewAsType(view, R.id.tv_present_price, "field 'tvPresentPrice'", TextView.class);
    holder.ivRecommend = Utils.findRequiredViewAsType(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseCardListAdapter.BuyCourseCardHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvCard = null;
    holder.mTvName = null;
    holder.mTvPrice = null;
    holder.mCardView = null;
    // Clearing each field drops the holder's references to the row's views.
    holder.tvOlderPrice = null;
    holder.tvPresentPrice = null;
    holder.ivRecommend = null;
  }
}
