/*
 * Binds MessageDetailActivity's title bar, back arrow, three text views and WebView to its fields,
 * and nulls them all on unbind. The layout's view types must match these fields; in particular
 * text_content must be a WebView.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * A missing id or a view of another class throws here, with the quoted field name in the
   * message.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.system_message_act_set_system_title_bar = Utils.findRequiredViewAsType(source, R.id.system_message_act_set_system_title_bar, "field 'system_message_act_set_system_title_bar'", LinearLayout.class);
    target.system_message_act_iv_back_user_info_act = Utils.findRequiredViewAsType(source, R.id.system_message_act_iv_back_user_info_act, "field 'system_message_act_iv_back_user_info_act'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_msg_title = Utils.findRequiredViewAsType(source, R.id.text_msg_title, "field 'text_msg_title'", TextView.class);
    target.text_msg_date = Utils.findRequiredViewAsType(source, R.id.text_msg_date, "field 'text_msg_date'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", WebView.class);
  }

  /**
   * The local copy lets the guard reject a second unbind with IllegalStateException once target
   * has been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.system_message_act_set_system_title_bar = null;
    target.system_message_act_iv_back_user_info_act = null;
    target.text_title = null;
    target.text_msg_title = null;
    target.text_msg_date = null;
    target.text_content = null;
  }
}
