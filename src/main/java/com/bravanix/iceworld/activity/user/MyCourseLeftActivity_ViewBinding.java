/*
 * Connects MyCourseLeftActivity's annotated view fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts it to the field's type, failing
 * if a view is missing. unbind nulls the fields and may run only once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyCourseLeftActivity_ViewBinding implements Unbinder {
    private MyCourseLeftActivity target;

    @UiThread
    public MyCourseLeftActivity_ViewBinding(MyCourseLeftActivity target, View source) {
        this.target = target;

        target.mMyCourseActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.my_course_act_iv_back_user_fmt, "field 'mMyCourseActIvBackUserFmt'", ImageView.class);
        target.mMyCourseActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.my_course_act_set_system_title_bar, "field 'mMyCourseActSetSystemTitleBar'", LinearLayout.class);
        target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseLeftActivity target = this.target;
        // A second unbind call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyCourseActIvBackUserFmt = null;
        target.mMyCourseActSetSystemTitleBar = null;
        target.text_total = null;
    }
}
