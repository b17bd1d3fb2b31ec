/*
 * Looks up five views of a SetUserSchoolActivity inside a source view and stores them in the
 * activity's fields. unbind sets those fields back to null. The constructor must run before the
 * activity reads the fields, and unbind can succeed only once per instance.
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

public class SetUserSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SetUserSchoolActivity target;

  @UiThread
  public SetUserSchoolActivity_ViewBinding(SetUserSchoolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name only feeds that error message.
    target.mSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.set_system_title_bar, "field 'mSetSystemTitleBar'", LinearLayout.class);
    target.mSetSchoolActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.set_school_act_iv_back_user_info_act, "field 'mSetSchoolActIvBackUserInfoAct'", ImageView.class);
    target.mSetSchoolActTvSureName = Utils.findRequiredViewAsType(source, R.id.set_school_act_tv_sure_name, "field 'mSetSchoolActTvSureName'", TextView.class);
    target.mSetSchoolActEdtInput = Utils.findRequiredViewAsType(source, R.id.set_school_act_edt_input, "field 'mSetSchoolActEdtInput'", EditText.class);
    target.mActivitySetSchool = Utils.findRequiredViewAsType(source, R.id.activity_set_school, "field 'mActivitySetSchool'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserSchoolActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetSystemTitleBar = null;
    target.mSetSchoolActIvBackUserInfoAct = null;
    target.mSetSchoolActTvSureName = null;
    target.mSetSchoolActEdtInput = null;
    target.mActivitySetSchool = null;
  }
}
