/*
 * Wires the icon, title and description views of a MemberRightAdapter row into its ViewHolder and
 * releases them on unbind. ButterKnife.bind locates this class by adding "_ViewBinding" to the
 * holder's binary name.
 */
package com.bravanix.iceworld.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class MemberRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberRightAdapter.ViewHolder target;

  /**
   * Main thread only. A missing iv_icon, tv_title or tv_description, or a view of another type,
   * throws IllegalStateException naming the quoted field.
   */
  @UiThread
  public MemberRightAdapter$ViewHolder_ViewBinding(MemberRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind throws at the check above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
  }
}
