/*
 * Butter Knife binding for MyEventDetailActivity. The constructor looks up each of the activity's
 * @BindView fields by id in the inflated view and stores it on the activity, and unbind clears all
 * of them. The binding keeps a reference to the activity only between those two calls, so calling
 * unbind twice is rejected.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class MyEventDetailActivity_ViewBinding implements Unbinder {
    private MyEventDetailActivity target;

    @UiThread
    public MyEventDetailActivity_ViewBinding(MyEventDetailActivity target, View source) {
        // The target is kept so that unbind can later clear the same object's fields.
        this.target = target;

        // Each lookup fails if its id is missing from source or the view is not of the given type,
        // and names the quoted field in the message, so a layout that lacks any of these sixteen
        // views stops the binding here.
        target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
        target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.m_activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
        target.mTvLookEvent = Utils.findRequiredViewAsType(source, R.id.m_tv_look_event, "field 'mTvLookEvent'", TextView.class);
        target.mTvEventCode = Utils.findRequiredViewAsType(source, R.id.m_tv_event_code, "field 'mTvEventCode'", TextView.class);
        target.mTvEventApply = Utils.findRequiredViewAsType(source, R.id.m_tv_event_apply, "field 'mTvEventApply'", TextView.class);
        target.mTvEventName = Utils.findRequiredViewAsType(source, R.id.m_tv_event_name, "field 'mTvEventName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.m_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvKind = Utils.findRequiredViewAsType(source, R.id.m_tv_kind, "field 'mTvKind'", TextView.class);
        target.mTvMerPrice = Utils.findRequiredViewAsType(source, R.id.m_tv_mer_price, "field 'mTvMerPrice'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.m_tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.m_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.m_tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvPaidPrice = Utils.findRequiredViewAsType(source, R.id.m_tv_paid_price, "field 'mTvPaidPrice'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_Remark, "field 'tvRemark'", TextView.class);
        target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBuyAddress'", TextView.class);
        // tvText is the view MyEventDetailActivity makes clickable to open the event page, so it
        // has to be bound before its listener is set.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled before the views are cleared.
        MyEventDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released even if the activity object lives on.
        target.mSystemTitleBar = null;
        target.mActivityBuyTicketTitleBar = null;
        target.mTvLookEvent = null;
        target.mTvEventCode = null;
        target.mTvEventApply = null;
        target.mTvEventName = null;
        target.mTvPhone = null;
        target.mTvKind = null;
        target.mTvMerPrice = null;
        target.mTvCount = null;
        target.mTvTotalPrice = null;
        target.mTvPayType = null;
        target.mTvPaidPrice = null;
        target.tvRemark = null;
        target.tvBuyAddress = null;
        target.tvText = null;
    }
}
