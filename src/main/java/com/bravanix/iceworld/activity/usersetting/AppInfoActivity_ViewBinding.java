/*
 * Links AppInfoActivity's @BindView fields to the views of the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type, and its
 * message names the field from the description string. unbind sets every field back to null so the
 * activity stops holding its views.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set back to null by unbind, which is how a second unbind call is
     * detected.
     */
    private AppInfoActivity target;

    @UiThread
    public AppInfoActivity_ViewBinding(AppInfoActivity target, View source) {
        this.target = target;

        target.mAppInfoActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.app_info_act_set_systemTitleBar, "field 'mAppInfoActSetSystemTitleBar'", LinearLayout.class);
        target.mAppInfoActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.app_info_act_iv_backUserFmt, "field 'mAppInfoActIvBackUserFmt'", ImageView.class);
        target.mAppInfoActIvGo = Utils.findRequiredViewAsType(source, R.id.app_info_act_iv_go, "field 'mAppInfoActIvGo'", ImageView.class);
        target.mAppInfoActTvNoVersions = Utils.findRequiredViewAsType(source, R.id.app_info_act_tv_no_versions, "field 'mAppInfoActTvNoVersions'", TextView.class);
        target.mAppInfoActTvNewVersions = Utils.findRequiredViewAsType(source, R.id.app_info_act_tv_new_versions, "field 'mAppInfoActTvNewVersions'", TextView.class);
        target.mAppInfoActRltChooseIce = Utils.findRequiredViewAsType(source, R.id.app_info_act_rlt_chooseIce, "field 'mAppInfoActRltChooseIce'", LinearLayout.class);
        target.rlServiceAgreement = Utils.findRequiredViewAsType(source, R.id.rl_serviceAgreement, "field 'rlServiceAgreement'", RelativeLayout.class);
        target.rlPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.rl_privatePolicy, "field 'rlPrivatePolicy'", RelativeLayout.class);
        target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppInfoActSetSystemTitleBar = null;
        target.mAppInfoActIvBackUserFmt = null;
        target.mAppInfoActIvGo = null;
        target.mAppInfoActTvNoVersions = null;
        target.mAppInfoActTvNewVersions = null;
        target.mAppInfoActRltChooseIce = null;
        target.rlServiceAgreement = null;
        target.rlPrivatePolicy = null;
        target.text_version = null;

    }
}
