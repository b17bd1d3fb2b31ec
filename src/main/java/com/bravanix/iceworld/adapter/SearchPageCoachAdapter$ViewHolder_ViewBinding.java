/*
 * Binds the seven views of one SearchPageCoachAdapter row into its ViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name. The
 * constructor fetches each view by id and checks its class, and unbind resets every field to null
 * so the holder stops referencing the row.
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

public class SearchPageCoachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound ViewHolder until unbind. A null value means the bindings were already cleared.
   */
  private SearchPageCoachAdapter.ViewHolder target;

  @UiThread
  public SearchPageCoachAdapter$ViewHolder_ViewBinding(SearchPageCoachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row has no view with this id or the view has another
    // class, so a layout mismatch surfaces immediately.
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
    // Taking a local copy before nulling the field makes a second unbind call fail with
    // IllegalStateException.
    SearchPageCoachAdapter.ViewHolder target = this.target;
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
