/*
 * Binds the four row views of ProAdapter.ViewHolder from an inflated row and clears them again.
 * The constructor fills every field at once. unbind empties the fields and drops its own
 * reference, so each binding can be released only once.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ProAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProAdapter.ViewHolder target;

  @UiThread
  public ProAdapter$ViewHolder_ViewBinding(ProAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id, or if
    // the view is of another type, so the layout and the holder must agree.
    target.adProFragmentIv = Utils.findRequiredViewAsType(source, R.id.ad_pro_fragment_iv, "field 'adProFragmentIv'", ImageView.class);
    target.adProFragmentTvContent = Utils.findRequiredViewAsType(source, R.id.ad_pro_fragment_tvContent, "field 'adProFragmentTvContent'", TextView.class);
    target.adProFragmentTvState = Utils.findRequiredViewAsType(source, R.id.ad_pro_fragment_tvState, "field 'adProFragmentTvState'", TextView.class);
    target.adProFragmentTvTime = Utils.findRequiredViewAsType(source, R.id.ad_pro_fragment_tvTime, "field 'adProFragmentTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adProFragmentIv = null;
    target.adProFragmentTvContent = null;
    target.adProFragmentTvState = null;
    target.adProFragmentTvTime = null;
  }
}
