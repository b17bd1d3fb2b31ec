/*
 * Butter Knife binding for MemberArchivesActivity. The constructor looks up four required views by
 * id in the source view and assigns them to the activity's fields. unbind releases the activity
 * and sets those four fields back to null. A second unbind call throws instead of clearing again.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MemberArchivesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. The null value is the signal that the bindings
     * are gone.
     */
    private MemberArchivesActivity target;

    @UiThread
    public MemberArchivesActivity_ViewBinding(MemberArchivesActivity target, View source) {
        this.target = target;

        target.mMemberRightsActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.member_rights_act_set_system_title_bar, "field 'mMemberRightsActSetSystemTitleBar'", LinearLayout.class);
        target.mMemberRightsActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.member_rights_act_iv_back_user_info_act, "field 'mMemberRightsActIvBackUserInfoAct'", ImageView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberArchivesActivity target = this.target;
        // A repeated unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is cleared first, then each bound field.
        this.target = null;

        target.mMemberRightsActSetSystemTitleBar = null;
        target.mMemberRightsActIvBackUserInfoAct = null;
        target.xrefreshview = null;
        target.listView = null;
    }
}
