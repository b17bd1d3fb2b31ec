/*
 * Fills the six views of a ViewSelectDayCourseAdapter row and clears them on unbind.
 * ButterKnife.bind finds this class by adding "_ViewBinding" to the holder's binary name, and it
 * writes the holder's package-private fields directly.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class ViewSelectDayCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewSelectDayCourseAdapter.ViewHolder target;

  /**
   * Main thread only. A missing id, or a view of another type in source, throws
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public ViewSelectDayCourseAdapter$ViewHolder_ViewBinding(
      ViewSelectDayCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_add_comment = Utils.findRequiredViewAsType(source, R.id.text_add_comment, "field 'text_add_comment'", TextView.class);
    target.ll_view_comment = Utils.findRequiredViewAsType(source, R.id.ll_view_comment, "field 'll_view_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewSelectDayCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind throws at the check above.
    this.target = null;

    // Releasing the references lets the row views be collected.
    target.text_date = null;
    target.text_num = null;
    target.text_type = null;
    target.text_user_name = null;
    target.text_add_comment = null;
    target.ll_view_comment = null;
  }
}
