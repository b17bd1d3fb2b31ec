/*
 * Binds the name and time TextViews of MyCourseLeftAdapter.ViewHolder from a row view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates an instance. unbind
 * can succeed only once, because it drops its holder reference before nulling the fields and a
 * second call finds that reference null.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MyCourseLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseLeftAdapter.ViewHolder holder;

  @UiThread
  public MyCourseLeftAdapter$ViewHolder_ViewBinding(MyCourseLeftAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    holder.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseLeftAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.text_name = null;
    holder.text_time = null;
  }
}
