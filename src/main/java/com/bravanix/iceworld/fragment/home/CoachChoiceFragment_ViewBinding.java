/*
 * Connects a CoachChoiceFragment's view fields to child views of an inflated root and later
 * releases them. The constructor looks up each id under the source view through
 * Utils.findRequiredViewAsType. That call throws if a view is missing or of the wrong class, so
 * binding stops at the first bad id. It writes each result straight into a fragment field. unbind
 * nulls those same fields and drops its reference to the fragment, so it can run only once per
 * binding; a second call throws.
 */
package com.bravanix.iceworld.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bravanix.iceworld.R;

public class CoachChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CoachChoiceFragment target;

  /**
   * Must run on the UI thread. source is the root the ids are looked up under. Each lookup passes
   * a field description that ButterKnife puts in its error message if the id is absent, so the
   * order of lookups only decides which missing view is reported first.
   */
  @UiThread
  public CoachChoiceFragment_ViewBinding(CoachChoiceFragment target, View source) {
    this.target = target;

    target.coachChoiceLv = Utils.findRequiredViewAsType(source, R.id.coach_choice_lv, "field 'coachChoiceLv'", ListView.class);
    target.coachChoiceTvTop = Utils.findRequiredViewAsType(source, R.id.coach_choice_tv_top, "field 'coachChoiceTvTop'", TextView.class);
    // The filter options from here down are bound as CheckBox, so the layout must declare each of
    // these ids as a CheckBox or a subclass, or the typed lookup fails.
    target.coachChoiceNationalTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_national_tv, "field 'coachChoiceNationalTv'", CheckBox.class);
    target.coachChoiceGoldTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_gold_tv, "field 'coachChoiceGoldTv'", CheckBox.class);
    target.coachChoiceChampionTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_champion_tv, "field 'coachChoiceChampionTv'", CheckBox.class);
    target.coachChoiceScoreOneTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_score_one_tv, "field 'coachChoiceScoreOneTv'", CheckBox.class);
    target.coachChoiceScoreTwoTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_score_two_tv, "field 'coachChoiceScoreTwoTv'", CheckBox.class);
    target.coachChoiceScoreThreeTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_score_three_tv, "field 'coachChoiceScoreThreeTv'", CheckBox.class);
    target.coachChoiceScoreFourTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_score_four_tv, "field 'coachChoiceScoreFourTv'", CheckBox.class);
    target.coachChoiceScoreFiveTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_score_five_tv, "field 'coachChoiceScoreFiveTv'", CheckBox.class);
    target.cbMaster = Utils.findRequiredViewAsType(source, R.id.cb_master, "field 'cbMaster'", CheckBox.class);
    target.coachChoiceTvYear = Utils.findRequiredViewAsType(source, R.id.coach_choice_tv_year, "field 'coachChoiceTvYear'", TextView.class);
    target.coachChoiceTenTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_ten_tv, "field 'coachChoiceTenTv'", CheckBox.class);
    target.coachChoiceFiveTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_five_tv, "field 'coachChoiceFiveTv'", CheckBox.class);
    target.coachChoiceFivelowTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_fivelow_tv, "field 'coachChoiceFivelowTv'", CheckBox.class);
    target.fragCoachChoiceLl = Utils.findRequiredViewAsType(source, R.id.frag_coach_choice_ll, "field 'fragCoachChoiceLl'", LinearLayout.class);
    target.coachChoiceResetTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_reset_tv, "field 'coachChoiceResetTv'", TextView.class);
    target.coachChoiceOkayTv = Utils.findRequiredViewAsType(source, R.id.coach_choice_okay_tv, "field 'coachChoiceOkayTv'", TextView.class);
    target.fragCoachChoiceBtLl = Utils.findRequiredViewAsType(source, R.id.frag_coach_choice_bt_ll, "field 'fragCoachChoiceBtLl'", LinearLayout.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mLayoutContainer, "field 'mLayoutContainer'", LinearLayout.class);
    // The field name mXRefreshView and the id xrefreshview differ. The lookup goes by the id, not
    // by the field name.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'mXRefreshView'", XRefreshView.class);
    // Last lookup: coach_meng_ceng is filled from the view with the same id, typed as a
    // LinearLayout.
    target.coach_meng_ceng = Utils.findRequiredViewAsType(source, R.id.coach_meng_ceng, "field 'coach_meng_ceng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachChoiceFragment target = this.target;
    // Guards against a second unbind, because target is null only after an earlier call cleared
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the fragment once unbind
    // returns, even though the fields are reset afterwards through the local copy.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no references into a
    // destroyed view hierarchy. A field added to one list must be added to the other.
    target.coachChoiceLv = null;
    target.coachChoiceTvTop = null;
    target.coachChoiceNationalTv = null;
    target.coachChoiceGoldTv = null;
    target.coachChoiceChampionTv = null;
    target.coachChoiceScoreOneTv = null;
    target.coachChoiceScoreTwoTv = null;
    target.coachChoiceScoreThreeTv = null;
    target.coachChoiceScoreFourTv = null;
    target.coachChoiceScoreFiveTv = null;
    target.cbMaster = null;
    target.coachChoiceTvYear = null;
    target.coachChoiceTenTv = null;
    target.coachChoiceFiveTv = null;
    target.coachChoiceFivelowTv = null;
    target.fragCoachChoiceLl = null;
    target.coachChoiceResetTv = null;
    target.coachChoiceOkayTv = null;
    target.fragCoachChoiceBtLl = null;
    target.mLayoutContainer = null;
    target.mXRefreshView = null;
    target.coach_meng_ceng = null;
  }
}
