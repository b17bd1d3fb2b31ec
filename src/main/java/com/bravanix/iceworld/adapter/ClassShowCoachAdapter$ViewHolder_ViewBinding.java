/*
 * Fills the four view fields of a ClassShowCoachAdapter.ViewHolder from an inflated coach row, and
 * clears them again on unbind. The holder's ButterKnife.bind call reaches the constructor here.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.RoundImageView;

public class ClassShowCoachAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which marks the binding as released.
   */
  private ClassShowCoachAdapter.ViewHolder target;

  @UiThread
  public ClassShowCoachAdapter$ViewHolder_ViewBinding(ClassShowCoachAdapter.ViewHolder target,
                                                      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source; otherwise it fails with an
    // error naming the quoted field.
    target.image_pic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'image_pic'", RoundImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.star_layout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'star_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassShowCoachAdapter.ViewHolder target = this.target;
    // Stops a second unbind from clearing a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_pic = null;
    target.text_name = null;
    target.text_type = null;
    target.star_layout = null;
  }
}
