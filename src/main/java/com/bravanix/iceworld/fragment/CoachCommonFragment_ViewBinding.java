/*
 * ButterKnife binding for CoachCommonFragment: the constructor finds the refresh view and list
 * view inside the given root view and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.bravanix.iceworld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class CoachCommonFragment_ViewBinding implements Unbinder {
  private CoachCommonFragment target;

  @UiThread
  public CoachCommonFragment_ViewBinding(CoachCommonFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent from the layout or the view has a
    // different class.
    target.xrefreshview = Utils.findRequiredViewAsType(source, 2131297777, "field 'xrefreshview'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, 2131297097, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCommonFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrefreshview = null;
    target.listView = null;
  }
}
