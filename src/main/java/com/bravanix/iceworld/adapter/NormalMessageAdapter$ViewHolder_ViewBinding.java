/*
 * Fills the three text fields of NormalMessageAdapter.ViewHolder from a message row and clears
 * them on unbind. Every lookup is required and type-checked as a TextView, so a missing id fails
 * as soon as the binding is made.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class NormalMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind so that a repeated unbind throws instead of
   * running twice.
   */
  private NormalMessageAdapter.ViewHolder target;

  @UiThread
  public NormalMessageAdapter$ViewHolder_ViewBinding(NormalMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_system_message_act_rlw_tv_msg_time = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_msg_time, "field 'item_system_message_act_rlw_tv_msg_time'", TextView.class);
    target.item_system_message_act_rlw_tv_title = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_title, "field 'item_system_message_act_rlw_tv_title'", TextView.class);
    target.item_system_message_act_rlw_tv_msg_about = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_msg_about, "field 'item_system_message_act_rlw_tv_msg_about'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.item_system_message_act_rlw_tv_msg_time = null;
    target.item_system_message_act_rlw_tv_title = null;
    target.item_system_message_act_rlw_tv_msg_about = null;
  }
}
