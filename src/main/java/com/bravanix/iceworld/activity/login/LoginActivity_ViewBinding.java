/*
 * Connects the views of the login layout to LoginActivity's @BindView fields and disconnects them
 * again. The constructor resolves every id under the given root, checks its class and writes it
 * into the activity. unbind clears the stored activity and then nulls each of those fields, so a
 * binding instance can be unbound once only.
 */
package com.bravanix.iceworld.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.activityLoginIvBack = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_back, "field 'activityLoginIvBack'", ImageView.class);
    target.activityLoginIvLogo = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_logo, "field 'activityLoginIvLogo'", ImageView.class);
    target.activityLoginTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_phone, "field 'activityLoginTvPhone'", TextView.class);
    target.activityLoginView = Utils.findRequiredViewAsType(source, R.id.activity_login_view, "field 'activityLoginView'", ImageView.class);
    target.activityLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phone, "field 'activityLoginEtPhone'", EditText.class);
    target.activityLoginEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phone_number, "field 'activityLoginEtPhoneNumber'", EditText.class);
    target.activityLoginTvOk = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_ok, "field 'activityLoginTvOk'", TextView.class);
    target.activityLoginTv = Utils.findRequiredViewAsType(source, R.id.activity_login_tv, "field 'activityLoginTv'", TextView.class);
    target.activityLoginSignInButton = Utils.findRequiredViewAsType(source, R.id.activity_login_sign_in_button, "field 'activityLoginSignInButton'", Button.class);
    target.activityLoginTvShow = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_show, "field 'activityLoginTvShow'", TextView.class);
    target.mLayoutEreaCode = Utils.findRequiredViewAsType(source, R.id.layout_ereaCode, "field 'mLayoutEreaCode'", LinearLayout.class);
    target.mCbSeePw = Utils.findRequiredViewAsType(source, R.id.cb_see_pw, "field 'mCbSeePw'", CheckBox.class);
    target.mActivityRegTipsTv2 = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv2, "field 'mActivityRegTipsTv2'", TextView.class);
    target.mActivityRegTipsCk = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_ck, "field 'mActivityRegTipsCk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second call throws instead of
    // nulling the fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null. Code in LoginActivity must not use them
    // after unbind, including presenter callbacks that arrive late.
    target.activityLoginIvBack = null;
    target.activityLoginIvLogo = null;
    target.activityLoginTvPhone = null;
    target.activityLoginView = null;
    target.activityLoginEtPhone = null;
    target.activityLoginEtPhoneNumber = null;
    target.activityLoginTvOk = null;
    target.activityLoginTv = null;
    target.activityLoginSignInButton = null;
    target.activityLoginTvShow = null;
    target.mLayoutEreaCode = null;
    target.mCbSeePw = null;
    target.mActivityRegTipsTv2 = null;
    target.mActivityRegTipsCk = null;
  }
}
