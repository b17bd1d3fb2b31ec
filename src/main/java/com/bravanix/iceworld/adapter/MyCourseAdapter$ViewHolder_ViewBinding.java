/*
 * Fills the thirteen annotated view fields of MyCourseAdapter.ViewHolder from a course row, and
 * releases them on unbind. The lookups also check each view's class, including the custom
 * RoundImageView and ProgressView types. A missing or mistyped view therefore fails at bind time
 * rather than later, in getView.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.ProgressView;
import com.bravanix.iceworld.view.RoundImageView;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks this binding as used up.
   */
  private MyCourseAdapter.ViewHolder target;

  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // The expected class is passed with each id, so the picture view must be a RoundImageView in
    // the layout. The quoted text only names the field in the error thrown when the lookup fails.
    target.item_open_course_iv_show = Utils.findRequiredViewAsType(source, R.id.item_open_course_iv_show, "field 'item_open_course_iv_show'", RoundImageView.class);
    target.item_open_course_tv_course_name = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_course_name, "field 'item_open_course_tv_course_name'", TextView.class);
    target.item_open_course_iv_look = Utils.findRequiredViewAsType(source, R.id.item_open_course_iv_look, "field 'item_open_course_iv_look'", Button.class);
    target.item_open_course_tv_used = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_used, "field 'item_open_course_tv_used'", TextView.class);
    target.item_open_course_tv_total = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_total, "field 'item_open_course_tv_total'", TextView.class);
    target.item_open_course_tv_deadline = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_deadline, "field 'item_open_course_tv_deadline'", TextView.class);
    target.item_open_course_rl_guwen = Utils.findRequiredViewAsType(source, R.id.item_open_course_rl_guwen, "field 'item_open_course_rl_guwen'", RelativeLayout.class);
    target.item_open_course_iv_guwen = Utils.findRequiredViewAsType(source, R.id.item_open_course_iv_guwen, "field 'item_open_course_iv_guwen'", ImageView.class);
    target.item_open_course_tv_counselor_name = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_counselor_name, "field 'item_open_course_tv_counselor_name'", TextView.class);
    target.item_open_course_tv_guwen_phone_number = Utils.findRequiredViewAsType(source, R.id.item_open_course_tv_guwen_phone_number, "field 'item_open_course_tv_guwen_phone_number'", TextView.class);
    target.item_open_course_iv_fuwen_phone = Utils.findRequiredViewAsType(source, R.id.item_open_course_iv_fuwen_phone, "field 'item_open_course_iv_fuwen_phone'", ImageView.class);
    // progress_show_icon and mProgressView use ids that lack the item_open_course prefix, but they
    // are still required: the row layout must contain both, and mProgressView must be a
    // ProgressView.
    target.progress_show_icon = Utils.findRequiredViewAsType(source, R.id.progress_show_icon, "field 'progress_show_icon'", ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The holder reference is read first, then cleared, so only
    // the first call reaches the field resets below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder stops referring to the row's views after unbinding.
    target.item_open_course_iv_show = null;
    target.item_open_course_tv_course_name = null;
    target.item_open_course_iv_look = null;
    target.item_open_course_tv_used = null;
    target.item_open_course_tv_total = null;
    target.item_open_course_tv_deadline = null;
    target.item_open_course_rl_guwen = null;
    target.item_open_course_iv_guwen = null;
    target.item_open_course_tv_counselor_name = null;
    target.item_open_course_tv_guwen_phone_number = null;
    target.item_open_course_iv_fuwen_phone = null;
    target.progress_show_icon = null;
    target.mProgressView = null;
  }
}
