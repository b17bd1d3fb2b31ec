/*
 * ButterKnife binding for BuyTicketActivity. The constructor finds six views in the source view by
 * id and stores them in the activity's fields, and unbind() sets the same fields back to null.
 * Each lookup throws if the id is missing from the layout or the view has a different type.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class BuyTicketActivity_ViewBinding implements Unbinder {
    /**
     * The target is held only until unbind(); null afterwards marks the bindings as cleared.
     */
    private BuyTicketActivity target;

    @UiThread
    public BuyTicketActivity_ViewBinding(BuyTicketActivity target, View source) {
        this.target = target;

        target.mBuyTicketActTabtIndicator = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_tab_indicator, "field 'mBuyTicketActTabtIndicator'", TabLayout.class);
        target.mBuyTicketActViewPagerShowTicket = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_view_pager_ticket, "field 'mBuyTicketActViewPagerShowTicket'", ViewPager.class);
        target.activityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'activityBuyTicketTitleBar'", TitleBar.class);
        target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
        target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reload_error, "field 'reloadLayout'", LinearLayout.class);
        target.viewReloadBtn = Utils.findRequiredViewAsType(source, R.id.view_reload_btn, "field 'viewReloadBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyTicketActivity target = this.target;
        // A second unbind() call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This drops the activity's references to the bound views, including the tab strip and the
        // pager.
        target.mBuyTicketActTabtIndicator = null;
        target.mBuyTicketActViewPagerShowTicket = null;
        target.activityBuyTicketTitleBar = null;
        target.systemTitleBar = null;
        target.reloadLayout = null;
        target.viewReloadBtn = null;
    }
}
