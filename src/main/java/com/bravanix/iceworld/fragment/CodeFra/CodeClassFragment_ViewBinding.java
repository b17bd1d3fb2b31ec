/*
 * Connects CodeClassFragment's refresh container and RecyclerView fields to the views with
 * matching ids in the inflated layout, and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.bravanix.iceworld.fragment.CodeFra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class CodeClassFragment_ViewBinding implements Unbinder {
  private CodeClassFragment target;

  @UiThread
  public CodeClassFragment_ViewBinding(CodeClassFragment target, View source) {
    this.target = target;

    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeClassFragment target = this.target;
    // The target is cleared after the first unbind, so calling unbind a second time throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.recycler_view = null;
  }
}
