/*
 * Butter Knife binding for CalendarAdapter.ViewHolder. The constructor looks up six views in the
 * inflated item by id and stores them in the holder's fields, and unbind clears those fields
 * again. It is created through ButterKnife.bind in the holder's constructor, and each binding may
 * be unbound only once.
 */
package com.bravanix.iceworld.view.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.ViewHolder target;

    @UiThread
    public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent from source or the view has the wrong
        // type, so a layout change fails at bind time rather than later.
        target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
        target.image_dot = Utils.findRequiredViewAsType(source, R.id.image_dot, "field 'image_dot'", ImageView.class);
        target.text_day = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'text_day'", TextView.class);
        target.view_holiday = Utils.findRequiredView(source, R.id.view_holiday, "field 'view_holiday'");
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_num = null;
        target.image_dot = null;
        target.text_day = null;
        target.view_holiday = null;
        target.ll_content = null;
        target.ll_root = null;
    }
}
