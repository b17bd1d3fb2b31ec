/*
 * Attaches the views of the course-card detail layout to CourseCardDetailActivity's fields and
 * clears them again, following ButterKnife's Unbinder contract. The constructor does every lookup
 * at once against the given root, and unbind nulls the same fields. The only state is the target
 * reference, which unbind clears, so unbind works exactly once and must follow construction.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

public class CourseCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private CourseCardDetailActivity target;

  /**
   * Must run on the UI thread. Each call finds the view by id and casts it to the given class.
   * ButterKnife throws an IllegalStateException naming the quoted field when the view is missing
   * or of another type, so every one of these ids must exist in the layout.
   */
  @UiThread
  public CourseCardDetailActivity_ViewBinding(CourseCardDetailActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'mStatusBar'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'mIvShowPic'", ImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FlowLayout.class);
    target.mWVCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.w_v_course_introduce, "field 'mWVCourseIntroduce'", WebView.class);
    target.mActivityClassShowSv = Utils.findRequiredViewAsType(source, R.id.activity_class_show_sv, "field 'mActivityClassShowSv'", ScrollView.class);
    target.mActivityClassShowTvCall = Utils.findRequiredViewAsType(source, R.id.activity_class_show_tv_call, "field 'mActivityClassShowTvCall'", LinearLayout.class);
    target.mLlClassContent = Utils.findRequiredViewAsType(source, R.id.ll_class_content, "field 'mLlClassContent'", LinearLayout.class);
    target.mViewReloadingIv = Utils.findRequiredViewAsType(source, R.id.view_reloading_iv, "field 'mViewReloadingIv'", ImageView.class);
    target.mViewReloadingTv = Utils.findRequiredViewAsType(source, R.id.view_reloading_tv, "field 'mViewReloadingTv'", TextView.class);
    target.mViewReloadingBt = Utils.findRequiredViewAsType(source, R.id.view_reloading_bt, "field 'mViewReloadingBt'", Button.class);
    target.mViewReloadingLlReloading = Utils.findRequiredViewAsType(source, R.id.view_reloading_ll_reloading, "field 'mViewReloadingLlReloading'", LinearLayout.class);
    // The PhotoView and its container are bound separately: the activity toggles the container's
    // visibility and loads the drawable and scale into the PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mRlPhotoViewContain = Utils.findRequiredViewAsType(source, R.id.rl_photo_view_contain, "field 'mRlPhotoViewContain'", RelativeLayout.class);
    target.mActivityClassShow = Utils.findRequiredViewAsType(source, R.id.activity_class_show, "field 'mActivityClassShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new binding needs a line in both
    // places.
    target.mStatusBar = null;
    target.mTitleBar = null;
    // The activity's image-ready callback checks for this null before touching the picture, so a
    // load finishing after unbind is ignored.
    target.mIvShowPic = null;
    target.mTvCardName = null;
    target.mTvOriginalPrice = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvValidTime = null;
    target.mFlContainer = null;
    target.mWVCourseIntroduce = null;
    target.mActivityClassShowSv = null;
    target.mActivityClassShowTvCall = null;
    target.mLlClassContent = null;
    target.mViewReloadingIv = null;
    target.mViewReloadingTv = null;
    target.mViewReloadingBt = null;
    target.mViewReloadingLlReloading = null;
    target.mPhotoView = null;
    target.mRlPhotoViewContain = null;
    target.mActivityClassShow = null;
  }
}
