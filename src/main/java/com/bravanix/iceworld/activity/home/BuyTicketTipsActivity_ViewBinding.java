/*
 * ButterKnife binding for BuyTicketTipsActivity. The constructor looks up the title bar, the back
 * button, both notes panels and their two text views by id and assigns them to the activity.
 * unbind() clears those six fields. A lookup throws if an id is absent or the view's type does not
 * match.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class BuyTicketTipsActivity_ViewBinding implements Unbinder {
    /**
     * The target is non-null only between construction and the first unbind().
     */
    private BuyTicketTipsActivity target;

    @UiThread
    public BuyTicketTipsActivity_ViewBinding(BuyTicketTipsActivity target, View source) {
        this.target = target;

        target.mMemberShowActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mMemberShowActSetSystemTitleBar, "field 'mMemberShowActSetSystemTitleBar'", LinearLayout.class);
        target.mMemberShowActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.mMemberShowActIvBackUserInfoAct, "field 'mMemberShowActIvBackUserInfoAct'", ImageView.class);
        target.llLocalContent = Utils.findRequiredViewAsType(source, R.id.ll_local_content, "field 'llLocalContent'", LinearLayout.class);
        target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_web_content, "field 'llWebContent'", LinearLayout.class);
        target.tvWebContent = Utils.findRequiredViewAsType(source, R.id.tv_web_content, "field 'tvWebContent'", TextView.class);
        target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyTicketTipsActivity target = this.target;
        // Calling unbind() twice throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the bound views.
        target.mMemberShowActSetSystemTitleBar = null;
        target.mMemberShowActIvBackUserInfoAct = null;
        target.llLocalContent = null;
        target.llWebContent = null;
        target.tvWebContent = null;
        target.tvWebTitle = null;
    }
}
