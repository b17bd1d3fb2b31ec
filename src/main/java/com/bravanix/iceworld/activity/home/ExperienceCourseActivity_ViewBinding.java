/*
 * Connects ExperienceCourseActivity's @BindView fields to views of its layout: the constructor
 * looks up each id in source, checks its type and stores it on the target, and unbind reverses
 * that by nulling every field. The activity relies on this, for example showExperienceDetail's
 * Glide callback returns early once image_pic has been nulled.
 */
package com.bravanix.iceworld.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravanix.iceworld.R;
import com.bravanix.iceworld.view.TitleBar;

/**
 * Holds the bound activity until unbind, which uses a null target to detect that it was already
 * called.
 */
public class ExperienceCourseActivity_ViewBinding implements Unbinder {
  private ExperienceCourseActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
   * class; the quoted field name goes into that error, so a layout lacking any of these twenty
   * views fails here rather than on first use.
   */
  @UiThread
  public ExperienceCourseActivity_ViewBinding(ExperienceCourseActivity target, View source) {
    this.target = target;

    target.systemTitleBar = Utils.findRequiredViewAsType(source, R.id.system_title_bar, "field 'systemTitleBar'", LinearLayout.class);
    target.activityClassShowTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_class_show_title_bar, "field 'activityClassShowTitleBar'", TitleBar.class);
    target.image_pic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'image_pic'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_primary = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'text_primary'", TextView.class);
    target.text_middle = Utils.findRequiredViewAsType(source, R.id.text_middle, "field 'text_middle'", TextView.class);
    target.text_senior = Utils.findRequiredViewAsType(source, R.id.text_senior, "field 'text_senior'", TextView.class);
    target.text_international = Utils.findRequiredViewAsType(source, R.id.text_international, "field 'text_international'", TextView.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", WebView.class);
    target.text_buy = Utils.findRequiredViewAsType(source, R.id.text_buy, "field 'text_buy'", LinearLayout.class);
    target.cbP = Utils.findRequiredViewAsType(source, R.id.cb_p, "field 'cbP'", CheckBox.class);
    target.cbM = Utils.findRequiredViewAsType(source, R.id.cb_m, "field 'cbM'", CheckBox.class);
    target.cbH = Utils.findRequiredViewAsType(source, R.id.cb_h, "field 'cbH'", CheckBox.class);
    target.cbI = Utils.findRequiredViewAsType(source, R.id.cb_i, "field 'cbI'", CheckBox.class);
    target.mTvBtnContent = Utils.findRequiredViewAsType(source, R.id.tv_btn_content, "field 'mTvBtnContent'", TextView.class);
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'", ImageView.class);
    target.photoViewContain = Utils.findRequiredViewAsType(source, R.id.photo_view_contain, "field 'photoViewContain'", RelativeLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  /**
   * Must run at most once: the first call clears the stored target, so a second call throws
   * IllegalStateException. Subclasses overriding it must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExperienceCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view lets late callbacks detect an unbound activity and drops the activity's
    // references to the view tree.
    target.systemTitleBar = null;
    target.activityClassShowTitleBar = null;
    target.image_pic = null;
    target.text_name = null;
    target.text_num = null;
    target.text_price = null;
    target.text_primary = null;
    target.text_middle = null;
    target.text_senior = null;
    target.text_international = null;
    target.text_desc = null;
    target.text_buy = null;
    target.cbP = null;
    target.cbM = null;
    target.cbH = null;
    target.cbI = null;
    target.mTvBtnContent = null;
    target.ivPhoneIcon = null;
    target.photoViewContain = null;
    target.mPhotoView = null;
  }
}
