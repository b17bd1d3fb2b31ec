/*
 * Binds the eleven views of SettingsActivity by resource id into its fields and releases them in
 * unbind. Each lookup is required and checked against the expected class, so a layout that lacks
 * one of these ids, or uses another view type, fails when the binding is created. The constructor
 * sets target first and unbind clears it first, which is how a repeated unbind is detected.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, or null once unbind has run.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mSettingActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.mSettingActSetSystemTitleBar, "field 'mSettingActSetSystemTitleBar'", LinearLayout.class);
    target.mSettingActIvBackUserFmt = Utils.findRequiredViewAsType(source, R.id.mSettingActIvBackUserFmt, "field 'mSettingActIvBackUserFmt'", ImageView.class);
    target.mSettingActTvIceName = Utils.findRequiredViewAsType(source, R.id.mSettingActTvIceName, "field 'mSettingActTvIceName'", TextView.class);
    // The choose-ice row is bound as a LinearLayout while most other rows are RelativeLayouts, so
    // the class argument must match the layout file.
    target.mSettingActRltChooseIce = Utils.findRequiredViewAsType(source, R.id.mSettingActRltChooseIce, "field 'mSettingActRltChooseIce'", LinearLayout.class);
    // The cache size label is a plain TextView; SettingsActivity writes the formatted size into
    // it.
    target.setting_act_tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.setting_act_tv_clear_cache, "field 'setting_act_tv_clear_cache'", TextView.class);
    target.mSettingActRltClearCache = Utils.findRequiredViewAsType(source, R.id.mSettingActRltClearCache, "field 'mSettingActRltClearCache'", RelativeLayout.class);
    target.mSettingActRltBack = Utils.findRequiredViewAsType(source, R.id.mSettingActRltBack, "field 'mSettingActRltBack'", RelativeLayout.class);
    target.mSettingActTvAppVersions = Utils.findRequiredViewAsType(source, R.id.mSettingActTvAppVersions, "field 'mSettingActTvAppVersions'", TextView.class);
    target.mSettingActRltAppInfo = Utils.findRequiredViewAsType(source, R.id.mSettingActRltAppInfo, "field 'mSettingActRltAppInfo'", RelativeLayout.class);
    target.mSettingActRltIntoPassword = Utils.findRequiredViewAsType(source, R.id.mSettingActRltIntoPassword, "field 'mSettingActRltIntoPassword'", RelativeLayout.class);
    target.mSettingActUnsubscribe = Utils.findRequiredViewAsType(source, R.id.mSettingActUnsubscribe, "field 'mSettingActUnsubscribe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the eleven fields set in the constructor; a newly bound field needs a matching
    // line here.
    target.mSettingActSetSystemTitleBar = null;
    target.mSettingActIvBackUserFmt = null;
    target.mSettingActTvIceName = null;
    target.mSettingActRltChooseIce = null;
    target.setting_act_tv_clear_cache = null;
    target.mSettingActRltClearCache = null;
    target.mSettingActRltBack = null;
    target.mSettingActTvAppVersions = null;
    target.mSettingActRltAppInfo = null;
    target.mSettingActRltIntoPassword = null;
    target.mSettingActUnsubscribe = null;
  }
}
