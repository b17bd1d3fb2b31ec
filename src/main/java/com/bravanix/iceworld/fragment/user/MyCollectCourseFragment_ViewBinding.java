/*
 * Binds the fragment's list, delete button and refresh view by looking each one up by id in the
 * given root view. unbind nulls those fields and can be called only once.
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

public class MyCollectCourseFragment_ViewBinding implements Unbinder {
  private MyCollectCourseFragment target;

  @UiThread
  public MyCollectCourseFragment_ViewBinding(MyCollectCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout mismatches fail at bind time.
    target.mMyCollectCourseFmtRlw = Utils.findRequiredViewAsType(source, R.id.my_collect_course_fmt_rlw, "field 'mMyCollectCourseFmtRlw'", RecyclerView.class);
    target.mMyCollectCourseFmtDelete = Utils.findRequiredViewAsType(source, R.id.my_collect_course_fmt_delete, "field 'mMyCollectCourseFmtDelete'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectCourseFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCollectCourseFmtRlw = null;
    target.mMyCollectCourseFmtDelete = null;
    target.mXRefreshView = null;
  }
}
