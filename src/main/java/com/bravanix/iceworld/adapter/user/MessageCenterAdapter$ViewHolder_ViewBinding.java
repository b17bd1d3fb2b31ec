/*
 * Fills the three TextView fields of MessageCenterAdapter.ViewHolder from a row view and can later
 * null them out again. ButterKnife.bind in the holder's constructor finds this type by the
 * holder's class name plus _ViewBinding and runs this constructor once for each new row.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MessageCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ViewHolder holder;

  @UiThread
  public MessageCenterAdapter$ViewHolder_ViewBinding(MessageCenterAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches source by id. The quoted field description goes into the exception
    // ButterKnife throws when the id is missing or the view is not a TextView.
    holder.item_system_message_act_rlw_tv_msg_time = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_msg_time, "field 'item_system_message_act_rlw_tv_msg_time'", TextView.class);
    holder.item_system_message_act_rlw_tv_title = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_title, "field 'item_system_message_act_rlw_tv_title'", TextView.class);
    holder.item_system_message_act_rlw_tv_msg_about = Utils.findRequiredViewAsType(source, R.id.item_system_message_act_rlw_tv_msg_about, "field 'item_system_message_act_rlw_tv_msg_about'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields are cleared, so a second unbind fails the
    // null check above.
    this.holder = null;

    holder.item_system_message_act_rlw_tv_msg_time = null;
    holder.item_system_message_act_rlw_tv_title = null;
    holder.item_system_message_act_rlw_tv_msg_about = null;
  }
}
