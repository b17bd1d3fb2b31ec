/*
 * Binds the single ListView field of a CoachEvaluateFragment from the id coach_evaluate_lv under
 * the given root. unbind resets that field and its target reference, and throws
 * IllegalStateException if it is called a second time.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class CoachEvaluateFragment_ViewBinding implements Unbinder {
  private CoachEvaluateFragment target;

  @UiThread
  public CoachEvaluateFragment_ViewBinding(CoachEvaluateFragment target, View source) {
    this.target = target;

    target.coachEvaluateLv = Utils.findRequiredViewAsType(source, R.id.coach_evaluate_lv, "field 'coachEvaluateLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachEvaluateLv = null;
  }
}
