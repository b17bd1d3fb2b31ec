/*
 * Looks up the activity's five views by id in the given root and stores them in its fields. unbind
 * clears those fields and the stored target. findRequiredViewAsType fails when binding if an id is
 * missing or its view has a different type than the field.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class UserUnsubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private UserUnsubscribeActivity target;

  @UiThread
  public UserUnsubscribeActivity_ViewBinding(UserUnsubscribeActivity target, View source) {
    this.target = target;

    target.mAppInfoActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.m_app_info_act_set_system_title_bar, "field 'mAppInfoActSetSystemTitleBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDoUserUnsubscribe = Utils.findRequiredViewAsType(source, R.id.tv_do_user_unsubscribe, "field 'tvDoUserUnsubscribe'", Button.class);
    target.tvUnsubscribeAgreeText = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribe_agree_text, "field 'tvUnsubscribeAgreeText'", TextView.class);
    target.cbDoUnsubscribe = Utils.findRequiredViewAsType(source, R.id.cb_do_unsubscribe, "field 'cbDoUnsubscribe'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUnsubscribeActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppInfoActSetSystemTitleBar = null;
    target.ivBack = null;
    target.tvDoUserUnsubscribe = null;
    target.tvUnsubscribeAgreeText = null;
    target.cbDoUnsubscribe = null;
  }
}
