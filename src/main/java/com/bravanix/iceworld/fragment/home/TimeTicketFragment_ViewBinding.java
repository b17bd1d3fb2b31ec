/*
 * Binds the time-ticket fragment's views and later releases them. The constructor looks up seven
 * views by id under the given root and stores each in a field of the target. unbind clears those
 * fields and the target reference, and may run only once.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.CarouselViewPager;

public class TimeTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private TimeTicketFragment target;

  @UiThread
  public TimeTicketFragment_ViewBinding(TimeTicketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the given class, so
    // a layout without one of these ids fails at bind time rather than at first use.
    target.fragTimeTicketViewpager = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_viewpager, "field 'fragTimeTicketViewpager'", CarouselViewPager.class);
    target.fragTimeTicketTvTimesCancel = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_tv_times_cancel, "field 'fragTimeTicketTvTimesCancel'", TextView.class);
    target.fragTimeTicketTvTimesShow = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_tv_times_show, "field 'fragTimeTicketTvTimesShow'", TextView.class);
    target.fragTimeTicketTvTimesAdd = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_tv_times_add, "field 'fragTimeTicketTvTimesAdd'", TextView.class);
    target.fragTimeTicketAllPrice = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_all_price, "field 'fragTimeTicketAllPrice'", TextView.class);
    target.fragTimeTicketTvPay = Utils.findRequiredViewAsType(source, R.id.frag_time_ticket_tv_pay, "field 'fragTimeTicketTvPay'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTicketFragment target = this.target;
    // A second unbind hits this check, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure while clearing still
    // leaves the binding marked as released.
    this.target = null;

    target.fragTimeTicketViewpager = null;
    target.fragTimeTicketTvTimesCancel = null;
    target.fragTimeTicketTvTimesShow = null;
    target.fragTimeTicketTvTimesAdd = null;
    target.fragTimeTicketAllPrice = null;
    target.fragTimeTicketTvPay = null;
    target.ll_root = null;
  }
}
