/*
 * Connects each @BindView field of SmsLoginActivity to its view in the inflated layout and later
 * clears them. The constructor looks up every id under source and casts it to the field's declared
 * type; unbind then nulls the same fields. The two lists must match the annotated fields, or a
 * field is either left unset or keeps a view after unbind.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private SmsLoginActivity target;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field from the description string, so a layout change fails at bind time rather
    // than at first use.
    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mViewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'mViewReloadingLlLoading'", LinearLayout.class);
    target.mViewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'mViewReloadingIv'", ImageView.class);
    target.mViewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'mViewReloadingTv'", TextView.class);
    target.mViewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'mViewReloadingBt'", Button.class);
    target.mViewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'mViewReloadingLlReloading'", LinearLayout.class);
    target.mViewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'mViewReloadingLlShow'", LinearLayout.class);
    target.mActivityRegTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_phone, "field 'mActivityRegTvPhone'", TextView.class);
    target.mActivityRegView = Utils.findRequiredViewAsType(source, R.id.activity_reg_view, "field 'mActivityRegView'", ImageView.class);
    target.mLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_areacode, "field 'mLayoutAreaCode'", LinearLayout.class);
    target.mActivityRegEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone, "field 'mActivityRegEtPhone'", EditText.class);
    target.mActivityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'mActivityRegEtPhoneNumber'", EditText.class);
    target.mActivityRegTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_number_time, "field 'mActivityRegTvNumberTime'", Button.class);
    target.mActivityRegTipsTv2 = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv_2, "field 'mActivityRegTipsTv2'", TextView.class);
    // This CheckBox is looked up under activity_reg_ll_tips, the id named by the activity's
    // annotation.
    target.mActivityRegTipsCk = Utils.findRequiredViewAsType(source, R.id.activity_reg_ll_tips, "field 'mActivityRegTipsCk'", CheckBox.class);
    target.mActivityRegTipsTvRl = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv_rl, "field 'mActivityRegTipsTvRl'", RelativeLayout.class);
    target.mActivityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'mActivityRegNextButton'", Button.class);
    target.mActivityReg = Utils.findRequiredViewAsType(source, R.id.activity_reg, "field 'mActivityReg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder holds nothing after
    // this call.
    this.target = null;

    // Nulling every field lets the views be released while the activity object itself is still
    // referenced.
    target.mSystemTitleBar = null;
    target.mTitleBar = null;
    target.mViewReloadingLlLoading = null;
    target.mViewReloadingIv = null;
    target.mViewReloadingTv = null;
    target.mViewReloadingBt = null;
    target.mViewReloadingLlReloading = null;
    target.mViewReloadingLlShow = null;
    target.mActivityRegTvPhone = null;
    target.mActivityRegView = null;
    target.mLayoutAreaCode = null;
    target.mActivityRegEtPhone = null;
    target.mActivityRegEtPhoneNumber = null;
    target.mActivityRegTvNumberTime = null;
    target.mActivityRegTipsTv2 = null;
    target.mActivityRegTipsCk = null;
    target.mActivityRegTipsTvRl = null;
    target.mActivityRegNextButton = null;
    target.mActivityReg = null;
  }
}
