/*
 * Binds MyCardCommonFragment's refresh view and recycler view to the views with matching ids in a
 * source layout, and clears them in `unbind`. Construction fails if either id is missing or has
 * another view type. `unbind` works once; a second call throws IllegalStateException.
 */
package com.bravanix.iceworld.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MyCardCommonFragment_ViewBinding implements Unbinder {
  private MyCardCommonFragment target;

  @UiThread
  public MyCardCommonFragment_ViewBinding(MyCardCommonFragment target, View source) {
    this.target = target;

    // The refresh view must exist and be an XRefreshView. The quoted field name appears in the
    // error if it is missing or of another type.
    target.mMRefreshView =
        Utils.findRequiredViewAsType(source, R.id.m_refresh_view, "field 'mMRefreshView'", XRefreshView.class);
    target.mMRecycleView =
        Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mMRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.mMRefreshView = null;
    target.mMRecycleView = null;
  }
}
