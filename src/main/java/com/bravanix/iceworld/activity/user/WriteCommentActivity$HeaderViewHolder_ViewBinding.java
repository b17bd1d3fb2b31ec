/*
 * Binds the comment header's views into a WriteCommentActivity.HeaderViewHolder and routes taps on
 * the commit button to the holder's commit method. The constructor looks up each view by id in the
 * inflated header and casts it to the field's type, so a missing view or a wrong type fails at
 * bind time rather than later. unbind undoes this exactly once: it nulls every holder field and
 * removes the button listener, and a second call throws.
 */
package com.bravanix.iceworld.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.bravanix.iceworld.R;
import com.hedgehog.ratingbar.RatingBar;

public class WriteCommentActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private WriteCommentActivity.HeaderViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the same button it was set on.
   */
  private View viewCommit;

  @UiThread
  public WriteCommentActivity$HeaderViewHolder_ViewBinding(final WriteCommentActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.image_avatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.text_flower_num = Utils.findRequiredViewAsType(source, R.id.text_flower_num, "field 'text_flower_num'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    // The button is found once and then both stored in the field and given the click handler,
    // which is why its lookup is split from the cast.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewCommit = view;
    // Debouncing listener ignores clicks arriving in quick succession, so a fast double tap calls
    // commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.text_comment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'text_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity.HeaderViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_avatar = null;
    target.text_name = null;
    target.text_info = null;
    target.rating_bar = null;
    target.text_flower_num = null;
    target.flowlayout = null;
    target.edit_comment = null;
    target.btn_commit = null;
    target.text_comment = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
