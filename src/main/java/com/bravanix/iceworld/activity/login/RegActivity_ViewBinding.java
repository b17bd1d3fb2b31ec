/*
 * Finds each view that RegActivity uses in a given root view and stores it in the activity's
 * matching field, then sets those fields back to null on unbind. The constructor must run after
 * the layout has been inflated, because every lookup here is required and fails at once if its
 * view is absent. unbind releases the references when the screen is torn down and may be called
 * only once per binding.
 */
package com.bravanix.iceworld.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

/**
 * Holds the single activity whose fields it fills; its own target field doubles as the "still
 * bound" flag that unbind checks.
 */
public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, null afterwards.
   */
  private RegActivity target;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class; a
    // missing id or a view of another class throws IllegalStateException with a message naming the
    // field from the quoted description, so a layout change that drops or retypes one of these
    // views fails here rather than at first use.
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.viewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'viewReloadingLlLoading'", LinearLayout.class);
    target.viewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'viewReloadingIv'", ImageView.class);
    target.viewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'viewReloadingTv'", TextView.class);
    target.viewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'viewReloadingBt'", Button.class);
    target.viewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'viewReloadingLlReloading'", LinearLayout.class);
    target.viewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'viewReloadingLlShow'", LinearLayout.class);
    target.activityRegTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_phone, "field 'activityRegTvPhone'", TextView.class);
    target.activityRegView = Utils.findRequiredViewAsType(source, R.id.activity_reg_view, "field 'activityRegView'", ImageView.class);
    target.activityRegEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone, "field 'activityRegEtPhone'", EditText.class);
    target.activityRegEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_reg_et_phone_number, "field 'activityRegEtPhoneNumber'", EditText.class);
    // Bound as a Button despite the field name, so the layout's view with this id must be a Button
    // or subclass, or the cast check throws.
    target.activityRegTvNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_number_time, "field 'activityRegTvNumberTime'", Button.class);
    target.activityRegTipsTv = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv, "field 'activityRegTipsTv'", TextView.class);
    target.activityRegTipsShowTv = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_show_tv, "field 'activityRegTipsShowTv'", TextView.class);
    target.activityRegNextButton = Utils.findRequiredViewAsType(source, R.id.activity_reg_next_button, "field 'activityRegNextButton'", Button.class);
    target.activityReg = Utils.findRequiredViewAsType(source, R.id.activity_reg, "field 'activityReg'", LinearLayout.class);
    target.activityRegTipsTvRl = Utils.findRequiredViewAsType(source, R.id.activity_reg_tips_tv_rl, "field 'activityRegTipsTvRl'", RelativeLayout.class);
    // Adding a view to RegActivity needs both a lookup line here and a matching null assignment in
    // unbind.
    target.mLayoutAreaCode = Utils.findRequiredViewAsType(source, R.id.layout_area_code, "field 'mLayoutAreaCode'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version (CallSuper), otherwise these fields
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding, so each
    // binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop; the local copy keeps the activity reachable only for the rest
    // of this call.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree, so code
    // touching a view after unbind gets null instead of a detached layout.
    target.systemTitleBar = null;
    target.titleBar = null;
    target.viewReloadingLlLoading = null;
    target.viewReloadingIv = null;
    target.viewReloadingTv = null;
    target.viewReloadingBt = null;
    target.viewReloadingLlReloading = null;
    target.viewReloadingLlShow = null;
    target.activityRegTvPhone = null;
    target.activityRegView = null;
    target.activityRegEtPhone = null;
    target.activityRegEtPhoneNumber = null;
    target.activityRegTvNumberTime = null;
    target.activityRegTipsTv = null;
    target.activityRegTipsShowTv = null;
    target.activityRegNextButton = null;
    target.activityReg = null;
    target.activityRegTipsTvRl = null;
    target.mLayoutAreaCode = null;
  }
}
