/*
 * Connects MyOrderTimeOutActivity's @BindView fields to its views: the constructor finds each id
 * in the given root view and assigns the view to the matching field, and unbind clears the fields
 * again. Utils.findRequiredViewAsType throws an exception naming the field when an id is absent or
 * has the wrong type, so the layout must contain all ten views.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyOrderTimeOutActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private MyOrderTimeOutActivity target;

    @UiThread
    public MyOrderTimeOutActivity_ViewBinding(MyOrderTimeOutActivity target, View source) {
        this.target = target;
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderTimeOutActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvOrderId = null;
            target.tvCreateTime = null;
            target.tvTotalPrice = null;
            target.llOrderLayout = null;
            target.ivBack = null;
            target.tvDeleteOrder = null;
            target.tvDiscount = null;
            target.tvCoupon = null;
            target.tvStoreName = null;
            target.ivPhoneNum = null;
        }
    }
}
