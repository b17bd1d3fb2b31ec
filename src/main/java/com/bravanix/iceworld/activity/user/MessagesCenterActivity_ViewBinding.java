/*
 * Connects each view field of MessagesCenterActivity to its view under a given root, looked up by
 * resource id, and later releases those references. The constructor fills all thirteen fields, and
 * a missing id or a view of another type makes findRequiredViewAsType throw at once instead of
 * leaving a field null. unbind nulls the same thirteen fields and may run only once.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MessagesCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private MessagesCenterActivity target;

  @UiThread
  public MessagesCenterActivity_ViewBinding(MessagesCenterActivity target, View source) {
    this.target = target;

    target.mMessageCenterActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mMessageCenterActSetSystemTitleBar, "field 'mMessageCenterActSetSystemTitleBar'", LinearLayout.class);
    target.mMessageCenterActIvBack = Utils.findRequiredViewAsType(source, R.id.mMessageCenterActIvBack, "field 'mMessageCenterActIvBack'", ImageView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.system_message_layout = Utils.findRequiredViewAsType(source, R.id.system_message_layout, "field 'system_message_layout'", LinearLayout.class);
    target.normal_message_layout = Utils.findRequiredViewAsType(source, R.id.normal_message_layout, "field 'normal_message_layout'", LinearLayout.class);
    target.item_xiao_xi_center_act_rlw_tv_content = Utils.findRequiredViewAsType(source, R.id.item_xiao_xi_center_act_rlw_tv_content, "field 'item_xiao_xi_center_act_rlw_tv_content'", TextView.class);
    target.image_xiao_xi_dot = Utils.findRequiredViewAsType(source, R.id.image_xiao_xi_dot, "field 'image_xiao_xi_dot'", ImageView.class);
    target.item_xiao_xi_center_act_rlw_tv_time = Utils.findRequiredViewAsType(source, R.id.item_xiao_xi_center_act_rlw_tv_time, "field 'item_xiao_xi_center_act_rlw_tv_time'", TextView.class);
    target.item_msg_center_act_rlw_tv_time = Utils.findRequiredViewAsType(source, R.id.item_msg_center_act_rlw_tv_time, "field 'item_msg_center_act_rlw_tv_time'", TextView.class);
    target.item_msg_center_act_rlw_tv_content = Utils.findRequiredViewAsType(source, R.id.item_msg_center_act_rlw_tv_content, "field 'item_msg_center_act_rlw_tv_content'", TextView.class);
    target.ivMsgSet = Utils.findRequiredViewAsType(source, R.id.ivMsgSet, "field 'ivMsgSet'", ImageView.class);
    target.ivMsgClear = Utils.findRequiredViewAsType(source, R.id.ivMsgClear, "field 'ivMsgClear'", ImageView.class);
    target.ivSystemDot = Utils.findRequiredViewAsType(source, R.id.ivSystemDot, "field 'ivSystemDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesCenterActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release surfaces as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling every view field lets the views be collected while the activity object lives on. Any
    // later use of these fields fails with NullPointerException.
    target.mMessageCenterActSetSystemTitleBar = null;
    target.mMessageCenterActIvBack = null;
    target.xrefreshview = null;
    target.system_message_layout = null;
    target.normal_message_layout = null;
    target.item_xiao_xi_center_act_rlw_tv_content = null;
    target.image_xiao_xi_dot = null;
    target.item_xiao_xi_center_act_rlw_tv_time = null;
    target.item_msg_center_act_rlw_tv_time = null;
    target.item_msg_center_act_rlw_tv_content = null;
    target.ivMsgSet = null;
    target.ivMsgClear = null;
    target.ivSystemDot = null;
  }
}
