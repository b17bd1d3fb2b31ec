/*
 * Binds the seven views of one SearchCourseAdapter row into its ViewHolder, and later releases
 * them. ButterKnife.bind in the ViewHolder constructor finds this class by its name and runs the
 * constructor, which looks up each view by id and checks its type. unbind then nulls every field,
 * so the holder no longer references the row's views.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.RoundImageView;

public class SearchCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private SearchCourseAdapter.ViewHolder target;

  @UiThread
  public SearchCourseAdapter$ViewHolder_ViewBinding(SearchCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, so a layout mismatch fails at bind time and not later as a null.
    target.adCoachAllIvCheck = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_iv_check, "field 'adCoachAllIvCheck'", ImageView.class);
    target.adCoachAllIv = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_iv, "field 'adCoachAllIv'", RoundImageView.class);
    target.adCoachAllTvTop = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_tv_top, "field 'adCoachAllTvTop'", TextView.class);
    target.adCoachAllTv = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_tv, "field 'adCoachAllTv'", TextView.class);
    target.adCoachAllTvYear = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_tv_year, "field 'adCoachAllTvYear'", TextView.class);
    target.adCoachAllTvScore = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_tv_score, "field 'adCoachAllTvScore'", TextView.class);
    target.adCoachAllRl = Utils.findRequiredViewAsType(source, R.id.ad_coach_all_rl, "field 'adCoachAllRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind sees null
    // and throws.
    SearchCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adCoachAllIvCheck = null;
    target.adCoachAllIv = null;
    target.adCoachAllTvTop = null;
    target.adCoachAllTv = null;
    target.adCoachAllTvYear = null;
    target.adCoachAllTvScore = null;
    target.adCoachAllRl = null;
  }
}
