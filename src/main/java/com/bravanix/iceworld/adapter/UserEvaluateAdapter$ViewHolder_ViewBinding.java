/*
 * Wires the twelve views of one user-evaluation row into a UserEvaluateAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by id inside the row and writes it
 * straight into the holder's fields, so those fields must stay non-private and in this package.
 * ButterKnife.bind finds this class by adding "_ViewBinding" to the holder's binary name, which
 * contains '$' for a nested class, so renaming or moving either class breaks the lookup. unbind
 * works once per binding and a second call throws.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class UserEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private UserEvaluateAdapter.ViewHolder target;

  /**
   * Must run on the main thread because it reads the view tree. If source lacks any listed id, or
   * the view there is of another type, findRequiredViewAsType throws IllegalStateException and
   * names the quoted field.
   */
  @UiThread
  public UserEvaluateAdapter$ViewHolder_ViewBinding(UserEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups are independent, so their order does not matter. Each bound view needs a line
    // here, a line in unbind and an annotated field in the holder.
    target.adUserEvaluateTvTime = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_tvTime, "field 'adUserEvaluateTvTime'", TextView.class);
    target.adUserEvaluateIv = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_iv, "field 'adUserEvaluateIv'", ImageView.class);
    target.adUserEvaluateTvTop = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_tvTop, "field 'adUserEvaluateTvTop'", TextView.class);
    target.adUserEvaluateRadioOne = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_radioOne, "field 'adUserEvaluateRadioOne'", RadioButton.class);
    target.adUserEvaluateRadioTwo = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_radioTwo, "field 'adUserEvaluateRadioTwo'", RadioButton.class);
    target.adUserEvaluateRadioThree = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_radioThree, "field 'adUserEvaluateRadioThree'", RadioButton.class);
    target.adUserEvaluateRadioFour = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_radioFour, "field 'adUserEvaluateRadioFour'", RadioButton.class);
    target.adUserEvaluateRadioFive = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_radioFive, "field 'adUserEvaluateRadioFive'", RadioButton.class);
    target.adUserEvaluateIvLl = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_iv_ll, "field 'adUserEvaluateIvLl'", LinearLayout.class);
    target.adUserEvaluateScore = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_score, "field 'adUserEvaluateScore'", TextView.class);
    target.adUserEvaluateContent = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_content, "field 'adUserEvaluateContent'", TextView.class);
    target.adUserEvaluateRl = Utils.findRequiredViewAsType(source, R.id.ad_user_evaluate_rl, "field 'adUserEvaluateRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above and throws.
    this.target = null;

    // Dropping every view reference lets the row views be collected even while the holder is still
    // reachable.
    target.adUserEvaluateTvTime = null;
    target.adUserEvaluateIv = null;
    target.adUserEvaluateTvTop = null;
    target.adUserEvaluateRadioOne = null;
    target.adUserEvaluateRadioTwo = null;
    target.adUserEvaluateRadioThree = null;
    target.adUserEvaluateRadioFour = null;
    target.adUserEvaluateRadioFive = null;
    target.adUserEvaluateIvLl = null;
    target.adUserEvaluateScore = null;
    target.adUserEvaluateContent = null;
    target.adUserEvaluateRl = null;
  }
}
