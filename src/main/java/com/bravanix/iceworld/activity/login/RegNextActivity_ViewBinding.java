/*
 * Finds each view RegNextActivity uses in a root view, stores it in the matching activity field,
 * and sets those fields to null on unbind. Construction must follow layout inflation because every
 * lookup is required, and unbind may run only once per binding.
 */
package com.bravanix.iceworld.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

/**
 * Its target field is both the bound activity and the flag that unbind checks.
 */
public class RegNextActivity_ViewBinding implements Unbinder {
  private RegNextActivity target;

  /**
   * Runs on the UI thread; source is the root view searched for each id below.
   */
  @UiThread
  public RegNextActivity_ViewBinding(RegNextActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the field from the quoted description. The layout must
    // therefore contain both edit texts, even though RegNextActivity hides one of them in each
    // mode.
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.viewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'viewReloadingLlLoading'", LinearLayout.class);
    target.viewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'viewReloadingIv'", ImageView.class);
    target.viewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'viewReloadingTv'", TextView.class);
    target.viewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'viewReloadingBt'", Button.class);
    target.viewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'viewReloadingLlReloading'", LinearLayout.class);
    target.viewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'viewReloadingLlShow'", LinearLayout.class);
    target.activityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'activityRegEtPhoneNumber'", EditText.class);
    // The resend control is bound as a Button, so the layout must declare a Button or subclass
    // under this id.
    target.activityRegNextTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_tv_number_time, "field 'activityRegNextTvNumberTime'", Button.class);
    target.activityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'activityRegNextButton'", Button.class);
    target.activityRegNext = Utils.findRequiredViewAsType(source, R.id.activity_reg_next, "field 'activityRegNext'", LinearLayout.class);
    target.activityRegEtPhoneNumberReg = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number_reg, "field 'activityRegEtPhoneNumberReg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; the binding drops its activity reference before clearing the fields.
    RegNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so any callback that still
    // reads these fields after unbind gets null.
    target.systemTitleBar = null;
    target.titleBar = null;
    target.viewReloadingLlLoading = null;
    target.viewReloadingIv = null;
    target.viewReloadingTv = null;
    target.viewReloadingBt = null;
    target.viewReloadingLlReloading = null;
    target.viewReloadingLlShow = null;
    target.activityRegEtPhoneNumber = null;
    target.activityRegNextTvNumberTime = null;
    target.activityRegNextButton = null;
    target.activityRegNext = null;
    target.activityRegEtPhoneNumberReg = null;
  }
}
