/*
 * Binding type whose constructor takes a MessageTypeAdapter$ViewHolder and a row view, then looks
 * up a required ImageView in that view by id.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MessageTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MessageTypeAdapter$ViewHolder_ViewBinding(MessageTypeAdapter$ViewHolder target, View source) {
    // findRequiredViewAsType throws if source lacks the id or the view it finds is not an
    // ImageView.
    ImageView item_msg_center_act_rlw_iv_icon = Utils.findRequiredViewAsType(source, R.id.item_msg_center_act_rlw_iv_icon, "field 'item_msg_center_act_rlw_iv_icon'", ImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
