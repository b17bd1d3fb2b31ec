/*
 * Binds the views of EventConfirmActivity's layout into its fields and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type. If a view is
 * missing or of another type, it fails with the quoted field name. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class EventConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks that the bindings have been cleared.
   */
  private EventConfirmActivity target;

  @UiThread
  public EventConfirmActivity_ViewBinding(EventConfirmActivity target, View source) {
    this.target = target;

    // Each @BindView field of the activity is assigned here. A new field there needs a matching
    // line here and another in unbind.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'mTvKind'", TextView.class);
    target.mTvMerPrice = Utils.findRequiredViewAsType(source, R.id.tv_mer_price, "field 'mTvMerPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    target.mCbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'mCbZfb'", CheckBox.class);
    target.mTvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.tvBUyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBUyAddress'", TextView.class);
    target.mLlCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_course_card, "field 'mLlCourseCard'", LinearLayout.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.rlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventConfirmActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding stops referencing the
    // activity.
    this.target = null;

    // Nulling every view field releases the activity's references to the layout views.
    target.mSystemTitleBar = null;
    target.mActivityBuyTicketTitleBar = null;
    target.mTvTitle = null;
    target.mPhone = null;
    target.mTvBuyTime = null;
    target.mTvKind = null;
    target.mTvMerPrice = null;
    target.mTvCount = null;
    target.mTvTotalPrice = null;
    target.mCbWx = null;
    target.mCbZfb = null;
    target.mTvBuyNow = null;
    target.edRemark = null;
    target.llPayContainer = null;
    target.tvBUyAddress = null;
    target.mLlCourseCard = null;
    target.mLv = null;
    target.rlZfb = null;
  }
}
