/*
 * Fills the name, selection-icon and container fields of PayCourseCardAdapter.ViewHolder from a
 * card row, and clears them on unbind. Each lookup is required and type-checked.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class PayCourseCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind, so a second unbind call throws.
   */
  private PayCourseCardAdapter.ViewHolder target;

  @UiThread
  public PayCourseCardAdapter$ViewHolder_ViewBinding(PayCourseCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.mIvSelected, "field 'mIvSelected'", ImageView.class);
    target.mRlCourseCard = Utils.findRequiredViewAsType(source, R.id.mRlCourseCard, "field 'mRlCourseCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.mTvName = null;
    target.mIvSelected = null;
    target.mRlCourseCard = null;
  }
}
