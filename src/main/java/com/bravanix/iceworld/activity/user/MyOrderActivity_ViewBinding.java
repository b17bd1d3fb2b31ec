/*
 * Binds MyOrderActivity's five annotated fields (status bar spacer, back arrow, tab strip, pager
 * and root layout) to the views with matching ids in source, and releases them on unbind.
 * findRequiredViewAsType fails with a message naming the field when a view is absent or of the
 * wrong class, so a layout change shows up at bind time rather than as a later null. unbind may be
 * called once; it drops its own target reference first and then nulls each field so the views can
 * be collected.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.mMyOrderActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_order_act_set_system_title_bar, "field 'mMyOrderActSetSystemTitleBar'", LinearLayout.class);
        target.mMyOrderActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_order_act_iv_back_user_fmt, "field 'mMyOrderActIvBackUserFmt'", ImageView.class);
        target.mMyOrderactTabtIndicator = Utils.findRequiredViewAsType(source, R.id.my_order_actTablt_indicator, "field 'mMyOrderactTabtIndicator'", TabLayout.class);
        target.mMyOrderActViewPagerShowAllOrder = Utils.findRequiredViewAsType(source, R.id.my_order_act_view_pager_show_all_order, "field 'mMyOrderActViewPagerShowAllOrder'", ViewPager.class);
        target.mActivityMyOrder = Utils.findRequiredViewAsType(source, R.id.activity_my_order, "field 'mActivityMyOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind throws here, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyOrderActSetSystemTitleBar = null;
        target.mMyOrderActIvBackUserFmt = null;
        target.mMyOrderactTabtIndicator = null;
        target.mMyOrderActViewPagerShowAllOrder = null;
        target.mActivityMyOrder = null;
    }
}
