/*
 * Looks up the RecyclerView with id rc and the XRefreshView with id xr under a
 * CommonEventCodeFragment's root, and stores them in mRc and mXr. unbind resets both fields and
 * the target reference. It throws IllegalStateException if the bindings were already cleared.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class CommonEventCodeFragment_ViewBinding implements Unbinder {
  private CommonEventCodeFragment target;

  @UiThread
  public CommonEventCodeFragment_ViewBinding(CommonEventCodeFragment target, View source) {
    this.target = target;

    target.mRc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'mRc'", RecyclerView.class);
    target.mXr = Utils.findRequiredViewAsType(source, R.id.xr, "field 'mXr'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEventCodeFragment target = this.target;
    // The target is null only after an earlier unbind, so this check allows exactly one release
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRc = null;
    target.mXr = null;
  }
}
