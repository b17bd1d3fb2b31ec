/*
 * Binds the five views of the ScoreRecordActivity layout to fields on the activity and clears them
 * again. The constructor fills the fields from the source view, and unbind nulls those fields and
 * drops the reference to the activity, which lets unbind succeed only once.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
    private ScoreRecordActivity target;

    @UiThread
    public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here, so all five views must exist in
        // the layout with these types.
        target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.systemTitleBar, "field 'systemTitleBar'", LinearLayout.class);
        target.activityScoreRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_score_record_title_bar, "field 'activityScoreRecordTitleBar'", TitleBar.class);
        target.activityScoreRecordTabtIndicator = Utils.findRequiredViewAsType(source, R.id.activity_score_record_tabt_indicator, "field 'activityScoreRecordTabtIndicator'", TabLayout.class);
        target.activityScoreRecordViewPagerShow = Utils.findRequiredViewAsType(source, R.id.activity_score_record_view_pager_show, "field 'activityScoreRecordViewPagerShow'", ViewPager.class);
        target.activityScoreRecord = Utils.findRequiredViewAsType(source, R.id.activity_score_record, "field 'activityScoreRecord'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreRecordActivity target = this.target;
        // Throws on a second unbind, because the first call nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references stops the activity from holding on to its views after
        // unbinding.
        target.systemTitleBar = null;
        target.activityScoreRecordTitleBar = null;
        target.activityScoreRecordTabtIndicator = null;
        target.activityScoreRecordViewPagerShow = null;
        target.activityScoreRecord = null;
    }
}
