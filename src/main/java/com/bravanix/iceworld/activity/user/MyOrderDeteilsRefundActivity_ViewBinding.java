/*
 * Butter Knife binding for MyOrderDeteilsRefundActivity. The constructor looks up each view in
 * source by id, checks its type and assigns it to the matching activity field. unbind, called from
 * the activity's onDestroy through the Unbinder it keeps, sets all those fields back to null. The
 * binding must be created before the activity touches any bound view.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class MyOrderDeteilsRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private MyOrderDeteilsRefundActivity target;

  @UiThread
  public MyOrderDeteilsRefundActivity_ViewBinding(MyOrderDeteilsRefundActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different type,
    // and the quoted field name appears in that error message.
    target.mIvErWeiMa = Utils.findRequiredViewAsType(source, R.id.iv_er_wei_ma, "field 'mIvErWeiMa'", ImageView.class);
    target.mTvQuPiaoMa = Utils.findRequiredViewAsType(source, R.id.tv_qu_piao_ma, "field 'mTvQuPiaoMa'", TextView.class);
    target.mTvAbleTime = Utils.findRequiredViewAsType(source, R.id.tv_able_time, "field 'mTvAbleTime'", TextView.class);
    target.mIvPhoneIc = Utils.findRequiredViewAsType(source, R.id.iv_phone_ic, "field 'mIvPhoneIc'", ImageView.class);
    target.mLlContains = Utils.findRequiredViewAsType(source, R.id.ll_contains, "field 'mLlContains'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'mTvVipDiscount'", TextView.class);
    target.mTvDiscountCard = Utils.findRequiredViewAsType(source, R.id.tv_discount_card, "field 'mTvDiscountCard'", TextView.class);
    target.orderItemName = Utils.findRequiredViewAsType(source, R.id.ordertItemName, "field 'orderItemName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_verity, "field 'mTvOrderDetail'", TextView.class);
    target.mDetetailContainer = Utils.findRequiredViewAsType(source, R.id.detetail_container, "field 'mDetetailContainer'", LinearLayout.class);
    target.lvDataListView = Utils.findRequiredViewAsType(source, R.id.lv_data_list_view, "field 'lvDataListView'", ListView.class);
    target.tvSysDiscount = Utils.findRequiredViewAsType(source, R.id.tv_sys_discount, "field 'tvSysDiscount'", TextView.class);
    target.rlCourseDiscount = Utils.findRequiredViewAsType(source, R.id.rl_course_discount, "field 'rlCourseDiscount'", RelativeLayout.class);
    target.tvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_discount, "field 'tvCourseDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDeteilsRefundActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so nothing reaches them
    // after destruction.
    target.mIvErWeiMa = null;
    target.mTvQuPiaoMa = null;
    target.mTvAbleTime = null;
    target.mIvPhoneIc = null;
    target.mLlContains = null;
    target.mTvOrderId = null;
    target.mTvOrderTime = null;
    target.mTvVipDiscount = null;
    target.mTvDiscountCard = null;
    target.orderItemName = null;
    target.tvStoreName = null;
    target.titleBar = null;
    target.mLinearLayout = null;
    target.mTvOrderDetail = null;
    target.mDetetailContainer = null;
    target.lvDataListView = null;
    target.tvSysDiscount = null;
    target.rlCourseDiscount = null;
    target.tvCourseDiscount = null;
  }
}
