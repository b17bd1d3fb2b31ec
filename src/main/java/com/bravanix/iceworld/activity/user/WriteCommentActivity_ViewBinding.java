/*
 * Binds the activity's title bar, comment list and refresh view by id and routes taps on the back
 * icon to the activity's back method. The back icon is kept in viewBack because it has no field on
 * the activity but still needs its listener removed. unbind clears the three fields and the
 * listener and may run only once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  /**
   * Needed because the back icon is bound to a method only, so this is the only reference unbind
   * has to it.
   */
  private View viewBack;

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.systemTitleBar, "field 'systemTitleBar'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'back'");
    viewBack = view;
    // Ignores clicks in quick succession so back runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A second unbind throws instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTitleBar = null;
    target.list = null;
    target.xrefreshview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
