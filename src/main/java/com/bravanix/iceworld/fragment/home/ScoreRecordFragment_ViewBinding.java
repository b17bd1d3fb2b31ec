/*
 * Connects the record ListView and the refresh container from the inflated layout to
 * ScoreRecordFragment's fields, and unbind nulls both fields. The target reference is cleared
 * first so that a repeated unbind fails.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class ScoreRecordFragment_ViewBinding implements Unbinder {
  private ScoreRecordFragment target;

  @UiThread
  public ScoreRecordFragment_ViewBinding(ScoreRecordFragment target, View source) {
    this.target = target;

    target.coachYearLv = Utils.findRequiredViewAsType(source, R.id.coachYearLv, "field 'coachYearLv'", ListView.class);
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.xRefresh, "field 'xRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachYearLv = null;
    target.xRefresh = null;
  }
}
