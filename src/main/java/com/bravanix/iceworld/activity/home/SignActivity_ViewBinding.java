/*
 * Binds SignActivity's view fields for Butter Knife. The constructor looks up each id under the
 * given root view with Utils.findRequiredViewAsType, casts it to the field's type and assigns it
 * straight to the activity's package-visible field. unbind sets every one of those fields back to
 * null. The binder must be constructed before the activity uses its views. unbind may be called
 * only once, because it clears the stored target and a second call finds it null and throws.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SignActivity target;

  /**
   * Each lookup is required: a missing view or one of the wrong type fails, and the quoted field
   * description appears in the error so the failing field can be identified.
   */
  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // The title bar is looked up as the app's own TitleBar type, so the activity can call its
    // setTitle, addAction and click-listener methods without a cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.actSignTvSocreNumber = Utils.findRequiredViewAsType(source, R.id.act_sign_tv_socre_number, "field 'actSignTvSocreNumber'", TextView.class);
    target.actSignTvTimeNumber = Utils.findRequiredViewAsType(source, R.id.act_sign_tv_time_number, "field 'actSignTvTimeNumber'", TextView.class);
    target.actSignBt = Utils.findRequiredViewAsType(source, R.id.act_sign_bt, "field 'actSignBt'", Button.class);
    target.activitySignIvOne = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_one, "field 'activitySignIvOne'", ImageView.class);
    target.activitySignTvOneScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_one_score, "field 'activitySignTvOneScore'", TextView.class);
    target.activitySignTvOne = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_one, "field 'activitySignTvOne'", TextView.class);
    target.activitySignIvTwo = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_two, "field 'activitySignIvTwo'", ImageView.class);
    target.activitySignTvTwoScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_two_score, "field 'activitySignTvTwoScore'", TextView.class);
    target.activitySignTvTwo = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_two, "field 'activitySignTvTwo'", TextView.class);
    target.activitySignIvThree = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_three, "field 'activitySignIvThree'", ImageView.class);
    target.activitySignTvThreeScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_three_score, "field 'activitySignTvThreeScore'", TextView.class);
    target.activitySignTvThree = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_three, "field 'activitySignTvThree'", TextView.class);
    target.activitySignIvFour = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_four, "field 'activitySignIvFour'", ImageView.class);
    target.activitySignTvFourScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_four_score, "field 'activitySignTvFourScore'", TextView.class);
    target.activitySignTvFour = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_four, "field 'activitySignTvFour'", TextView.class);
    target.activitySignIvFive = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_five, "field 'activitySignIvFive'", ImageView.class);
    target.activitySignTvFiveScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_five_score, "field 'activitySignTvFiveScore'", TextView.class);
    target.activitySignTvFive = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_five, "field 'activitySignTvFive'", TextView.class);
    target.activitySignIvSix = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_six, "field 'activitySignIvSix'", ImageView.class);
    target.activitySignTvSixScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_six_score, "field 'activitySignTvSixScore'", TextView.class);
    target.activitySignTvSix = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_six, "field 'activitySignTvSix'", TextView.class);
    target.activitySignIvSeven = Utils.findRequiredViewAsType(source, R.id.activity_sign_iv_seven, "field 'activitySignIvSeven'", ImageView.class);
    target.activitySignTvSevenScore = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_seven_score, "field 'activitySignTvSevenScore'", TextView.class);
    target.activitySignTvSeven = Utils.findRequiredViewAsType(source, R.id.activity_sign_tv_seven, "field 'activitySignTvSeven'", TextView.class);
    target.activitySignRlShowsign = Utils.findRequiredViewAsType(source, R.id.activity_sign_rl_showsign, "field 'activitySignRlShowsign'", RelativeLayout.class);
    // Looked up by the same numeric id that the field's @BindView uses, so this binding and the
    // annotation must change together.
    target.systemTitleBar = Utils.findRequiredViewAsType(source, 2131297481, "field 'systemTitleBar'", LinearLayout.class);
    target.viewReloadingLlLoading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_loading, "field 'viewReloadingLlLoading'", LinearLayout.class);
    target.viewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'viewReloadingIv'", ImageView.class);
    target.viewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'viewReloadingTv'", TextView.class);
    target.viewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'viewReloadingBt'", Button.class);
    target.viewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'viewReloadingLlReloading'", LinearLayout.class);
    target.viewReloadingLlShow = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_show, "field 'viewReloadingLlShow'", LinearLayout.class);
    // Assignment order here doesn't matter to the activity, since the fields are only read after
    // the constructor returns.
    target.text_rule = Utils.findRequiredViewAsType(source, R.id.text_rule, "field 'text_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Guards against a second unbind: once target is null the bindings have been cleared and the
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the guard
    // above.
    this.target = null;

    // Sets every field the constructor assigned to null, so the activity no longer holds its
    // views; any activity code that touches these fields after unbind sees null.
    target.titleBar = null;
    target.actSignTvSocreNumber = null;
    target.actSignTvTimeNumber = null;
    target.actSignBt = null;
    target.activitySignIvOne = null;
    target.activitySignTvOneScore = null;
    target.activitySignTvOne = null;
    target.activitySignIvTwo = null;
    target.activitySignTvTwoScore = null;
    target.activitySignTvTwo = null;
    target.activitySignIvThree = null;
    target.activitySignTvThreeScore = null;
    target.activitySignTvThree = null;
    target.activitySignIvFour = null;
    target.activitySignTvFourScore = null;
    target.activitySignTvFour = null;
    target.activitySignIvFive = null;
    target.activitySignTvFiveScore = null;
    target.activitySignTvFive = null;
    target.activitySignIvSix = null;
    target.activitySignTvSixScore = null;
    target.activitySignTvSix = null;
    target.activitySignIvSeven = null;
    target.activitySignTvSevenScore = null;
    target.activitySignTvSeven = null;
    target.activitySignRlShowsign = null;
    target.systemTitleBar = null;
    target.viewReloadingLlLoading = null;
    target.viewReloadingIv = null;
    target.viewReloadingTv = null;
    target.viewReloadingBt = null;
    target.viewReloadingLlReloading = null;
    target.viewReloadingLlShow = null;
    target.text_rule = null;
  }
}
