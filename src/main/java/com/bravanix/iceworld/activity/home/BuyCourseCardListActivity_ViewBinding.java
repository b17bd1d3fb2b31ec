/*
 * Binds the thirteen view fields of BuyCourseCardListActivity to views found by id under a source
 * view, and nulls them in unbind. The constructor is marked for the UI thread. After the first
 * unbind, target is null and any later call throws.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class BuyCourseCardListActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind. A null value signals that the bindings are already
   * cleared.
   */
  private BuyCourseCardListActivity target;

  @UiThread
  public BuyCourseCardListActivity_ViewBinding(BuyCourseCardListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match. The quoted field
    // name appears only in that error.
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", LinearLayout.class);
    target.mTb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTb'", TitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mActivityBuyClass = Utils.findRequiredViewAsType(source, R.id.activity_buy_class, "field 'mActivityBuyClass'", LinearLayout.class);
    target.mXfv = Utils.findRequiredViewAsType(source, R.id.xfv, "field 'mXfv'", XRefreshView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // These two layouts and the close image are the click targets that the activity registers in
    // initEvent.
    target.mLlCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'mLlCallPhone'", LinearLayout.class);
    target.mLlPhoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'mLlPhoneLayout'", LinearLayout.class);
    // The phone icon and button text are the views changeExClassView switches between phone
    // booking and in-app buying.
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'", ImageView.class);
    target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btnxt, "field 'tvBtnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseCardListActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's hold on its views after teardown.
    target.mStatusBar = null;
    target.mTb = null;
    target.mRv = null;
    target.mActivityBuyClass = null;
    target.mXfv = null;
    target.mIvClose = null;
    target.mIvPic = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mLlCallPhone = null;
    target.mLlPhoneLayout = null;
    target.ivPhoneIcon = null;
    target.tvBtnText = null;
  }
}
