/*
 * Links ChangePasswordActivity's @BindView fields, including the three password EditTexts, to the
 * views of the inflated layout and clears them again. The constructor looks up each id in source
 * and casts the view to the field's type. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has the wrong type, naming the field in its message. unbind drops every reference the
 * constructor set.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which marks the binding as already cleared.
     */
    private ChangePasswordActivity target;

    /**
     * Must be called on the UI thread with the view tree holding every listed id.
     */
    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.mMyOrderDeteilsRefundActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_order_deteils_refund_act_set_systemTitleBar, "field 'mMyOrderDeteilsRefundActSetSystemTitleBar'", LinearLayout.class);
        target.mChangePasswordActBack = Utils.findRequiredViewAsType(source, R.id.change_password_act_back, "field 'mChangePasswordActBack'", ImageView.class);
        target.mChangePasswordActCommit = Utils.findRequiredViewAsType(source, R.id.change_password_act_commit, "field 'mChangePasswordActCommit'", TextView.class);
        target.mChangePasswordActFailed = Utils.findRequiredViewAsType(source, R.id.change_password_act_failed, "field 'mChangePasswordActFailed'", TextView.class);
        target.mChangePasswordActRetry = Utils.findRequiredViewAsType(source, R.id.change_password_act_retry, "field 'mChangePasswordActRetry'", TextView.class);
        target.mActivityChangePassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password, "field 'mActivityChangePassword'", LinearLayout.class);
        target.mEdYunaMima = Utils.findRequiredViewAsType(source, R.id.ed_yuna_mima, "field 'mEdYunaMima'", EditText.class);
        target.mEdXingMima = Utils.findRequiredViewAsType(source, R.id.ed_xing_mima, "field 'mEdXingMima'", EditText.class);
        target.mEdQuerenXingMima = Utils.findRequiredViewAsType(source, R.id.ed_queren_xing_mima, "field 'mEdQuerenXingMima'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyOrderDeteilsRefundActSetSystemTitleBar = null;
        target.mChangePasswordActBack = null;
        target.mChangePasswordActCommit = null;
        target.mChangePasswordActFailed = null;
        target.mChangePasswordActRetry = null;
        target.mActivityChangePassword = null;
        target.mEdYunaMima = null;
        target.mEdXingMima = null;
        target.mEdQuerenXingMima = null;
        target.tvHint = null;
    }
}
