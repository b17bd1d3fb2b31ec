/*
 * Connects FindPWActivity to its layout: the constructor finds each view by its id inside source
 * and stores it in the matching field, and unbind clears those fields again. Every field assigned
 * in the constructor is nulled in unbind, so a view field added to the activity needs a line in
 * both places. unbind may run only once per binding; the target reference doubles as the marker
 * that the binding is still live.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class FindPWActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private FindPWActivity target;

    /**
     * Must be built on the main thread, after the layout holding every id below has been inflated
     * into source.
     */
    @UiThread
    public FindPWActivity_ViewBinding(FindPWActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field from the
        // description string when the id is absent from source or the view is not of the given
        // class. A layout change therefore fails here at startup instead of leaving a null field.
        target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mViewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'mViewReloadingLlLoading'", LinearLayout.class);
        target.mViewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'mViewReloadingIv'", ImageView.class);
        target.mViewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'mViewReloadingTv'", TextView.class);
        target.mViewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'mViewReloadingBt'", Button.class);
        target.mViewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'mViewReloadingLlReloading'", LinearLayout.class);
        target.mViewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'mViewReloadingLlShow'", LinearLayout.class);
        target.mActivityRegTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_phone, "field 'mActivityRegTvPhone'", TextView.class);
        target.mActivityRegView = Utils.findRequiredViewAsType(source, R.id.activity_reg_view, "field 'mActivityRegView'", ImageView.class);
        target.mLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_areaCode, "field 'mLayoutAreaCode'", LinearLayout.class);
        target.mActivityRegEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone, "field 'mActivityRegEtPhone'", EditText.class);
        target.mActivityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'mActivityRegEtPhoneNumber'", EditText.class);
        target.mActivityRegTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_number_time, "field 'mActivityRegTvNumberTime'", Button.class);
        target.mActivityRegTipsTv = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv, "field 'mActivityRegTipsTv'", TextView.class);
        target.mActivityRegTipsShowTv = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_show_tv, "field 'mActivityRegTipsShowTv'", TextView.class);
        target.mActivityRegTipsTvRl = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv_rl, "field 'mActivityRegTipsTvRl'", RelativeLayout.class);
        target.mActivityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'mActivityRegNextButton'", Button.class);
        target.mActivityReg = Utils.findRequiredViewAsType(source, R.id.activity_reg, "field 'mActivityReg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so a second
        // call hits the null check and throws instead of running twice.
        FindPWActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference, including views the activity never touches, keeps no view
        // alive through the activity once the binding is released.
        target.mSystemTitleBar = null;
        target.mTitleBar = null;
        target.mViewReloadingLlLoading = null;
        target.mViewReloadingIv = null;
        target.mViewReloadingTv = null;
        target.mViewReloadingBt = null;
        target.mViewReloadingLlReloading = null;
        target.mViewReloadingLlShow = null;
        target.mActivityRegTvPhone = null;
        target.mActivityRegView = null;
        target.mLayoutAreaCode = null;
        target.mActivityRegEtPhone = null;
        target.mActivityRegEtPhoneNumber = null;
        target.mActivityRegTvNumberTime = null;
        target.mActivityRegTipsTv = null;
        target.mActivityRegTipsShowTv = null;
        target.mActivityRegTipsTvRl = null;
        target.mActivityRegNextButton = null;
        target.mActivityReg = null;
    }
}
