/*
 * Fills the six view fields of WriteCommentAdapter.ViewHolder from one comment row and nulls them
 * again on unbind: an avatar CircleImageView, a RatingBar and four TextViews. ButterKnife.bind in
 * the holder's constructor creates one instance per inflated row.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class WriteCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteCommentAdapter.ViewHolder holder;

  @UiThread
  public WriteCommentAdapter$ViewHolder_ViewBinding(WriteCommentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws, naming the quoted field, if source has no view with that id or
    // the view has another type. The row layout must therefore contain all six ids.
    holder.image_avatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'image_avatar'", CircleImageView.class);
    holder.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    holder.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    holder.text_flower_num = Utils.findRequiredViewAsType(source, R.id.text_flower_num, "field 'text_flower_num'", TextView.class);
    holder.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    holder.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is dropped first, so any repeat unbind fails the null check above instead of
    // nulling the fields twice.
    this.holder = null;

    holder.image_avatar = null;
    holder.text_name = null;
    holder.rating_bar = null;
    holder.text_flower_num = null;
    holder.text_date = null;
    holder.text_content = null;
  }
}
