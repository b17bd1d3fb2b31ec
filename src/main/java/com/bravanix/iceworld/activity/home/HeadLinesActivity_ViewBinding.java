/*
 * Butter Knife binding for HeadLinesActivity. The constructor finds each @BindView field's view by
 * id in the inflated tree and assigns it to the activity, and unbind sets them back to null. The
 * target is held between the two calls, which lets unbind run only once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class HeadLinesActivity_ViewBinding implements Unbinder {
    private HeadLinesActivity target;

    @UiThread
    public HeadLinesActivity_ViewBinding(HeadLinesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found in source or the view has another
        // type, and names the quoted field in its message.
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
        target.activityHeadLinesLv = Utils.findRequiredViewAsType(source, R.id.activity_head_lines_lv, "field 'activityHeadLinesLv'", ListView.class);
        target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
        // The field is declared as a plain View, so the lookup needs no type check.
        target.activityHeadLinesView = Utils.findRequiredView(source, R.id.activity_head_lines_view, "field 'activityHeadLinesView'");
        target.activityScoreRecord = Utils.findRequiredViewAsType(source, R.id.activity_score_record, "field 'activityScoreRecord'", LinearLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_head_lines_title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadLinesActivity target = this.target;
        // A second unbind throws, because target is set to null just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrefreshview = null;
        target.activityHeadLinesLv = null;
        target.systemTitleBar = null;
        target.activityHeadLinesView = null;
        target.activityScoreRecord = null;
        target.mTitleBar = null;
    }
}
