/*
 * Fills the six view fields of a ChoiceCoachListAdapter.ViewHolder from one inflated coach row,
 * and clears them again later. The holder's ButterKnife.bind call reaches the constructor here,
 * and unbind may run only once.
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

public class ChoiceCoachListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets this to null to mark the binding as released.
   */
  private ChoiceCoachListAdapter.ViewHolder target;

  @UiThread
  public ChoiceCoachListAdapter$ViewHolder_ViewBinding(ChoiceCoachListAdapter.ViewHolder target,
                                                       View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given type. If the id is
    // missing or the type differs, it fails with an error naming the quoted field, so
    // item_choice_coach must hold all six ids.
    target.mAdCoachAllIv = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_iv, "field 'mAdCoachAllIv'", RoundImageView.class);
    target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
    target.mTvCoachCourseRank = Utils.findRequiredViewAsType(source, R.id.tv_coach_course_rank, "field 'mTvCoachCourseRank'", TextView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarLayout'", LinearLayout.class);
    target.mLlTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'mLlTagContainer'", LinearLayout.class);
    target.mCbSelectCoach = Utils.findRequiredViewAsType(source, R.id.cb_select_coach, "field 'mCbSelectCoach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCoachListAdapter.ViewHolder target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdCoachAllIv = null;
    target.mTvCoachName = null;
    target.mTvCoachCourseRank = null;
    target.mStarLayout = null;
    target.mLlTagContainer = null;
    target.mCbSelectCoach = null;
  }
}
