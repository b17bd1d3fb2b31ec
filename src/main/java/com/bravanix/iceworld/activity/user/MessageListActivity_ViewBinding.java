/*
 * Binds MessageListActivity's title bar, back arrow, title text, refresh view and list view to its
 * fields, and nulls them on unbind. The activity's initView and initEvent dereference these
 * fields, so they fail if called before binding or after unbind.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * xrefreshview must be an XRefreshView and listView a ListView in the layout, or the lookup
   * throws with the quoted field name.
   */
  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.mSystemMessageActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_message_act_set_system_title_bar, "field 'mSystemMessageActSetSystemTitleBar'", LinearLayout.class);
    target.mSystemMessageActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.system_message_act_iv_back_user_info_act, "field 'mSystemMessageActIvBackUserInfoAct'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  /**
   * A second unbind throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemMessageActSetSystemTitleBar = null;
    target.mSystemMessageActIvBackUserInfoAct = null;
    target.text_title = null;
    target.xrefreshview = null;
    target.listView = null;
  }
}
