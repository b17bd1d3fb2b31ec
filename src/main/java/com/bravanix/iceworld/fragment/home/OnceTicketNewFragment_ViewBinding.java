/*
 * Connects the views of the ticket screen's layout to the matching fields of
 * OnceTicketNewFragment, and unbind later clears every one of them. The constructor looks up each
 * view by id under the given root and stores it in its field, checked against the field's declared
 * class. unbind then empties the same fields and disables this binder. The quoted "field '…'" text
 * is only the description Butterknife puts in its error when an id is missing from the layout or
 * has the wrong view class.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.CarouselViewPager;

public class OnceTicketNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is non-null the fragment's view fields
   * are live.
   */
  private OnceTicketNewFragment target;

  @UiThread
  public OnceTicketNewFragment_ViewBinding(OnceTicketNewFragment target, View source) {
    this.target = target;

    target.fragOnceTicketRecycShow = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_recyc_show, "field 'fragOnceTicketRecycShow'", RecyclerView.class);
    target.fragOnceTicketViewpager = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_viewpager, "field 'fragOnceTicketViewpager'", CarouselViewPager.class);
    target.fragOnceTicketTvTimesCancel = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_times_cancel, "field 'fragOnceTicketTvTimesCancel'", TextView.class);
    target.fragOnceTicketTvTimesShow = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_times_show, "field 'fragOnceTicketTvTimesShow'", TextView.class);
    target.fragOnceTicketTvTimesAdd = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_times_add, "field 'fragOnceTicketTvTimesAdd'", TextView.class);
    target.fragOnceTicketOne = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_one, "field 'fragOnceTicketOne'", CheckBox.class);
    target.fragOnceTicketTwo = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_two, "field 'fragOnceTicketTwo'", CheckBox.class);
    target.fragOnceTicketThree = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_three, "field 'fragOnceTicketThree'", CheckBox.class);
    target.fragOnceTicketFour = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_four, "field 'fragOnceTicketFour'", CheckBox.class);
    target.fragOnceTicketAllPrice = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_all_price, "field 'fragOnceTicketAllPrice'", TextView.class);
    target.fragOnceTicketBuyCompTv = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_buy_comp_tv, "field 'fragOnceTicketBuyCompTv'", TextView.class);
    target.fragOnceTicketBuyCompTvPrice = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_buy_comp_tv_price, "field 'fragOnceTicketBuyCompTvPrice'", TextView.class);
    target.fragOnceTicketCbBuyComp = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_cb_buy_comp, "field 'fragOnceTicketCbBuyComp'", CheckBox.class);
    target.fragOnceTicketTvBuyCompCancel = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_buy_comp_cancel, "field 'fragOnceTicketTvBuyCompCancel'", TextView.class);
    target.fragOnceTicketTvBuyCompShow = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_buy_comp_show, "field 'fragOnceTicketTvBuyCompShow'", TextView.class);
    target.fragOnceTicketBuyCompAdd = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_buy_comp_add, "field 'fragOnceTicketBuyCompAdd'", TextView.class);
    target.fragOnceTicketAllPriceComp = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_all_price_comp, "field 'fragOnceTicketAllPriceComp'", TextView.class);
    target.fragOnceTicketTvPay = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_tv_pay, "field 'fragOnceTicketTvPay'", TextView.class);
    target.fragOnceTicketShowBuyRl = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_show_buy_rl, "field 'fragOnceTicketShowBuyRl'", RelativeLayout.class);
    target.fragOnceTicketShowCompPriceRl = Utils.findRequiredViewAsType(source, R.id.frag_once_ticket_show_comp_price_rl, "field 'fragOnceTicketShowCompPriceRl'", RelativeLayout.class);
    // Bound as a plain View with no type check, since the field only needs View methods.
    target.buy_once_line = Utils.findRequiredView(source, R.id.buy_once_line, "field 'buy_once_line'");
  }

  /**
   * Clears the holder first and then nulls each field, so the fragment keeps no views once its
   * layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnceTicketNewFragment target = this.target;
    // A second unbind call lands here and fails instead of silently clearing an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragOnceTicketRecycShow = null;
    target.fragOnceTicketViewpager = null;
    target.fragOnceTicketTvTimesCancel = null;
    target.fragOnceTicketTvTimesShow = null;
    target.fragOnceTicketTvTimesAdd = null;
    target.fragOnceTicketOne = null;
    target.fragOnceTicketTwo = null;
    target.fragOnceTicketThree = null;
    target.fragOnceTicketFour = null;
    target.fragOnceTicketAllPrice = null;
    target.fragOnceTicketBuyCompTv = null;
    target.fragOnceTicketBuyCompTvPrice = null;
    target.fragOnceTicketCbBuyComp = null;
    target.fragOnceTicketTvBuyCompCancel = null;
    target.fragOnceTicketTvBuyCompShow = null;
    target.fragOnceTicketBuyCompAdd = null;
    target.fragOnceTicketAllPriceComp = null;
    target.fragOnceTicketTvPay = null;
    target.fragOnceTicketShowBuyRl = null;
    target.fragOnceTicketShowCompPriceRl = null;
    target.buy_once_line = null;
  }
}
