/*
 * Binds MyEventActivity's four annotated view fields (status bar spacer, title bar, list and
 * refresh view) by id from the given source view, and nulls them on unbind. Each lookup fails if
 * the id is missing or the view is not of the stated type, so layout ids and field types must stay
 * in step.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class MyEventActivity_ViewBinding implements Unbinder {
    private MyEventActivity target;

    @UiThread
    public MyEventActivity_ViewBinding(MyEventActivity target, View source) {
        this.target = target;

        target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
        target.mActivityBuyTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_buy_ticket_title_bar, "field 'mActivityBuyTicketTitleBar'", TitleBar.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.mXr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'mXr'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEventActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.mSystemTitleBar = null;
        target.mActivityBuyTicketTitleBar = null;
        target.mLv = null;
        target.mXr = null;
    }
}
