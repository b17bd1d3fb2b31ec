/*
 * ButterKnife binding for CourseCardFragment: the constructor finds the recycler view, refresh
 * view and delete button by resource id and assigns them to the fragment's fields, and unbind sets
 * all three back to null.
 */
package com.bravanix.iceworld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class CourseCardFragment_ViewBinding implements Unbinder {
  private CourseCardFragment target;

  @UiThread
  public CourseCardFragment_ViewBinding(CourseCardFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view has a different class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297218, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, 2131297219, "field 'mXRefreshView'", XRefreshView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, 2131297217, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCardFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target; clearing it also
    // drops this binding's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.tvDelete = null;
  }
}
