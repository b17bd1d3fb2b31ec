/*
 * Binds RegisterActivity's nineteen view fields from a view tree and later clears them. The
 * constructor looks up each id under source in field order and casts the view to the field's
 * declared type. unbind nulls the same nineteen fields so the activity stops holding the views.
 * The layout must supply every id with a matching view type, or binding fails partway through.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Must run on the UI thread. Lookups run one after another, so the first missing or mistyped id
   * throws and leaves every later field unassigned.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mSystemTitleBar'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The six view_reloading ids are the same ones RegisterNextActivity declares with @BindView,
    // so both screens' layouts need views with these ids and types.
    target.mViewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'mViewReloadingLlLoading'", LinearLayout.class);
    target.mViewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'mViewReloadingIv'", ImageView.class);
    target.mViewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'mViewReloadingTv'", TextView.class);
    target.mViewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'mViewReloadingBt'", Button.class);
    target.mViewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'mViewReloadingLlReloading'", LinearLayout.class);
    target.mViewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'mViewReloadingLlShow'", LinearLayout.class);
    // This label is the one selectMainlandCode and selectHongKongCode rewrite with "+86" or
    // "+852".
    target.mActivityRegTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_phone, "field 'mActivityRegTvPhone'", TextView.class);
    target.mActivityRegView = Utils.findRequiredViewAsType(source, R.id.activity_reg_view, "field 'mActivityRegView'", ImageView.class);
    target.mLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_area_code, "field 'mLayoutAreaCode'", LinearLayout.class);
    target.mActivityRegEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone, "field 'mActivityRegEtPhone'", EditText.class);
    target.mActivityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'mActivityRegEtPhoneNumber'", EditText.class);
    target.mActivityRegTipsTv1 = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv1, "field 'mActivityRegTipsTv1'", TextView.class);
    target.mActivityRegTipsTv2 = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv2, "field 'mActivityRegTipsTv2'", TextView.class);
    // The checkbox bound here gates both the next button's background and the submit checks in
    // onClick.
    target.mActivityRegTipsCk = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_ck, "field 'mActivityRegTipsCk'", CheckBox.class);
    target.mActivityRegTipsTvRl = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv_rl, "field 'mActivityRegTipsTvRl'", RelativeLayout.class);
    target.mActivityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'mActivityRegNextButton'", Button.class);
    target.mActivityReg = Utils.findRequiredViewAsType(source, R.id.activity_reg, "field 'mActivityReg'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are cleared. Nulling target
   * first makes a repeated call throw IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mActivityRegTipsTv1 = null;
    target.mActivityRegTipsTv2 = null;
    target.mActivityRegTipsCk = null;
    target.mActivityRegTipsTvRl = null;
    target.mActivityRegNextButton = null;
    target.mActivityReg = null;
  }
}
