/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time rather than on first use.
 */
package com.bravanix.iceworld.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MyCollectCoachFragment_ViewBinding implements Unbinder {
  private MyCollectCoachFragment target;

  @UiThread
  public MyCollectCoachFragment_ViewBinding(MyCollectCoachFragment target, View source) {
    this.target = target;

    target.mMyCollectFmtRlw = Utils.findRequiredViewAsType(source, R.id.my_collect_fmt_rlw, "field 'mMyCollectFmtRlw'", RecyclerView.class);
    target.mMyCollectCoachFmtDelete = Utils.findRequiredViewAsType(source, R.id.my_collect_coach_fmt_delete, "field 'mMyCollectCoachFmtDelete'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectCoachFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view tree.
    target.mMyCollectFmtRlw = null;
    target.mMyCollectCoachFmtDelete = null;
    target.mSwipeRefreshLayout = null;
  }
}
