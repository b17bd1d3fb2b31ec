/*
 * Wires the views of MemberShowActivity's layout to its annotated fields and clears them again.
 * The constructor looks up each view by id in source and assigns it to the matching field. unbind
 * drops both the activity reference and every field, and may run only once per binding.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MemberShowActivity_ViewBinding implements Unbinder {
  private MemberShowActivity target;

  /**
   * Each lookup throws, naming the field from the quoted description, if the id is absent from
   * source or the view is not of the given class. A layout change must therefore keep these ids
   * and types in step with the fields.
   */
  @UiThread
  public MemberShowActivity_ViewBinding(MemberShowActivity target, View source) {
    this.target = target;

    target.mMemberShowActSetSystemTitleBar = Utils.findRequiredViewAsType(source, R.id.member_show_act_set_system_title_bar, "field 'mMemberShowActSetSystemTitleBar'", LinearLayout.class);
    target.mMemberShowActIvBackUserInfoAct = Utils.findRequiredViewAsType(source, R.id.member_show_act_iv_back_user_info_act, "field 'mMemberShowActIvBackUserInfoAct'", ImageView.class);
    target.mActivityVipDefine = Utils.findRequiredViewAsType(source, R.id.activity_vip_define, "field 'mActivityVipDefine'", TextView.class);
    target.mActivityVipDefineExplain = Utils.findRequiredViewAsType(source, R.id.activity_vip_define_explain, "field 'mActivityVipDefineExplain'", TextView.class);
    target.tvNormalVip = Utils.findRequiredViewAsType(source, R.id.tv_normal_vip, "field 'tvNormalVip'", TextView.class);
    target.tvMidVip = Utils.findRequiredViewAsType(source, R.id.tv_mid_vip, "field 'tvMidVip'", TextView.class);
    target.tvHighVip = Utils.findRequiredViewAsType(source, R.id.tv_high_vip, "field 'tvHighVip'", TextView.class);
    target.tvMaxVip = Utils.findRequiredViewAsType(source, R.id.tv_max_vip, "field 'tvMaxVip'", TextView.class);
    target.normalVipEx = Utils.findRequiredViewAsType(source, R.id.normalVipEx, "field 'normalVipEx'", TextView.class);
    target.midVipEx = Utils.findRequiredViewAsType(source, R.id.midVipEx, "field 'midVipEx'", TextView.class);
    target.highVipEx = Utils.findRequiredViewAsType(source, R.id.highVipEx, "field 'highVipEx'", TextView.class);
    target.maxVipEx = Utils.findRequiredViewAsType(source, R.id.maxVipEx, "field 'maxVipEx'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass override to call this method. Copying target to a local and
   * nulling the instance field first makes a second call fail with IllegalStateException rather
   * than repeat.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer holds them after
    // unbinding.
    target.mMemberShowActSetSystemTitleBar = null;
    target.mMemberShowActIvBackUserInfoAct = null;
    target.mActivityVipDefine = null;
    target.mActivityVipDefineExplain = null;
    target.tvNormalVip = null;
    target.tvMidVip = null;
    target.tvHighVip = null;
    target.tvMaxVip = null;
    target.normalVipEx = null;
    target.midVipEx = null;
    target.highVipEx = null;
    target.maxVipEx = null;
  }
}
