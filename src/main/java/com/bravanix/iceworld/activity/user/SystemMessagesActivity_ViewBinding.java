/*
 * Looks up the activity's five views by id in the given root and stores them in its fields. unbind
 * clears those fields and the stored target. findRequiredViewAsType fails at bind time when an id
 * is missing or its view has another type.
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

public class SystemMessagesActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private SystemMessagesActivity target;

  @UiThread
  public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target, View source) {
    this.target = target;

    target.mSystemMessageActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_message_act_set_system_title_bar, "field 'mSystemMessageActSetSystemTitleBar'", LinearLayout.class);
    target.mSystemMessageActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.system_message_act_iv_back_user_info_act, "field 'mSystemMessageActIvBackUserInfoAct'", ImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessagesActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemMessageActSetSystemTitleBar = null;
    target.mSystemMessageActIvBackUserInfoAct = null;
    target.text_title = null;
    target.xrefreshview = null;
    target.listView = null;
  }
}
