/*
 * Connects MyTimeTicketActivity's four @BindView fields to the title bar, back icon, list and
 * refresh view, found by id in the source view. The lookup throws an exception naming the field if
 * a view is missing or has another type.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MyTimeTicketActivity_ViewBinding implements Unbinder {
    private MyTimeTicketActivity target;

    @UiThread
    public MyTimeTicketActivity_ViewBinding(MyTimeTicketActivity target, View source) {
        this.target = target;
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
        target.mMyCourseActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_course_act_iv_back_user_fmt, "field 'mMyCourseActIvBackUserFmt'", ImageView.class);
        target.mActivityMyTicketRc = Utils.findRequiredViewAsType(source, R.id.activity_my_ticket_rc, "field 'mActivityMyTicketRc'", RecyclerView.class);
        target.mActivityMyTicketXRefresh = Utils.findRequiredViewAsType(source, R.id.activity_my_ticket_xRefresh, "field 'mActivityMyTicketXRefresh'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the target and all four fields; calling unbind again throws IllegalStateException
        // because the target is already null.
        MyTimeTicketActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title_bar = null;
            target.mMyCourseActIvBackUserFmt = null;
            target.mActivityMyTicketRc = null;
            target.mActivityMyTicketXRefresh = null;
        }
    }
}
