/*
 * Fills the fifteen views of a MemberArchivesAdapter row and clears them on unbind. Those views
 * are a section header, a course block, a match block, an activity block and an empty-state text.
 * ButterKnife.bind finds this class by adding "_ViewBinding" to the holder's binary name, and the
 * holder fields it writes must stay non-private in this package. A second unbind throws.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MemberArchivesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind tests for that null.
   */
  private MemberArchivesAdapter.ViewHolder target;

  /**
   * Main thread only. Every listed id must exist in source with the listed type, or
   * findRequiredViewAsType throws IllegalStateException naming the quoted field.
   */
  @UiThread
  public MemberArchivesAdapter$ViewHolder_ViewBinding(MemberArchivesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All blocks are bound whatever kind of record the row will show; getView chooses which ones
    // are visible later.
    target.text_header = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'text_header'", TextView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.text_course_time = Utils.findRequiredViewAsType(source, R.id.text_course_time, "field 'text_course_time'", TextView.class);
    target.text_course_name = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'text_course_name'", TextView.class);
    target.text_course_nick = Utils.findRequiredViewAsType(source, R.id.text_course_nick, "field 'text_course_nick'", TextView.class);
    target.rl_match = Utils.findRequiredViewAsType(source, R.id.rl_match, "field 'rl_match'", RelativeLayout.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
    target.text_match_address = Utils.findRequiredViewAsType(source, R.id.text_match_address, "field 'text_match_address'", TextView.class);
    target.text_match_honer = Utils.findRequiredViewAsType(source, R.id.text_match_honer, "field 'text_match_honer'", TextView.class);
    target.text_match_level = Utils.findRequiredViewAsType(source, R.id.text_match_level, "field 'text_match_level'", TextView.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.text_activity_time = Utils.findRequiredViewAsType(source, R.id.text_activity_time, "field 'text_activity_time'", TextView.class);
    target.text_activity_name = Utils.findRequiredViewAsType(source, R.id.text_activity_name, "field 'text_activity_name'", TextView.class);
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberArchivesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call throws instead of clearing again.
    this.target = null;

    // Releases every view reference so the row views can be collected.
    target.text_header = null;
    target.ll_course = null;
    target.text_course_time = null;
    target.text_course_name = null;
    target.text_course_nick = null;
    target.rl_match = null;
    target.text_match_name = null;
    target.text_match_time = null;
    target.text_match_address = null;
    target.text_match_honer = null;
    target.text_match_level = null;
    target.ll_activity = null;
    target.text_activity_time = null;
    target.text_activity_name = null;
    target.text_empty = null;
  }
}
