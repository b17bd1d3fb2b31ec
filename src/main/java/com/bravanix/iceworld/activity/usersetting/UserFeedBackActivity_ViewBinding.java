/*
 * Finds the feedback screen's five views in a source view, assigns them to the activity's fields
 * and sets them all to null on unbind. The activity's click wiring and character counter use these
 * fields, so binding has to happen before initEvent runs.
 */
package com.bravanix.iceworld.activity.usersetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private UserFeedBackActivity target;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
    this.target = target;

    target.mSetUserNameActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_set_system_title_bar, "field 'mSetUserNameActSetSystemTitleBar'", LinearLayout.class);
    target.mSetUserNameActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_iv_back_user_info_act, "field 'mSetUserNameActIvBackUserInfoAct'", ImageView.class);
    target.mSetUserNameActIvCommit = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_iv_commit, "field 'mSetUserNameActIvCommit'", TextView.class);
    target.mSetUserNameActEdt = Utils.findRequiredViewAsType(source, R.id.set_user_name_act_edt, "field 'mSetUserNameActEdt'", EditText.class);
    // tvTextNum is the counter that afterTextChanged writes to. A missing or wrongly typed view
    // makes this lookup throw, with the quoted field name in the message.
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // Calling unbind a second time throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetUserNameActSetSystemTitleBar = null;
    target.mSetUserNameActIvBackUserInfoAct = null;
    target.mSetUserNameActIvCommit = null;
    target.mSetUserNameActEdt = null;
    target.tvTextNum = null;
  }
}
