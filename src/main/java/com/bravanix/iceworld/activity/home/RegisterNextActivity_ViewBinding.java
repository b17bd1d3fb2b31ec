/*
 * Connects the views of a RegisterNextActivity layout to fields on the activity, and later
 * detaches them. The constructor looks up each of thirteen views in the given source view by id
 * and stores it on the target. unbind clears the same fields and drops the stored target. The
 * constructor must run before the activity uses those fields, and unbind can succeed only once for
 * each binding.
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

public class RegisterNextActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is held until unbind and is null afterwards, which
     * is how a repeated unbind is detected.
     */
    private RegisterNextActivity target;

    @UiThread
    public RegisterNextActivity_ViewBinding(RegisterNextActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view is not of the
        // requested class, so the layout must hold all thirteen views. The quoted field name is
        // used only in that error message.
        target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mViewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'mViewReloadingLlLoading'", LinearLayout.class);
        target.mViewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'mViewReloadingIv'", ImageView.class);
        target.mViewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'mViewReloadingTv'", TextView.class);
        target.mViewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'mViewReloadingBt'", Button.class);
        target.mViewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'mViewReloadingLlReloading'", LinearLayout.class);
        target.mViewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'mViewReloadingLlShow'", LinearLayout.class);
        target.mActivityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'mActivityRegEtPhoneNumber'", EditText.class);
        target.mActivityRegEtPhoneNumberReg = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number_reg, "field 'mActivityRegEtPhoneNumberReg'", EditText.class);
        // Despite its name, this field is bound as a Button, so the view under this id must be a
        // Button or a subclass of it.
        target.mActivityRegNextTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_tv_number_time, "field 'mActivityRegNextTvNumberTime'", Button.class);
        target.mActivityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'mActivityRegNextButton'", Button.class);
        target.mActivityRegNext = Utils.findRequiredViewAsType(source, R.id.activity_reg_next, "field 'mActivityRegNext'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterNextActivity target = this.target;
        // A second call ends here, because the first call nulled the stored reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are cleared, so the binding no longer points
        // at the activity even though the activity lives on.
        this.target = null;

        // Nulling every field drops the activity's references to its views, and none of these
        // fields may be used after this point.
        target.mSystemTitleBar = null;
        target.mTitleBar = null;
        target.mViewReloadingLlLoading = null;
        target.mViewReloadingIv = null;
        target.mViewReloadingTv = null;
        target.mViewReloadingBt = null;
        target.mViewReloadingLlReloading = null;
        target.mViewReloadingLlShow = null;
        target.mActivityRegEtPhoneNumber = null;
        target.mActivityRegEtPhoneNumberReg = null;
        target.mActivityRegNextTvNumberTime = null;
        target.mActivityRegNextButton = null;
        target.mActivityRegNext = null;
    }
}
