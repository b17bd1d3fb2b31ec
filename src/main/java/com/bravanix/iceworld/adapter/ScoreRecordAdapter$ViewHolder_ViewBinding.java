/*
 * Binds the name, time and day TextViews of ScoreRecordAdapter.ViewHolder from a row, and releases
 * them in unbind. The target reference is nulled on unbind, so a second unbind throws instead of
 * clearing fields twice.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ScoreRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreRecordAdapter.ViewHolder target;

  @UiThread
  public ScoreRecordAdapter$ViewHolder_ViewBinding(ScoreRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row lacks this id or the view is not a TextView,
    // so the layout and the holder fields must match.
    target.adScoreRecordTvName = Utils.findRequiredViewAsType(source, R.id.ad_score_record_tv_name, "field 'adScoreRecordTvName'", TextView.class);
    target.adScoreRecordTvTime = Utils.findRequiredViewAsType(source, R.id.ad_score_record_tv_time, "field 'adScoreRecordTvTime'", TextView.class);
    target.adScoreRecordTvDay = Utils.findRequiredViewAsType(source, R.id.ad_score_record_tv_day, "field 'adScoreRecordTvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adScoreRecordTvName = null;
    target.adScoreRecordTvTime = null;
    target.adScoreRecordTvDay = null;
  }
}
