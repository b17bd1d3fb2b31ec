/*
 * Binds the seven views of one SearchCourseCardAdapter row into its ViewHolder and later releases
 * them. ButterKnife.bind in the holder's constructor locates this class by name. The constructor
 * resolves each view by id and type, and unbind nulls each field again so the holder drops the
 * row's views.
 */
package com.bravanix.iceworld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.iceworld.R;

public class SearchCourseCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which marks the bindings as cleared.
   */
  private SearchCourseCardAdapter.ViewHolder target;

  @UiThread
  public SearchCourseCardAdapter$ViewHolder_ViewBinding(SearchCourseCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw here, at bind
    // time.
    target.mIvCardPic = Utils.findRequiredViewAsType(source, R.id.iv_card_pic, "field 'mIvCardPic'", ImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'mTvCardPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated unbind call
    // throws instead of running twice.
    SearchCourseCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCardPic = null;
    target.mTvCardName = null;
    target.mTvCardPrice = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvValidTime = null;
    target.mLlContainer = null;
  }
}
