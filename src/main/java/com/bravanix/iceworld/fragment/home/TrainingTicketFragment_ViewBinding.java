/*
 * Wires TrainingTicketFragment's view fields to views found by id in a given layout, and later
 * clears them. The constructor looks up each id in `source` with ButterKnife's `Utils` and stores
 * the result straight into the matching field of the fragment. `unbind` reverses this by setting
 * the same fields to null. The `target` field links the two steps: it is set once in the
 * constructor and cleared by the first `unbind`, so a second `unbind` throws. The constructor must
 * run before the fragment reads any of these fields, and the fields are unusable again after
 * `unbind`.
 */
package com.bravanix.iceworld.fragment.home;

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

public class TrainingTicketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; null means the bindings were already cleared, and
   * `unbind` checks exactly that.
   */
  private TrainingTicketFragment target;

  /**
   * Must run on the main thread. If any id below is missing from `source`, or its view has a
   * different class, construction fails with an exception that names the quoted field.
   */
  @UiThread
  public TrainingTicketFragment_ViewBinding(TrainingTicketFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under `source` and casts the view to the class given. The quoted
    // text is used only to name the field in the error message.
    target.fragTrainingTicketTvDay =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_day, "field 'fragTrainingTicketTvDay'",
            TextView.class);
    target.fragTrainingTicketTvDayTip =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_day_tip, "field 'fragTrainingTicketTvDayTip'",
            TextView.class);
    target.fragTrainingTicketTvRmb = Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_rmb,
        "field 'fragTrainingTicketTvRmb'", TextView.class);
    target.fragTrainingTicketTvPrice =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_price, "field 'fragTrainingTicketTvPrice'",
            TextView.class);
    target.fragTrainingTicketTvTip =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_tip, "field 'fragTrainingTicketTvTip'",
            TextView.class);
    target.fragTrainingTicketTvTime =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_time, "field 'fragTrainingTicketTvTime'",
            TextView.class);
    target.fragTrainingTicketTvTimesCancel =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_times_cancel,
            "field 'fragTrainingTicketTvTimesCancel'", TextView.class);
    target.fragTrainingTicketTvTimesShow =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_times_show,
            "field 'fragTrainingTicketTvTimesShow'", TextView.class);
    target.fragTrainingTicketTvTimesAdd =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_times_add,
            "field 'fragTrainingTicketTvTimesAdd'", TextView.class);
    target.fragTrainingTicketAllPrice =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_all_price, "field 'fragTrainingTicketAllPrice'",
            TextView.class);
    target.fragTrainingTicketBuyCompTv =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_buy_comp_tv,
            "field 'fragTrainingTicketBuyCompTv'", TextView.class);
    target.fragTrainingTicketBuyCompTvPrice =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_buy_comp_tv_price,
            "field 'fragTrainingTicketBuyCompTvPrice'", TextView.class);
    // The only CheckBox binding here, so the view with this id has to be a CheckBox or the cast
    // fails.
    target.fragTrainingTicketCbBuyComp =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_cb_buy_comp,
            "field 'fragTrainingTicketCbBuyComp'", CheckBox.class);
    target.fragTrainingticketTvBuyCompCancel =
        Utils.findRequiredViewAsType(source, R.id.frag_trainingticket_tv_buy_comp_cancel,
            "field 'fragTrainingticketTvBuyCompCancel'", TextView.class);
    target.fragTrainingTicketTvBuyCompShow =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_buy_comp_show,
            "field 'fragTrainingTicketTvBuyCompShow'", TextView.class);
    target.fragTrainingTicketBuyCompAdd =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_buy_comp_add,
            "field 'fragTrainingTicketBuyCompAdd'", TextView.class);
    // The two price rows use RelativeLayout and the buy-comp block uses LinearLayout, so the
    // layout must declare those exact types for these ids.
    target.fragTrainingTicketAllPriceCompDataRl =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_all_price_comp_data_rl,
            "field 'fragTrainingTicketAllPriceCompDataRl'", RelativeLayout.class);
    target.fragTrainingTicketAllPriceComp =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_all_price_comp,
            "field 'fragTrainingTicketAllPriceComp'", TextView.class);
    target.fragTrainingTicketAllPriceCompRl =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_all_price_comp_rl,
            "field 'fragTrainingTicketAllPriceCompRl'", RelativeLayout.class);
    target.fragTrainingTicketLlBuyCompShow =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_ll_buy_comp_show,
            "field 'fragTrainingTicketLlBuyCompShow'", LinearLayout.class);
    target.fragTrainingTicketTvPay =
        Utils.findRequiredViewAsType(source, R.id.frag_training_ticket_tv_pay, "field 'fragTrainingTicketTvPay'",
            TextView.class);
    // Fields with underscore names are bound the same way as the rest; only the id and the field
    // name differ.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.image_ban = Utils.findRequiredViewAsType(source, R.id.image_ban, "field 'image_ban'", ImageView.class);
    // Bound with `findRequiredView`, which has no type argument, so any View class is accepted for
    // `view_line`, though the id must still exist.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  /**
   * Releases the fragment's view references. It may be called only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainingTicketFragment target = this.target;
    // A second call lands here because `this.target` was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields are nulled, so a repeat call fails fast instead of
    // clearing the fields twice.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds these view objects after
    // unbinding.
    target.fragTrainingTicketTvDay = null;
    target.fragTrainingTicketTvDayTip = null;
    target.fragTrainingTicketTvRmb = null;
    target.fragTrainingTicketTvPrice = null;
    target.fragTrainingTicketTvTip = null;
    target.fragTrainingTicketTvTime = null;
    target.fragTrainingTicketTvTimesCancel = null;
    target.fragTrainingTicketTvTimesShow = null;
    target.fragTrainingTicketTvTimesAdd = null;
    target.fragTrainingTicketAllPrice = null;
    target.fragTrainingTicketBuyCompTv = null;
    target.fragTrainingTicketBuyCompTvPrice = null;
    target.fragTrainingTicketCbBuyComp = null;
    target.fragTrainingticketTvBuyCompCancel = null;
    target.fragTrainingTicketTvBuyCompShow = null;
    target.fragTrainingTicketBuyCompAdd = null;
    target.fragTrainingTicketAllPriceCompDataRl = null;
    target.fragTrainingTicketAllPriceComp = null;
    target.fragTrainingTicketAllPriceCompRl = null;
    target.fragTrainingTicketLlBuyCompShow = null;
    target.fragTrainingTicketTvPay = null;
    target.ll_root = null;
    target.image_ban = null;
    target.view_line = null;
  }
}
