/*
 * Binds the views of FindPWNextActivity: the constructor finds each view by id in source and
 * assigns it to the matching field, and unbind sets those same fields back to null. The two lists
 * must stay in step when fields are added or removed. A binding may be released only once, and
 * target being null marks that it already was.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class FindPWNextActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind runs; null afterwards.
     */
    private FindPWNextActivity target;

    /**
     * Call on the main thread with source already containing every id looked up below.
     */
    @UiThread
    public FindPWNextActivity_ViewBinding(FindPWNextActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises IllegalStateException naming the field
        // from the description string, so a layout change surfaces here at startup rather than
        // later as a null field.
        target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.viewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'viewReloadingLlLoading'", LinearLayout.class);
        target.viewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'viewReloadingIv'", ImageView.class);
        target.viewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'viewReloadingTv'", TextView.class);
        target.viewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'viewReloadingBt'", Button.class);
        target.viewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'viewReloadingLlReloading'", LinearLayout.class);
        target.viewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'viewReloadingLlShow'", LinearLayout.class);
        target.activityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'activityRegEtPhoneNumber'", EditText.class);
        target.activityRegNextTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_tv_number_time, "field 'activityRegNextTvNumberTime'", Button.class);
        target.activityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'activityRegNextButton'", Button.class);
        target.activityRegNext = Utils.findRequiredViewAsType(source, R.id.activity_reg_next, "field 'activityRegNext'", LinearLayout.class);
        target.activityRegEtPhoneNumberReg = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number_reg, "field 'activityRegEtPhoneNumberReg'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    /**
     * Subclasses that override this must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the views are released turns a repeated call into
        // IllegalStateException instead of a second pass.
        FindPWNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view, including the fields initView hides, so the activity keeps no
        // reference to its views once the binding is released.
        target.systemTitleBar = null;
        target.titleBar = null;
        target.viewReloadingLlLoading = null;
        target.viewReloadingIv = null;
        target.viewReloadingTv = null;
        target.viewReloadingBt = null;
        target.viewReloadingLlReloading = null;
        target.viewReloadingLlShow = null;
        target.activityRegEtPhoneNumber = null;
        target.activityRegNextTvNumberTime = null;
        target.activityRegNextButton = null;
        target.activityRegNext = null;
        target.activityRegEtPhoneNumberReg = null;
        target.tvHint = null;
    }
}
