/*
 * Connects each annotated field of HeadLinesAdapter.ViewHolder to its child view in a row, and
 * lets go of those references later. The constructor fills all six fields from the source view
 * when the binding is made. unbind clears them again and may run only once for each binding
 * object.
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

public class HeadLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private HeadLinesAdapter.ViewHolder target;

  @UiThread
  public HeadLinesAdapter$ViewHolder_ViewBinding(HeadLinesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so the row layout must contain all six ids with matching
    // view types.
    target.adHeadLinesIv = Utils.findRequiredViewAsType(source, R.id.ad_headLines_iv, "field 'adHeadLinesIv'", ImageView.class);
    target.adHeadLinesTvTop = Utils.findRequiredViewAsType(source, R.id.ad_headLines_tv_top, "field 'adHeadLinesTvTop'", TextView.class);
    target.adHeadLinesTv = Utils.findRequiredViewAsType(source, R.id.ad_headLines_tv, "field 'adHeadLinesTv'", TextView.class);
    target.adHeadLinesTvCheck = Utils.findRequiredViewAsType(source, R.id.ad_headLines_tv_check, "field 'adHeadLinesTvCheck'", TextView.class);
    target.adHeadLinesTvTime = Utils.findRequiredViewAsType(source, R.id.ad_headLines_tv_time, "field 'adHeadLinesTvTime'", TextView.class);
    target.adHeadLinesRl = Utils.findRequiredViewAsType(source, R.id.ad_headLines_rl, "field 'adHeadLinesRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLinesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call on this binding reaches the throw
    // above.
    this.target = null;

    target.adHeadLinesIv = null;
    target.adHeadLinesTvTop = null;
    target.adHeadLinesTv = null;
    target.adHeadLinesTvCheck = null;
    target.adHeadLinesTvTime = null;
    target.adHeadLinesRl = null;
  }
}
