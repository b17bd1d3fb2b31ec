/*
 * Butter Knife binding for JiFenActivity. The constructor finds five required views in the source
 * view by id and stores them in the activity's fields. Butter Knife fails at that point if a view
 * is absent or has another type. unbind nulls those fields again and may run only once per
 * binding.
 */
package com.bravanix.iceworld.activity.user;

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

public class JiFenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private JiFenActivity target;

    @UiThread
    public JiFenActivity_ViewBinding(JiFenActivity target, View source) {
        this.target = target;

        target.mJifenActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.jifen_act_set_system_title_bar, "field 'mJifenActSetSystemTitleBar'", LinearLayout.class);
        target.mJifenActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.jifen_act_iv_back_user_fmt, "field 'mJifenActIvBackUserFmt'", ImageView.class);
        target.mJifenActTvAllJifen = Utils.findRequiredViewAsType(source, R.id.jifen_act_tv_all_jifen, "field 'mJifenActTvAllJifen'", TextView.class);
        target.mJifenActTvAddJifen = Utils.findRequiredViewAsType(source, R.id.jifen_act_tv_add_jifen, "field 'mJifenActTvAddJifen'", TextView.class);
        target.mJifenActRltSignIn = Utils.findRequiredViewAsType(source, R.id.jifen_act_rlt_sign_in, "field 'mJifenActRltSignIn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiFenActivity target = this.target;
        // A second unbind call ends here with an exception instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity.
        this.target = null;

        target.mJifenActSetSystemTitleBar = null;
        target.mJifenActIvBackUserFmt = null;
        target.mJifenActTvAllJifen = null;
        target.mJifenActTvAddJifen = null;
        target.mJifenActRltSignIn = null;
    }
}
