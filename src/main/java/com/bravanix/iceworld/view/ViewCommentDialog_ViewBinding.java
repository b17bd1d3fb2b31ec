/*
 * ButterKnife.bind(dialog) uses this binder to fill the dialog's five package-private view fields.
 * The constructor looks each view up by id in the given root view, and unbind() clears the fields
 * again. Unbinding is allowed only once per binder.
 */
package com.bravanix.iceworld.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.hedgehog.ratingbar.RatingBar;

public class ViewCommentDialog_ViewBinding implements Unbinder {
    private ViewCommentDialog target;

    @UiThread
    public ViewCommentDialog_ViewBinding(ViewCommentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.text_coach_name = Utils.findRequiredViewAsType(source, R.id.text_coach_name, "field 'text_coach_name'", TextView.class);
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.text_course_name = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'text_course_name'", TextView.class);
        target.text_course_num = Utils.findRequiredViewAsType(source, R.id.text_course_num, "field 'text_course_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewCommentDialog target = this.target;
        // Clearing target before nulling the fields makes a second unbind() call fail here instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rating_bar = null;
        target.text_coach_name = null;
        target.text_content = null;
        target.text_course_name = null;
        target.text_course_num = null;
    }
}
