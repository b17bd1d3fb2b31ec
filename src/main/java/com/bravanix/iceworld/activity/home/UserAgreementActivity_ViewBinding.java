/*
 * Binds UserAgreementActivity's fields to its layout: the constructor finds each required view by
 * id under source with a type check and assigns it, and unbind nulls those fields and the activity
 * reference. A lookup throws an exception naming the field if an id is missing or has a different
 * view type; unbind may run only once, and a second call throws IllegalStateException.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.activityUserAgreement = Utils.findRequiredViewAsType(source, R.id.activity_user_agreement, "field 'activityUserAgreement'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTitleBar = null;
    target.titleBar = null;
    target.activityUserAgreement = null;
    target.mWebView = null;
  }
}
