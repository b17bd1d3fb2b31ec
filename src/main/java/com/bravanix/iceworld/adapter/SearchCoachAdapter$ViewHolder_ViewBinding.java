/*
 * Binds the six views of a coach row to SearchCoachAdapter.ViewHolder: the round photo, rank text,
 * name, star row, years text and rank icon. The constructor requires every view to exist. unbind
 * clears them and nulls the target, so the binding can be released only once.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.RoundImageView;

public class SearchCoachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCoachAdapter.ViewHolder target;

  @UiThread
  public SearchCoachAdapter$ViewHolder_ViewBinding(SearchCoachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is of
    // another type. The photo must therefore be a RoundImageView and the star row a LinearLayout.
    target.mAdCoachAllIv = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_iv, "field 'mAdCoachAllIv'", RoundImageView.class);
    target.mTvCoachCourseRank = Utils.findRequiredViewAsType(source, R.id.tv_coach_course_rank, "field 'mTvCoachCourseRank'", TextView.class);
    target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarLayout'", LinearLayout.class);
    target.tv_coach_year = Utils.findRequiredViewAsType(source, R.id.tv_coach_year, "field 'tv_coach_year'", TextView.class);
    target.ivRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_icon, "field 'ivRankIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCoachAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise pass silently over a holder whose
    // views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdCoachAllIv = null;
    target.mTvCoachCourseRank = null;
    target.mTvCoachName = null;
    target.mStarLayout = null;
    target.tv_coach_year = null;
    target.ivRankIcon = null;
  }
}
