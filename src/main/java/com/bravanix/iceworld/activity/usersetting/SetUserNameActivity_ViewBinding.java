/*
 * Links SetUserNameActivity's @BindView fields to the views of the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type. unbind
 * nulls each field so the activity stops referencing its views.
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

public class SetUserNameActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which marks the binding as cleared.
     */
    private SetUserNameActivity target;

    /**
     * Must be called on the UI thread with the view tree holding every listed id.
     */
    @UiThread
    public SetUserNameActivity_ViewBinding(SetUserNameActivity target, View source) {
        this.target = target;

        target.mSetUserNameActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_set_systemTitleBar, "field 'mSetUserNameActSetSystemTitleBar'", LinearLayout.class);
        target.mSetUserNameActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_iv_backUserInfoAct, "field 'mSetUserNameActIvBackUserInfoAct'", ImageView.class);
        target.mSetUserNameActEdtInput = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_edt_input, "field 'mSetUserNameActEdtInput'", EditText.class);
        target.mSetUserName = Utils.findRequiredViewAsType(source, R.id.activity_set_user_name_fmt, "field 'mSetUserName'", LinearLayout.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUserNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetUserNameActSetSystemTitleBar = null;
        target.mSetUserNameActIvBackUserInfoAct = null;
        target.mSetUserNameActEdtInput = null;
        target.mSetUserName = null;
        target.tvUpdate = null;
    }
}
