/*
 * Connects the widgets of a layout to the fields of UserEvaluateActivity and later disconnects
 * them. The constructor looks up each view in the given root by its id, checks its class and
 * stores it into the matching activity field. unbind hands the references back by setting every
 * one of those fields to null. A binding instance is used once: after unbind the stored target is
 * gone, so a second unbind call throws instead of silently doing nothing.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.ChangeLineLinearlayout;
import com.bravanix.iceworld.view.TitleBar;

public class UserEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared by unbind, and that
   * null value is how a repeated unbind is detected.
   */
  private UserEvaluateActivity target;

  @UiThread
  public UserEvaluateActivity_ViewBinding(UserEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted field name goes into that error message so the failing binding can be
    // located.
    target.activityUserEvaluateLv = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_lv, "field 'activityUserEvaluateLv'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.activityUserEvaluateBtPut = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_bt_put, "field 'activityUserEvaluateBtPut'", Button.class);
    target.activityUserEvaluateRadioOne = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_radio_one, "field 'activityUserEvaluateRadioOne'", CheckBox.class);
    target.activityUserEvaluateRadioTwo = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_radio_two, "field 'activityUserEvaluateRadioTwo'", CheckBox.class);
    target.activityUserEvaluateRadioThree = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_radio_three, "field 'activityUserEvaluateRadioThree'", CheckBox.class);
    target.activityUserEvaluateRadioFour = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_radio_four, "field 'activityUserEvaluateRadioFour'", CheckBox.class);
    target.activityUserEvaluateRadioFive = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_radio_five, "field 'activityUserEvaluateRadioFive'", CheckBox.class);
    // The four bt views are bound as CheckBox, like the five radio views, so the activity fields
    // must have a type a CheckBox can be assigned to.
    target.activityUserEvaluateBtOne = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_bt_one, "field 'activityUserEvaluateBtOne'", CheckBox.class);
    target.activityUserEvaluateBtTwo = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_bt_two, "field 'activityUserEvaluateBtTwo'", CheckBox.class);
    target.activityUserEvaluateBtThree = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_bt_three, "field 'activityUserEvaluateBtThree'", CheckBox.class);
    target.activityUserEvaluateBtFour = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_bt_four, "field 'activityUserEvaluateBtFour'", CheckBox.class);
    target.activityUserEvaluateIvNumber = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_iv_number, "field 'activityUserEvaluateIvNumber'", TextView.class);
    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.activityUserEvaluateTwoLlIv = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_two_ll_iv, "field 'activityUserEvaluateTwoLlIv'", ImageView.class);
    target.activityUserEvaluateLlTwo = Utils.findRequiredViewAsType(source, R.id.activity_user_evaluate_ll_two, "field 'activityUserEvaluateLlTwo'", ChangeLineLinearlayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the views can still be nulled
    // after this binding forgets the activity.
    UserEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call reaches the exception above.
    this.target = null;

    // Dropping every view reference lets the layout be released even if the activity object
    // outlives it. The activity must not touch these fields afterwards.
    target.activityUserEvaluateLv = null;
    target.titleBar = null;
    target.activityUserEvaluateBtPut = null;
    target.activityUserEvaluateRadioOne = null;
    target.activityUserEvaluateRadioTwo = null;
    target.activityUserEvaluateRadioThree = null;
    target.activityUserEvaluateRadioFour = null;
    target.activityUserEvaluateRadioFive = null;
    target.activityUserEvaluateBtOne = null;
    target.activityUserEvaluateBtTwo = null;
    target.activityUserEvaluateBtThree = null;
    target.activityUserEvaluateBtFour = null;
    target.activityUserEvaluateIvNumber = null;
    target.systemTitleBar = null;
    target.activityUserEvaluateTwoLlIv = null;
    target.activityUserEvaluateLlTwo = null;
  }
}
